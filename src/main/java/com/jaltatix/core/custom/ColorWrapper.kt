package com.jaltatix.core.custom

import android.graphics.Color

/**
 * Turns colour strings from the server ("#RRGGBB" or "#AARRGGBB") into colour ints; throws
 * IllegalArgumentException for anything else.
 */
class ColorWrapper {
    fun parseColor(color: String): Int = Color.parseColor(color)
}
