/*
 * Gives every RecyclerView item the same left and right inset, resolved once at construction; top
 * and bottom stay as the Rect already holds them.
 */
package com.jaltatix.lyft.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(
    context: Context,
    horizontalMarginLeftInDp: Int,
    horizontalMarginRightInDp: Int
) :
    RecyclerView.ItemDecoration() {
    /**
     * getDimension reads these arguments as dimension resource ids and returns pixels, and toInt
     * truncates any fraction, so 12.75px becomes 12.
     */
    private val horizontalMarginRightInPx: Int =
        context.resources.getDimension(horizontalMarginRightInDp).toInt()
    private val horizontalMarginLeftInPx: Int =
        context.resources.getDimension(horizontalMarginLeftInDp).toInt()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = horizontalMarginRightInPx
        outRect.left = horizontalMarginLeftInPx

    }
}
