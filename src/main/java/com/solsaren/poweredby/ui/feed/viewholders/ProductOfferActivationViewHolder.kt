/*
 * Shows one product offer as a feed row with an image, title, subtitle and an activation icon, and
 * turns a tap into either offer activation or the item's own action. bind works out whether the
 * offer is already active, draws the icon without animation and installs a click listener that
 * captures that flag. For an inactive offer, a tap plays a two-phase scale animation through
 * updateActivationImage and animateActivation. Only after the animation finishes does it ask the
 * listener to activate and report the activate action. scalingAnimator holds the one running
 * animation shared by these methods and recycle, each of which cancels it before going on.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.SpringInterpolator

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import v7.DefaultImageLoader
import v7.ImageLoader

import x7.ProductOfferActivationBinding

class ProductOfferActivationViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader
) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.ProductOfferActivation, FeedListener>(itemView) {

    private val binding = ProductOfferActivationBinding.bind(itemView)
    val offerImageView = binding.offerActivationImage
    val titleView = binding.offerActivationTitle
    val subtitleView = binding.offerActivationSubtitle
    val activationImageView = binding.offerActivationButton

    private var scalingAnimator: ViewPropertyAnimator? = null

    init {
        titleView.setTypeface(PoweredByDoshFontStyle.Medium)
        subtitleView.setTypeface(PoweredByDoshFontStyle.Bold)
        subtitleView.setTextColor { interactive }
        activationImageView.setImageDrawable(PoweredByDoshIconFactory.getProductOfferActivate(activationImageView.context))
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.ProductOfferActivation, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        
        val item = wrapperItem.item
        imageLoader.load(offerImageView, item.image)
        titleView.text = item.title
        subtitleView.text = item.subtitle
        // Either flag is enough: a wrapper marked activated with details still inactive, or the
        // reverse, both give true, the success icon and taps that run item.action.
        val activated = wrapperItem.activated || item.offerItemActivationDetails.activated
        updateActivationImage(activated, false)

        setupClickListener(wrapperItem.item, activated, listener)
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Null until bind has run once; otherwise one impression for the row, keyed by the item
        // id.
        return lastWrapperItem?.item?.let {
            listOf(ImpressionMetadata(it.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics))
        }
    }

    override fun recycle() {
        super.recycle()
        // Stops a scale still running from the previous item so it does not carry onto the next
        // item bound to this holder.
        scalingAnimator?.cancel()
    }

    private fun setupClickListener(
        item: SectionContentItem.ContentFeedItemProductOfferActivation,
        activated: Boolean,
        listener: FeedListener
    ) {
        itemView.setOnClickListener {
            if (activated) {
                listener.onFeedItemActionClicked(item.action, item.analytics)
            } else {
                // Cleared first so more taps during the animation cannot start a second
                // activation; nothing sets a listener again until the next bind.
                itemView.setOnClickListener(null)
                // The listener calls wait for the final end action, so they run about 425 ms after
                // the tap (a 125 ms shrink plus a 300 ms spring).
                updateActivationImage(activated = true, animated = true) {
                    listener.activateProductOffer(item.offerItemActivationDetails)
                    listener.onFeedItemActionClicked(
                        FeedItemWrapper.SectionItem.ProductOfferActivation.getActivateAction(item),
                        item.analytics
                    )
                }
            }
        }
    }

    private fun updateActivationImage(
        activated: Boolean,
        animated: Boolean,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Any earlier animation is cancelled and the scale reset to 1, so a shrink left halfway
        // never leaves the icon small or invisible on a rebound row.
        scalingAnimator?.cancel()
        activationImageView.scaleX = 1f
        activationImageView.scaleY = 1f

        when {
            activated -> {
                if (animated) {
                    animateActivation(onAnimationEnd)
                } else {
                    activationImageView.setImageResource(R.drawable.ic_swipe_success)
                }
            }
            else -> {
                activationImageView.setImageDrawable(PoweredByDoshIconFactory.getProductOfferActivate(activationImageView.context))
            }
        }
    }

    private fun animateActivation(onAnimationEnd: (() -> Unit)?) {
        scalingAnimator = activationImageView.animate()
            .setDuration(125L)
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction {
                // Reassigned so a cancel during the second phase stops the spring rather than the
                // already finished shrink.
                scalingAnimator = activationImageView.animate()
                    .setDuration(300L)
                    .setInterpolator(SpringInterpolator(0.6f))
                    .scaleX(1f)
                    .scaleY(1f)
                    .withEndAction {
                        onAnimationEnd?.invoke()
                        scalingAnimator = null
                    }
                    .apply { start() }
                // Swapped while the icon sits at scale 0, so the change is hidden and the success
                // icon grows into view.
                activationImageView.setImageResource(R.drawable.ic_swipe_success)
            }
            .apply { start() }
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the row itself; the image loader
         * defaults to a new DefaultImageLoader.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, imageLoader: ImageLoader = DefaultImageLoader()) =
            ProductOfferActivationViewHolder(
                layoutInflater.inflate(R.layout.product_offer_activation, parent, false),
                imageLoader
            )
    }
}
