package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.dp
import dosh.core.SectionContentItem

/**
 * An activation offer shown as a card of a fixed column width, the feed's activation card rows
 * laying several side by side: the offer's row (HorizontalActivationView) on a card.
 */
class ActivationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    private val activationView = HorizontalActivationView(context).also {
        addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Shows [item]; [onAction] runs when its boost toggle is tapped to activate the offer. */
    fun bind(item: SectionContentItem.ContentFeedItemActivationCard, locked: Boolean, onAction: () -> Unit) {
        activationView.bind(item, locked, object : BoostToggle.BoostListener {
            override fun onBoostStarted() = onAction()
        })
        activationView.bottomDivider().visibility = GONE
    }

    companion object {
        /** A card's width, in pixels. */
        val COLUMN_WIDTH = 160.dp

        private val MIN_COLUMN_SPACING = 8.dp

        /**
         * How many cards fit side by side in [availableWidth] pixels, and the spacing between them
         * that spreads them over it: (columns, spacing). At least one column, with no spacing.
         */
        fun calculateColumnsDefinition(context: Context, availableWidth: Int): Pair<Int, Int> {
            val columns = maxOf(1, (availableWidth + MIN_COLUMN_SPACING) / (COLUMN_WIDTH + MIN_COLUMN_SPACING))
            val spacing = if (columns > 1) (availableWidth - columns * COLUMN_WIDTH) / (columns - 1) else 0
            return columns to spacing
        }
    }
}
