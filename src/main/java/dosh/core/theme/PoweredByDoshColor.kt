package dosh.core.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/** A theme colour, given as "#RRGGBB" or "#AARRGGBB", drawn at [alpha] (0 to 1) of its own opacity. */
data class PoweredByDoshColor(val hex: String, val alpha: Float = 1f) {
    @get:ColorInt
    val nativeColor: Int
        get() = Color.parseColor(hex).let { Color.argb((Color.alpha(it) * alpha).roundToInt(), Color.red(it), Color.green(it), Color.blue(it)) }

    /** The colour's opacity, 0 to 1. */
    val percentageAlpha: Float
        get() = Color.alpha(nativeColor) / 255f
}
