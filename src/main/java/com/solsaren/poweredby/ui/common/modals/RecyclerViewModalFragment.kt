package com.solsaren.poweredby.ui.common.modals

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Similar to [ModalFragment], Though this modal calculates the max available height for the
 * recyclerview and not the parent layout.
 */
abstract class RecyclerViewModalFragment<T : ViewBinding> : ModalFragment<T>() {

    abstract fun getRecyclerView(headerView: View): RecyclerView

    /**
     * Get a [ConstraintLayout] that contains the root view and the [RecyclerView]
     * (for [ConstraintSet] constraining purposes).
     */
    abstract fun getConstraintLayout(headerView: View): ConstraintLayout

    abstract fun calculateRecyclerViewHeight(headerView: View, maxAvailableHeightForContent: Int): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Override default state for RecyclerViewModals
        constrainedHeight = true
        // Hides the drag arrow and disables slide-to-dismiss, so a drag on the list cannot close
        // the modal.
        draggable = false
    }

    override fun updateMaxHeightConstraints(view: View, maxAvailableHeight: Int) {
        super.updateMaxHeightConstraints(view, maxAvailableHeight)

        // Clear the vertical padding of the slidable layout
        with(rootBinding) {
            // Vertical padding is removed so the slidable layout wraps the list height exactly.
            slidableLayout.setPadding(
                slidableLayout.paddingLeft,
                0,
                slidableLayout.paddingRight,
                0
            )
        }

        getRecyclerView(view).apply {
            // Obtain the actual height of the list after externally setting layout
            // dimensions for constraints.
            val recyclerViewHeight = calculateRecyclerViewHeight(view, maxAvailableHeight)
            // Only the height of the list view needs constraining.
            val constrainedRVHeight = maxAvailableHeight.coerceAtMost(recyclerViewHeight)
            val recyclerViewId = id
            constraintSet.apply {
                val constraintLayout = getConstraintLayout(view)
                // Reuses the shared constraintSet, so this clone replaces the modal layout
                // constraints applied just above.
                clone(constraintLayout)
                constrainMaxHeight(recyclerViewId, constrainedRVHeight)
                applyTo(constraintLayout)
            }
        }
    }

}
