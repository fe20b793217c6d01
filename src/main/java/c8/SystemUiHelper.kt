package c8

import android.content.res.Configuration
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/** Colours the system bars of [window]; their icons turn dark on light colours. */
class SystemUiHelper(private val window: Window) {
    private val insets = WindowInsetsControllerCompat(window, window.decorView)

    /** The status bar's colour. */
    fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
        insets.isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) > LIGHT
    }

    /** The navigation bar's colour. */
    fun setNavigationBarColor(@ColorInt color: Int) {
        window.navigationBarColor = color
        insets.isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(color) > LIGHT
    }

    /** The status bar's colour, with dark or light icons as asked. */
    fun setDarkIcons(@ColorInt color: Int, darkIcons: Boolean) {
        window.statusBarColor = color
        insets.isAppearanceLightStatusBars = darkIcons
    }

    private var beforeTop: Pair<Int, Boolean>? = null

    /**
     * A screen on top asks for the system UI [flags] with dark status bar icons (its background is
     * light); once it is off top the window gets back what it had before.
     */
    fun updateSystemUi(flags: Int, isOnTop: Boolean) {
        @Suppress("DEPRECATION")
        if (isOnTop) {
            if (beforeTop == null) beforeTop = window.decorView.systemUiVisibility to insets.isAppearanceLightStatusBars
            window.decorView.systemUiVisibility = flags
            insets.isAppearanceLightStatusBars = true
        } else beforeTop?.let { (before, light) ->
            window.decorView.systemUiVisibility = before
            insets.isAppearanceLightStatusBars = light
            beforeTop = null
        }
    }

    /** The helper of a screen ([configuration] is its resources' configuration, which the bars' colours take as they are). */
    constructor(window: Window, @Suppress("UNUSED_PARAMETER") configuration: Configuration) : this(window)

    private var statusBar: Pair<Int, Boolean?>? = null
    private var active = true

    /** The screen's status bar: its colour, with dark icons or not (null: as the colour asks); kept while the screen is paused. */
    fun setStatusBar(@ColorInt color: Int, darkIcons: Boolean? = null) {
        statusBar = color to darkIcons
        if (active) if (darkIcons == null) setStatusBarColor(color) else setDarkIcons(color, darkIcons)
    }

    /** The screen is back: its status bar shows again when [reapply]. */
    fun activate(reapply: Boolean) {
        active = true
        statusBar?.takeIf { reapply }?.let { (color, dark) -> setStatusBar(color, dark) }
    }

    /** The screen is paused: its status bar is kept, not shown, until it is back. */
    fun deactivate(@Suppress("UNUSED_PARAMETER") keep: Boolean) {
        active = false
    }

    private companion object {
        const val LIGHT = 0.5
    }
}
