package dosh.core.theme

/** The colours the SDK's screens name by their role: a clear fill, and the screens' background. */
object PoweredByDoshSemanticColors {
    val CLEAR = PoweredByDoshCommonColors.TRANSPARENT
    val APP_BACKGROUND = PoweredByDoshCommonColors.WHITE
}
