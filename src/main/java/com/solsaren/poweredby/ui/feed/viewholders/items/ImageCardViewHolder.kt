/*
 * Displays an image card: a bordered, rounded image with an optional title, where the whole card
 * is tappable. create inflates the layout and makes the root focusable once. bind draws the border
 * through BorderUtil, loads the image with Glide using the item's scaling mode plus rounded
 * corners, sets the tap handler, and shows or hides the title.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.BorderUtil
import com.solsaren.poweredby.ui.utils.GlideHelper
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.ImageCardBinding

internal class ImageCardViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.ImageCard, FeedListener>(
        itemView
    ) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): ImageCardViewHolder {
            val view = layoutInflater.inflate(R.layout.image_card, parent, false)
            view.makeItFocusable()
            return ImageCardViewHolder(view)
        }

        /**
         * The same value feeds the BorderUtil border as a raw number and the image's
         * RoundedCorners after dp conversion.
         */
        private const val BORDER_RADIUS = 17
    }

    private val binding = ImageCardBinding.bind(itemView)

    private val borderView: View = binding.borderView
    private val borderText: TextView = binding.borderText

    private val imageView: ImageView = binding.image
    private val title: AppCompatTextView = binding.title

    init {
        title.setTypeface(PoweredByDoshFontStyle.Bold)
        borderText.setTypeface(PoweredByDoshFontStyle.Bold)
    }

    /**
     * Builds one content-feed-item impression from the item's id and analytics, or returns null
     * while lastWrapperItem is null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let {
            listOf(ImpressionMetadata(
                it.id,
                ImpressionTrackingViewHolder.CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                it.analytics
            ))
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.ImageCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val contentItem = wrapperItem.item

        BorderUtil.bindBorder(contentItem.border, borderView, borderText, BORDER_RADIUS)

        imageView.setAccessibilityText(contentItem.cardImage.accessibilityText)

        // MultiTransformation applies its steps in order. The bitmap is first scaled or cropped
        // for its scaling mode and only then rounded, so the rounded corners sit on the final
        // image. The placeholder shows until the load completes, and a new load replaces any
        // request left from a recycled item.
        Glide.with(imageView)
            .load(contentItem.cardImage.url)
            .apply(
                RequestOptions()
                    .transform(
                        MultiTransformation(
                            GlideHelper.getTransformationForScalingMode(contentItem.cardImage.scalingMode),
                            RoundedCorners(BORDER_RADIUS.dp)
                        )
                    )
                    .placeholder(R.drawable.image_placeholder)
            )
            .into(imageView)

        // The listener is reset on every bind so the tap reports this item's action and analytics,
        // not those of an earlier one.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(contentItem.action, contentItem.analytics)
        }

        // cardText is optional. When present, the title is made visible before its text is set,
        // because a recycled holder may have hidden it. When absent, the title is hidden.
        val redemptionValue = contentItem.cardText
        if (redemptionValue != null) {
            title.visible()
            title.text = redemptionValue.text
        } else {
            title.gone()
        }
    }
}
