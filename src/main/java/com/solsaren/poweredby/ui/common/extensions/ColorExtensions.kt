/*
 * Colour helpers that compare two colours roughly on RGB, ignoring alpha, and choose dark icons
 * for light backgrounds.
 */
package com.solsaren.poweredby.ui.common.extensions

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.abs

fun @receiver:ColorInt Int.equalTo(color: Int, tolerance: Double = 0.0): Boolean {
    val redDiff = abs((this shr 16 and 0xff) - (color shr 16 and 0xff))
    val greenDiff = abs((this shr 8 and 0xff) - (color shr 8 and 0xff))
    val blueDiff = abs((this shr 0 and 0xff) - (color shr 0 and 0xff))
    // Averages the channel gaps into the range 0 to 1. For example, red 0xFF against 0xF0 with
    // green and blue equal gives 15/255/3 ≈ 0.0196. The default tolerance of 0 needs an exact RGB
    // match.
    return (redDiff / 255f + greenDiff / 255f + blueDiff / 255f) / 3 <= tolerance
}


const val DARK_ICONS_MIN_LUMINANCE = 0.5f

val @receiver:ColorInt Int.shouldUseDarkIcons: Boolean
    get() {
        // A luminance above 0.5 counts as a light colour, so dark icons stay readable on it.
        return ColorUtils.calculateLuminance(this) > DARK_ICONS_MIN_LUMINANCE
    }
