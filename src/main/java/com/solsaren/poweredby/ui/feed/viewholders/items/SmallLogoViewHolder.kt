/*
 * Binds a small logo feed item with a title, a subtitle and an optional logo, and can swap the
 * subtitle for a locked indicator. The focusability, fonts and locked style are applied once in
 * init. Each bind sets the text, the logo visibility, the row click and then the locked state.
 * Impressions report one view event for the bound item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.FeedLockedStyle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.SmallLogoBinding

class SmallLogoViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.SmallLogo, FeedListener>(itemView) {

    /**
     * The binding wraps the constructor's view, and the child views are cached for reuse across
     * binds.
     */
    private val binding = SmallLogoBinding.bind(itemView)
    private val logoView = binding.logo
    private val titleView = binding.title
    private val subtitleView = binding.subtitle
    private val lockedView = binding.lockedView

    init {
        // Unlike the other item holders, focusability is set in init, so every instance gets it
        // however it was built.
        itemView.makeItFocusable()
        titleView.setTypeface(PoweredByDoshFontStyle.Medium)
        subtitleView.setTextColor { darkGray }
        subtitleView.setTypeface(PoweredByDoshFontStyle.Bold)

        lockedView.applyStyle(FeedLockedStyle)
    }

    /**
     * Returns null until the base class has a bound item; otherwise one event carries the item's
     * id and analytics.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let {
        listOf(
            ImpressionMetadata(
                it.id,
                CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                it.analytics
            )
        )
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.SmallLogo, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        wrapperItem.item.let { item ->
            titleView.text = item.title
            subtitleView.text = item.subtitle
            val logo = item.logo
            // With no logo the view becomes invisible, not gone, so the title and subtitle keep
            // their place.
            if (logo != null) {
                logoView.visible()
                logoView.loadLogo(logo)
            } else {
                logoView.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener {
                listener.onFeedItemActionClicked(item.action, item.analytics)
            }
        }

        // The locked flag comes from the wrapper rather than the item. Locked and subtitle are
        // exclusive, so exactly one of them is visible after every bind.
        if (wrapperItem.locked) {
            lockedView.visible()
            subtitleView.gone()
        } else {
            lockedView.gone()
            subtitleView.visible()
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SmallLogoViewHolder {
            val view = layoutInflater.inflate(R.layout.H0, parent, false)
            return SmallLogoViewHolder(view)
        }
    }
}
