/*
 * Shows a feed tile with a remote icon and a title, sized either to fill its parent or to wrap its
 * content. create inflates the layout and makes the root focusable once, and the constructor sets
 * the title's color and font. bind loads and tints the icon, resizes the views through
 * adjustTitle, and routes taps on the whole tile to the FeedListener.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.IconTitleBinding

internal class IconTitleViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.IconTitle, FeedListener>(
        itemView
    ) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): IconTitleViewHolder {
            val view = layoutInflater.inflate(R.layout.icon_title, parent, false)
            view.makeItFocusable()
            return IconTitleViewHolder(view)
        }
    }

    private val binding = IconTitleBinding.bind(itemView)

    private val logoView: ImageView = binding.logo
    private val titleView: AppCompatTextView = binding.title

    init {
        titleView.setTextColor { darkText }
        titleView.setTypeface(PoweredByDoshFontStyle.Medium)
    }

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

    /**
     * Chooses width, text size and ellipsizing together. It then gives the root, the card and the
     * card content the same width so the three stay in step. Filling uses 12 with no truncation,
     * or 10 truncated at the end; wrapping uses 13 with no truncation.
     */
    private fun adjustTitle(shouldFillWidth: Boolean) {
        val width: Int
        val textSize: Float
        val ellipsize: TextUtils.TruncateAt?
        if (shouldFillWidth) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            val scaledDensity = itemView.resources.displayMetrics.scaledDensity
            // Large font scales get a smaller, ellipsized title
            if (scaledDensity < 3) {
                ellipsize = null
                textSize = 12f
            } else {
                ellipsize = TextUtils.TruncateAt.END
                textSize = 10f
            }
        } else {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            ellipsize = null
            textSize = 13f
        }

        with(titleView) {
            this.ellipsize = ellipsize
            // Assigning TextView.textSize from Kotlin sets the size in sp.
            this.textSize = textSize
        }
        // Each block assigns the params object back, because setting layoutParams requests a new
        // layout and changing the fields alone does not.
        with(itemView.layoutParams as ViewGroup.LayoutParams) {
            this.width = width
            itemView.layoutParams = this
        }
        with(binding.card.layoutParams as ViewGroup.LayoutParams) {
            this.width = width
            binding.card.layoutParams = this
        }
        with(binding.cardContent.layoutParams as ViewGroup.LayoutParams) {
            this.width = width
            binding.cardContent.layoutParams = this
        }
    }

    override fun bind(
        wrapperItem: FeedItemWrapper.SectionItem.IconTitle,
        listener: FeedListener
    ) {
        super.bind(wrapperItem, listener)
        val contentItem = wrapperItem.item

        titleView.text = contentItem.title

        // A new Glide load into the same ImageView replaces any request from a previously bound
        // item, so a recycled tile does not end up with a stale icon.
        Glide.with(logoView)
            .load(contentItem.icon.url)
            .apply(
                RequestOptions()
                    .setScaleMode(contentItem.icon.scalingMode)
            )
            .into(logoView)
        // The tint comes from the theme's toolbar icon color and is applied on every bind,
        // whatever the icon's own colors are.
        logoView.setColorFilter(PoweredByDoshTheme.getPoweredByDoshTheme(logoView.context).toolbarStyle.iconColor)

        adjustTitle(wrapperItem.shouldFillWidth)

        // The listener is replaced on each bind so a tap always reports the current item's action
        // and analytics.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(contentItem.action, contentItem.analytics)
        }
    }
}
