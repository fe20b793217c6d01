package dosh.core.theme

import android.graphics.Color
import androidx.annotation.ColorInt

/** A theme colour, given as "#RRGGBB" or "#AARRGGBB". */
data class PoweredByDoshColor(val hex: String) {
    @get:ColorInt
    val nativeColor: Int
        get() = Color.parseColor(hex)
}
