package com.solsaren.poweredby.ui.feed

import android.view.View
import androidx.core.view.ViewCompat
import com.solsaren.poweredby.ui.common.EndLessRecyclerView
import com.solsaren.poweredby.ui.offers.ActivationCardView
import s7.R

/**
 * This class takes the after-layout dimensions of the feed endless recyclerview
 * and passes the calculated bounds to the callback,
 * so the number of columns for cards and the width of maps can be derived
 *
 * @property endLessRecyclerView EndLessRecyclerView
 * @property callback Function1<FeedViewBounds, Unit>
 */
class FeedMeasurementHelper(
    private val endLessRecyclerView: EndLessRecyclerView,
    private val callback: (FeedViewBounds) -> Unit,
) {

    // currently the margins are the same horizontally but it might be different on each side later
    private val horizontalMargin = endLessRecyclerView.context.resources.getDimensionPixelSize(R.dimen.g)

    /**
     * If the view is already laid out and has no pending layout, its width is final and the
     * callback fires immediately. Otherwise the callback waits for the next layout pass.
     */
    init {
        if (ViewCompat.isLaidOut(endLessRecyclerView) && !endLessRecyclerView.isLayoutRequested) {
            callback(
                FeedViewBounds(
                    containerWidth = endLessRecyclerView.width,
                    mapWidth = calculateMapViewBounds(),
                    activationCardViewBounds = calculateActivationCardViewBounds()
                )
            )
        } else {
            // The callback runs on the layout thread, either immediately or after a later layout,
            // never both.
            endLessRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so bounds are reported once rather than
                    // on every later layout change.
                    view.removeOnLayoutChangeListener(this)
                    // The new size is already applied when onLayoutChange runs, so view.width here
                    // is the post-layout width.
                    callback(
                        FeedViewBounds(
                            containerWidth = view.width,
                            mapWidth = calculateMapViewBounds(),
                            activationCardViewBounds = calculateActivationCardViewBounds()
                        )
                    )
                }
            })
        }
    }

    private fun calculateActivationCardViewBounds(): FeedViewBounds.ActivationCardViewBounds {
        // Example: a width of 1080 with a 48 px margin leaves 984 px for the card columns.
        val availableWidth = endLessRecyclerView.width - (horizontalMargin * 2)
        val boundsResult =
            ActivationCardView.calculateColumnsDefinition(endLessRecyclerView.context, availableWidth)
        return FeedViewBounds.ActivationCardViewBounds(
            maxColumns = boundsResult.first,
            columnSpacing = boundsResult.second,
        )
    }

    // Maps span the full width between the horizontal margins
    private fun calculateMapViewBounds(): Int {
        return endLessRecyclerView.width - (horizontalMargin * 2)
    }
}
