package c8

import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/** Colours the system bars of [window] ("SystemUiHelper"); their icons turn dark on light colours. */
class b_2(private val window: Window) {
    private val insets = WindowInsetsControllerCompat(window, window.decorView)

    /** The status bar's colour. */
    fun e(@ColorInt color: Int) {
        window.statusBarColor = color
        insets.isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) > LIGHT
    }

    /** The navigation bar's colour. */
    fun c(@ColorInt color: Int) {
        window.navigationBarColor = color
        insets.isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(color) > LIGHT
    }

    /** The status bar's colour, with dark or light icons as asked. */
    fun setDarkIcons(@ColorInt color: Int, darkIcons: Boolean) {
        window.statusBarColor = color
        insets.isAppearanceLightStatusBars = darkIcons
    }

    private companion object {
        const val LIGHT = 0.5
    }
}
