/*
 * Gives the SDK's built-in look as a theme object whose palette, fonts, sizes and toolbar style
 * default to the nested singletons. A host app can copy it with its own parts replaced.
 */
package dosh.core.theme

/** The SDK's own look, used until the host app sets another theme. */
data class DefaultTheme(
    override val palette: PoweredByDoshPalette = DefaultPalette,
    override val fonts: PoweredByDoshFonts = DefaultFonts,
    val size: PoweredByDoshSizes = DefaultSizes,
    override val toolbarStyle: PoweredByDoshToolbarStyle = DefaultToolbarStyle
) : PoweredByDoshTheme {
    /**
     * Returns the size constructor value, so copy(size = ...) changes what sizes gives.
     */
    override val sizes: PoweredByDoshSizes
        get() = size

    /**
     * Primary and interactive share one colour, so the palette's default primaryButton and
     * interactiveButton fills look the same.
     */
    object DefaultPalette : PoweredByDoshPalette {
        override val header = PoweredByDoshColor("#000000")
        override val interactive = PoweredByDoshColor("#1565C0")
        override val primary = PoweredByDoshColor("#1565C0")
        override val lightGray = PoweredByDoshColor("#E0E0E0")
        override val mediumGray = PoweredByDoshColor("#9E9E9E")
        override val darkGray = PoweredByDoshColor("#616161")
        override val darkText = PoweredByDoshColor("#212121")
    }

    /**
     * All null, so every weight falls back to the system font.
     */
    object DefaultFonts : PoweredByDoshFonts {
        override val light: Int? = null
        override val regular: Int? = null
        override val medium: Int? = null
        override val bold: Int? = null
    }

    object DefaultSizes : PoweredByDoshSizes {
        /**
         * Stored in dp and turned into pixels by toPixels; at density 2, 8 dp gives 16 px.
         */
        override val buttonRadius = PoweredByDoshDimension(8f, PoweredByDoshUnit.DP)
        override val nanoButtonRadius = PoweredByDoshDimension(6f, PoweredByDoshUnit.DP)
    }

    object DefaultToolbarStyle : PoweredByDoshToolbarStyle {
        /**
         * The back arrow is AppCompat's own drawable resource.
         */
        override val backButton = PoweredByDoshImage.AsResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        override val backgroundColor = PoweredByDoshColor("#FFFFFF")
        override val separatorColor = PoweredByDoshColor("#E0E0E0")
        override val titleColor = PoweredByDoshColor("#000000")
        override val iconColor = PoweredByDoshColor("#000000")
        override val titleFont: Int? = null
        /**
         * Built with the Int.sp extension, so it scales with the user's font size.
         */
        override val titleSize = 18.sp
    }
}
