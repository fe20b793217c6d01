package dosh.core.model

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** A background colour given for light and, optionally, dark mode, as "#RRGGBB" strings. */
data class DynamicColor(val light: String, val dark: String?) {

    fun color(context: Context): Int {
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        return Color.parseColor(if (night && dark != null) dark else light)
    }

    /** Whether text on this background must be dark to stay readable. */
    fun darkText(context: Context): Boolean = ColorUtils.calculateLuminance(color(context)) > 0.5
}
