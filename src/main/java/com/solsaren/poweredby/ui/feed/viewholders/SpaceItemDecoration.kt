/*
 * Gives each RecyclerView item half the configured spacing on every side that does not face the
 * list's outer edge. Neighbouring items therefore end up one full space apart, and edge sides get
 * no offset. getItemOffsets reads the orientation and span count from a GridLayoutManager or
 * LinearLayoutManager, falling back to vertical with one span. It then asks detectBorders which
 * sides of the item at that position lie on the edge.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Add custom space around the view
 */
class SpaceItemDecoration(
    private val verticalSpace: Int,
    private val horizontalSpace: Int
) : RecyclerView.ItemDecoration() {

    private enum class Side {
        Left,
        Right,
        Top,
        Bottom
    }

    /**
     * Maps a position to a column and row. In horizontal orientation the roles swap: column
     * becomes position / spanCount. Example: vertical, spanCount 3, 7 items gives rowCount 3.
     * Position 4 is column 1, row 1, with no borders. Position 6 is column 0, row 2, so it gets
     * Left and Bottom.
     */
    private fun detectBorders(
        viewAdapterPosition: Int,
        dataSize: Int,
        orientation: Int = RecyclerView.VERTICAL,
        spanCount: Int = 1
    ): List<Side> {
        // Ceiling division gives the number of lines of spanCount items, e.g. 7 items over 3 spans
        // gives 3.
        val rowCount = (dataSize + spanCount - 1) / spanCount
        val borders = mutableListOf<Side>()

        val isVerticalOrientation = orientation == RecyclerView.VERTICAL
        val column =
            if (isVerticalOrientation) viewAdapterPosition % spanCount else viewAdapterPosition / spanCount
        val rowNumber =
            if (isVerticalOrientation) viewAdapterPosition / spanCount else viewAdapterPosition % spanCount

        // TODO Support Right to Left and Bottom to Top layout direction
        val isLeft = column == 0
        if (isLeft) borders += Side.Left

        val isRight = column == spanCount - 1
        if (isRight && isVerticalOrientation) borders += Side.Right

        // In horizontal mode, column counts lines along the scroll axis, so the last line gets the
        // Right border.
        val isLastLinearOrientation = column == rowCount - 1
        if (isLastLinearOrientation && !isVerticalOrientation) {
            borders += Side.Right
        }

        val isTop = rowNumber == 0
        if (isTop) borders += Side.Top

        // In horizontal mode, the last slot across the span lies on the bottom edge.
        val isBottom = rowNumber == spanCount - 1
        if (isBottom && !isVerticalOrientation) borders += Side.Bottom

        val isLastOrientation = rowNumber == rowCount - 1
        if (isLastOrientation && isVerticalOrientation) {
            borders += Side.Bottom
        }

        return borders
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // With no adapter, dataSize is 0, so rowCount is 0 and the last-line checks never match.
        val dataSize = parent.adapter?.itemCount ?: 0
        val viewAdapterPosition = parent.getChildLayoutPosition(view)

        // Get orientation
        val orientation = when (layoutManager) {
            is GridLayoutManager -> layoutManager.orientation
            is LinearLayoutManager -> layoutManager.orientation
            else -> RecyclerView.VERTICAL // Unknown layout manager, default to vertical
        }

        // Get span count
        val spanCount = when (layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            else -> 1 // Linear and unknown layout managers always have span count 1
        }

        val borders =
            detectBorders(viewAdapterPosition, dataSize, orientation, spanCount)
        // Each neighbour adds half, giving one full space between items. An odd value loses a
        // pixel to integer division: 9 gives 4 per side and 8 between.
        if (!borders.contains(Side.Left)) outRect.left = horizontalSpace / 2
        if (!borders.contains(Side.Right)) outRect.right = horizontalSpace / 2
        if (!borders.contains(Side.Top)) outRect.top = verticalSpace / 2
        if (!borders.contains(Side.Bottom)) outRect.bottom = verticalSpace / 2
    }
}
