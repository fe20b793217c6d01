/*
 * Binds a large-icon feed item into a recycled row: an icon loaded by URL, plus an optional title
 * and subtitle. Fonts and colours are set once when the holder is built, while each bind fills in
 * content, visibility, margins and click handling. The bind runs the base class's bind first. The
 * impression getter reads the base class's lastWrapperItem to report one view event for the bound
 * item.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.common.extensions.addRipple
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.LargeIconBinding

class LargeIconViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.LargeIcon, FeedListener>(itemView) {

    /**
     * The binding wraps the view passed to the constructor, and its child views are kept in fields
     * so each bind reuses them instead of looking them up again.
     */
    private val binding = LargeIconBinding.bind(itemView)
    private val iconView = binding.icon
    private val titleView = binding.title
    private val subtitleView = binding.subtitle

    /**
     * Styling here runs once per holder rather than on every bind, because none of it depends on
     * the item.
     */
    init {
        titleView.setTextColor { darkText }
        titleView.setTypeface(PoweredByDoshFontStyle.Medium)

        subtitleView.setTextColor { darkGray }
        subtitleView.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    /**
     * Returns a one-element list with the item's id, the shared feed item event name, a null third
     * argument and the item's analytics; it yields null when the base class has no bound item.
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

    /**
     * Calling the base bind first keeps the base class's bound item in step before this holder's
     * views change.
     */
    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.LargeIcon, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        wrapperItem.item.let { item ->
            item.title?.let {
                titleView.text = it
                titleView.visible()
            } ?: titleView.gone()

            item.subtitle?.let {
                subtitleView.text = it
                subtitleView.visible()

                // The header visibility might change depending on item.title,
                val topMargin = getSubtitleTopMargin(item.title, itemView.context.resources)
                // so we need to update the margins dynamically.
                subtitleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.topMargin = topMargin
                }
            } ?: subtitleView.gone()

            // Glide's into() replaces any load still pending on this view, so a fast rebind cannot
            // show the previous item's icon.
            iconView.setAccessibilityText(item.icon.accessibilityText)
            Glide.with(itemView.context)
                .load(item.icon.url)
                .apply(RequestOptions().setScaleMode(item.icon.scalingMode))
                .into(iconView)

            // The ripple and click listener are reapplied on each bind, so the click reports the
            // currently bound item's action and analytics.
            itemView.addRipple()
            itemView.setOnClickListener {
                listener.onFeedItemActionClicked(item.action, item.analytics)
            }
        }
    }

    /**
     * Chooses the subtitle's top margin from whether a title exists: a null title gives dimension
     * j and any non-null title, even an empty one, gives dimension k.
     */
    private fun getSubtitleTopMargin(title: String?, resources: Resources): Int {
        return if (title == null) {
            resources.getDimension(R.dimen.j).toInt()
        } else {
            resources.getDimension(R.dimen.k).toInt()
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, which the list attaches later. The view is
         * made focusable only here, so holders built directly from the constructor skip that step.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): LargeIconViewHolder {
            val view = layoutInflater.inflate(R.layout.x0, parent, false)
            view.makeItFocusable()
            return LargeIconViewHolder(view)
        }
    }
}
