package com.jaltatix.core.custom

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Indents a paragraph by [width] pixels and draws [order] (such as "1.") in that margin, on the
 * first line of the paragraph only.
 */
class OrderedListSpan(
    private val width: Int,
    private val order: String
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = width

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (first && (text as? Spanned)?.getSpanStart(this) == start) {
            val orderWidth = paint.measureText(order)
            val left = if (dir > 0) x + width - orderWidth - paint.textSize / 2 else x - width + paint.textSize / 2
            canvas.drawText(order, left, baseline.toFloat(), paint)
        }
    }
}
