/*
 * Sizes the image view from one given dimension and a ratio. In horizontal orientation it keeps
 * the width and derives the height. In any other orientation it keeps the height and derives the
 * width. Setting aspectRatio asks for a new layout, so the next measure pass uses the new ratio.
 */
package com.solsaren.poweredby.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView : AppCompatImageView {
    /**
     * Only HORIZONTAL is tested. Any other value takes the vertical branch.
     */
    var orientation: Int = HORIZONTAL
    var aspectRatio = 1f
        set(value) {
            field = value
            requestLayout()
        }

    companion object {
        private val HORIZONTAL = 0
        private val VERTICAL = 1
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        if (orientation == HORIZONTAL) {
            if (widthMode == View.MeasureSpec.UNSPECIFIED) {
                throw IllegalArgumentException("AspectRatioImageView set to horizontal only allows fixed width")
            }
            // The width is used whether the mode is EXACTLY or AT_MOST. For example, width 300 and
            // ratio 1.5 give height 200.
            height = (width / aspectRatio).toInt()
        } else {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                throw IllegalArgumentException("AspectRatioImageView set to vertical only allows fixed height")
            }
            // For example, height 200 and ratio 1.5 give width 300.
            width = (height * aspectRatio).toInt()
        }

        // super.onMeasure is never called, so the drawable's size has no effect on the measured
        // size.
        setMeasuredDimension(width, height)
    }
}
