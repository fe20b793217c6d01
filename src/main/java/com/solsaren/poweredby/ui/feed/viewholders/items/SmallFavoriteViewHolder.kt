/*
 * Binds a small favourite-able feed item: a title, an optional logo and a heart that is filled or
 * transparent. The heart can play an animation, and the running animator is kept so a later bind
 * or recycle can cancel it. Tapping the heart reports a favourite change, while tapping the row
 * reports the item's action. Impressions report one view event for the item bound in the base
 * class.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.favorites.HeartAnimatorHelper
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.SmallFavoriteBinding

class SmallFavoriteViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.SmallFavorite, FeedListener>(itemView) {

    private val binding = SmallFavoriteBinding.bind(itemView)
    private val logoView = binding.logo
    private val titleView = binding.title
    private val favoritedView = binding.favorited

    /**
     * Holds the current heart animation; it is null when no animation is running or the holder has
     * been recycled.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        titleView.setTextColor { darkText }
        titleView.setTypeface(PoweredByDoshFontStyle.Medium)
        // The TextView textSize setter takes scaled pixels, so this is 15sp.
        titleView.textSize = 15f
    }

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
     * Cancels any heart animation so a recycled view does not keep animating for an item it no
     * longer shows.
     */
    override fun recycle() {
        super.recycle()
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.SmallFavorite, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        wrapperItem.item.let { item ->
            titleView.text = item.title
            // INVISIBLE rather than GONE keeps the logo's space, so titles stay aligned whether or
            // not a logo exists.
            logoView.visibility = if (item.logo != null) View.VISIBLE else View.INVISIBLE
            item.logo?.let { logoView.loadLogo(it) }

            // A previous animation is cancelled before a new one starts on the same heart view, so
            // two animators never run at once. When shouldAnimate is false, an animation already
            // running is left alone.
            if (item.shouldAnimate) {
                animatorSet?.cancel()
                val animatorSet = HeartAnimatorHelper.getHeartAnimatorSet(favoritedView)
                animatorSet.start()
                this.animatorSet = animatorSet
            }

            // A favourite shows the default heart; otherwise the heart is drawn with the
            // transparent colour.
            if (item.isFavorite) {
                favoritedView.setImageDrawable(PoweredByDoshIconFactory.getHeart(itemView.context))
            } else {
                favoritedView.setImageDrawable(PoweredByDoshIconFactory.getHeart(itemView.context, PoweredByDoshCommonColors.TRANSPARENT))
            }

            // The listener gets the isFavorite value captured at bind time and decides what to do
            // with it; this view does not change the heart until it is bound again.
            favoritedView.setOnClickListener {
                listener.onFavoriteSelected(item.id, item.title, item.isFavorite)
            }

            itemView.setOnClickListener {
                listener.onFeedItemActionClicked(item.action, item.analytics)
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SmallFavoriteViewHolder {
            val view = layoutInflater.inflate(R.layout.G0, parent, false)
            return SmallFavoriteViewHolder(view)
        }
    }
}
