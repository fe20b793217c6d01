/*
 * Converts a dimension in dp to pixels using the screen density; for example 16 at density 2.0
 * returns 32.0.
 */
package com.jaltatix.lyft.ext

import android.content.Context
import android.util.TypedValue

class WidgetExt {
    companion object {
        fun convertDpToPx(sp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sp,
                context.resources.displayMetrics
            );
        }
    }
}
