/*
 * Two spans that set the paint the same way for drawing and for measuring, so line breaks and
 * heights match what is drawn: one sets a typeface, the other a text size in pixels.
 */
package com.solsaren.poweredby.ui.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws the spanned text in [typeface]. */
class CustomTypeFaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        // A null typeface leaves the paint's own typeface in place.
        typeface?.let { paint.typeface = it }
    }
}

/** Draws the spanned text [size] pixels high. */
class CustomTextSizeSpan(private val size: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = size
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize = size
    }
}
