package dosh.core.theme

import android.content.Context
import androidx.annotation.FontRes

/** Font resources of the theme; null uses the system font at the style's weight. */
interface PoweredByDoshFonts {
    @get:FontRes val light: Int?
    @get:FontRes val regular: Int?
    @get:FontRes val medium: Int?
    @get:FontRes val bold: Int?
}

interface PoweredByDoshPalette {
    val header: PoweredByDoshColor
    val interactive: PoweredByDoshColor
    val primary: PoweredByDoshColor
    val lightGray: PoweredByDoshColor
    val mediumGray: PoweredByDoshColor
    val darkGray: PoweredByDoshColor
    val darkText: PoweredByDoshColor

    /** The fill of primary buttons. */
    val primaryButton: PoweredByDoshColor get() = primary

    /** The fill of buttons that act in place. */
    val interactiveButton: PoweredByDoshColor get() = interactive
}

interface PoweredByDoshSizes {
    val buttonRadius: PoweredByDoshDimension
    val nanoButtonRadius: PoweredByDoshDimension
}

interface PoweredByDoshToolbarStyle {
    val backButton: PoweredByDoshImage
    val backgroundColor: PoweredByDoshColor
    val separatorColor: PoweredByDoshColor
    val titleColor: PoweredByDoshColor
    val iconColor: PoweredByDoshColor
    @get:FontRes val titleFont: Int?
    val titleSize: PoweredByDoshDimension
}

/**
 * How the SDK's screens look. The host app sets [theme] once, usually a copy of [DefaultTheme]
 * with its own parts.
 */
interface PoweredByDoshTheme {
    val palette: PoweredByDoshPalette
    val fonts: PoweredByDoshFonts
    val sizes: PoweredByDoshSizes
    val toolbarStyle: PoweredByDoshToolbarStyle

    companion object {
        var theme: PoweredByDoshTheme = DefaultTheme()

        fun getPoweredByDoshTheme(context: Context): PoweredByDoshTheme = theme
    }
}
