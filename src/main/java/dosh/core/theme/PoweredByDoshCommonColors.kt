/*
 * Fixed colours shared by the SDK's screens, whatever theme is set.
 */
package dosh.core.theme

/** The fixed colours of the SDK's screens, whatever the theme. */
object PoweredByDoshCommonColors {
    /**
     * Six-digit hex parses as fully opaque, so at the default alpha of 1 these draw solid.
     */
    val WHITE = PoweredByDoshColor("#FFFFFF")
    val BLACK = PoweredByDoshColor("#000000")
    /**
     * The eight-digit form puts a zero alpha byte first, so nativeColor's alpha is 0 × alpha = 0
     * whatever alpha factor a copy is given.
     */
    val TRANSPARENT = PoweredByDoshColor("#00000000")
    val RED = PoweredByDoshColor("#D32F2F")
    val ORANGE = PoweredByDoshColor("#F57C00")
    val GREEN = PoweredByDoshColor("#2E7D32")
    val BLUE = PoweredByDoshColor("#1976D2")
    val PURPLE = PoweredByDoshColor("#6A1B9A")
    val PURPLE_DARK = PoweredByDoshColor("#4A148C")
    val CYAN_ULTRALIGHT = PoweredByDoshColor("#E0F7FA")
    val GRAY_LIGHT = PoweredByDoshColor("#BDBDBD")
    val GRAY_MEDIUM = PoweredByDoshColor("#757575")
    val GRAY_CONCRETE = PoweredByDoshColor("#F2F2F2")
    val GRAY_DISABLED = PoweredByDoshColor("#CCCCCC")
    val SILVER_CHALICE = PoweredByDoshColor("#ABABAB")
    val SEARCH_INPUT = PoweredByDoshColor("#F5F5F5")
    val HEART_FILL = PoweredByDoshColor("#E53935")
    val HEART_OUTLINE = PoweredByDoshColor("#616161")
}
