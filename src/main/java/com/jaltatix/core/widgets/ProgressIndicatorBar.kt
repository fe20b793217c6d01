/*
 * Shows progress as a horizontal row of step images, one per step, with the complete ones first.
 * The counts come from the pib_stepComplete and pib_stepTotal XML attributes at construction or
 * from later setProgress calls, and each call rebuilds every child view.
 */
package com.jaltatix.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.jaltatix.core.R

/**
 * A quick widget to display progress (complete/total) as steps.
 */
class ProgressIndicatorBar @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {
    init {
        orientation = HORIZONTAL
        // Both attributes default to 0, so a bar declared without them starts empty.
        val taa = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ProgressIndicatorBar,
                defStyle,
                0
        )
        setProgress(
                taa.getInt(R.styleable.ProgressIndicatorBar_pib_stepComplete, 0),
                taa.getInt(R.styleable.ProgressIndicatorBar_pib_stepTotal, 0)
        )
        taa.recycle()
    }
    /**
     * Draws value complete images, then outOf - value incomplete ones: (2, 5) gives two complete
     * and three incomplete. If value exceeds outOf, only the value complete images appear, and
     * negative counts add nothing.
     */
    fun setProgress(value: Int, outOf: Int) {
        // Need to remove old views from this layout.
        removeAllViews()
        // Add complete items
        for (step in 0 until value) {
            val iv = ImageView(context)
            iv.setImageDrawable(context.getDrawable(R.drawable.step_bar_item_complete))
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The same small margin on the left and right spaces neighbouring steps by twice that
            // size.
            layoutParams.setMargins(context.resources.getDimensionPixelSize((R.dimen.margin_smaller)), 0, context.resources.getDimensionPixelSize((R.dimen.margin_smaller)), 0)
            addView(iv, layoutParams)
        }
        // Add incomplete items
        for (step in value until outOf) {
            val iv = ImageView(context)
            iv.setImageDrawable(context.getDrawable(R.drawable.step_bar_item_incomplete))
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(context.resources.getDimensionPixelSize((R.dimen.margin_smaller)), 0, context.resources.getDimensionPixelSize((R.dimen.margin_smaller)), 0)
            addView(iv, layoutParams)
        }
    }
}
