/*
 * Shows one feed card as a full-width image with rounded corners and runs the card's action when
 * it is tapped. It also reports a view impression for the card. The factory inflates the layout
 * and makes the row focusable. Bind sizes the image by the item's aspect ratio, then loads it
 * through Glide, either at once or after the next layout pass, and wires the click.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.GlideHelper

import dosh.cae.event.ImpressionMetadata

import s7.R

import x7.FullWidthCardBinding

internal class FullWidthCardViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.FullWidthCard, FeedListener>(itemView) {
    companion object {
        /**
         * Inflates with attachToRoot set to false, so the parent adds the view later. The inflated
         * view is then made focusable as a whole.
         */
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): FullWidthCardViewHolder {
            val view =
                layoutInflater.inflate(R.layout.feed_item_full_width_card, parent, false).apply {
                    makeItFocusable()
                }
            return FullWidthCardViewHolder(view)
        }
    }

    private val binding = FullWidthCardBinding.bind(itemView)
    private val imageView = binding.image

    /**
     * Yields a single impression per card, keyed by the item id, with null as the third argument.
     * Returns null while no wrapper item, or no item inside it, is held.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics,
                ),
            )
        }
    }

    override fun bind(
        wrapperItem: FeedItemWrapper.FullWidthCard,
        listener: FeedListener,
    ) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item

        // Set before any loading, so the size the view takes in its next layout follows the new
        // card's ratio.
        imageView.aspectRatio = item.aspectRatio.ratio

        // A view that has never been laid out, or has a layout pending, may not have its final
        // size yet. The load then waits for the next layout change, so Glide sizes the request
        // from the bounds set by the new ratio.
        if (!ViewCompat.isLaidOut(imageView) || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed first so the listener runs only once; otherwise each later
                        // layout pass would start another load.
                        v.removeOnLayoutChangeListener(this)

                        imageView.setAccessibilityText(item.cardImage.accessibilityText)
                        // Transformations run in order: the item's scaling mode is applied first,
                        // then the corners are rounded at 17 dp converted to pixels. The rounding
                        // therefore fits the scaled bitmap.
                        Glide.with(imageView)
                            .load(item.cardImage.url)
                            .transform(
                                MultiTransformation(
                                    GlideHelper.getTransformationForScalingMode(item.cardImage.scalingMode),
                                    RoundedCorners(17.dp),
                                ),
                            )
                            .into(imageView)
                    }
                },
            )
        } else {
            // The view already has a settled size, so the same load runs at once.
            imageView.setAccessibilityText(item.cardImage.accessibilityText)
            Glide.with(imageView)
                .load(item.cardImage.url)
                .transform(
                    MultiTransformation(
                        GlideHelper.getTransformationForScalingMode(item.cardImage.scalingMode),
                        RoundedCorners(17.dp),
                    ),
                )
                .into(imageView)
        }

        // Replaced on every bind, so a tap on a reused row reports the action and analytics of the
        // item bound last.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(item.action, item.analytics)
        }
    }
}
