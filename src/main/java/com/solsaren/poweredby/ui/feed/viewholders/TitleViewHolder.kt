/*
 * Binds one feed header row: a title, a section pill, an optional clickable icon at the end of the
 * title, an optional left icon, an optional action button and an optional description. The init
 * block applies styling that never changes per item, and bind sets the item's content. Every
 * optional part is shown or hidden explicitly on each bind, so a recycled holder never keeps the
 * previous item's state. The title icon, the title text and the action button all report clicks
 * through listener.onHeaderActionClicked with the item's analytics.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.changeTextColorToActionButtonColors
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedSectionPillView

import dosh.cae.event.ImpressionMetadata
import dosh.core.deeplink.DeepLinkAction
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

import x7.TitleItemBinding

import s7.R

class TitleViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.Title, FeedListener>(
        itemView
    ) {

    /**
     * Header rows supply no impression metadata, so this always returns null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the returned view itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                layoutInflater.inflate(R.layout.title_item, parent, false)
            )
        }
    }

    private val binding = TitleItemBinding.bind(itemView)

    private val pillView: ContentFeedSectionPillView = binding.pill
    private val titleView = binding.title
    private val titleIcon = binding.titleIcon
    private val actionButtonView = binding.actionButton
    private val descriptionView = binding.description
    private val leftTitleIcon = binding.leftTitleIcon

    /**
     * Styling that does not depend on the bound item is done once per holder here, not on every
     * bind.
     */
    init {
        titleView.makeItFocusable()
        titleView.setTextColor { darkGray }
        titleView.setTypeface(PoweredByDoshFontStyle.Bold)

        descriptionView.setTextColor { darkText }
        descriptionView.setTypeface( PoweredByDoshFontStyle.Regular)

        titleIcon.makeItFocusable()
        actionButtonView.makeItFocusable()
        actionButtonView.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    override fun bind(wrapperItem: FeedItemWrapper.Title, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // Falls back to 0, which as a color int is fully transparent, so an item without a
        // background color clears whatever a previous item set.
        itemView.background = ColorDrawable(wrapperItem.backgroundColor?.color(itemView.context) ?: 0)

        pillView.bind(wrapperItem.pill)
        titleView.text = wrapperItem.title


        // The icon is hidden if the image or the action is missing, or if the action's deep link
        // is NotHandled. For example, an icon image with a NotHandled action stays hidden, and the
        // title's click listener is cleared too.
        titleIcon.let { icon ->
           if (wrapperItem.titleIconBase64 == null || wrapperItem.titleAction == null ||
                wrapperItem.titleAction?.deepLinkAction is DeepLinkAction.NotHandled
            ) {
                icon.gone()
                icon.isEnabled = false
                titleView.setOnClickListener(null)
            } else {
                // Support Base64 image
                icon.visible()
                icon.setImageBase64(
                    wrapperItem.titleIconBase64,
                    PoweredByDoshTheme.getPoweredByDoshTheme(icon.context).palette.primary.nativeColor
                )
                icon.isEnabled = true
                // The icon and the title text fire the same header action, so either one is a tap
                // target.
                icon.setOnClickListener {
                    listener.onHeaderActionClicked(wrapperItem.titleAction, wrapperItem.analytics)
                }
                titleView.setOnClickListener {
                    listener.onHeaderActionClicked(wrapperItem.titleAction, wrapperItem.analytics)
                }
            }
        }

        // The left icon is decorative only: it has no click handling and gets no tint color,
        // unlike the end icon.
        leftTitleIcon.let { icon ->
            if (wrapperItem.titleLeftIconBase64 == null) {
                icon.gone()
            }else{
                icon.visible()
                icon.setImageBase64(wrapperItem.titleLeftIconBase64)
            }
        }

        // Text colors are reapplied on every bind, before the visibility is decided.
        actionButtonView.changeTextColorToActionButtonColors()
        // Same hiding rule as the title icon: the button is hidden when it is missing or its deep
        // link is NotHandled.
        if (wrapperItem.actionButton == null || wrapperItem.actionButton?.action?.deepLinkAction is DeepLinkAction.NotHandled) {
            actionButtonView.gone()
            actionButtonView.isEnabled = false
        } else {
            actionButtonView.visible()
            actionButtonView.setActionButtonText(wrapperItem.actionButton)
            actionButtonView.isEnabled = true

            actionButtonView.setOnClickListener {
                listener.onHeaderActionClicked(
                    wrapperItem.actionButton?.action,
                    wrapperItem.analytics
                )
            }
        }

        // A null description hides the view, and a non-null one shows it and sets its text.
        wrapperItem.description?.let {
            descriptionView.visible()
            descriptionView.text = it
        } ?: descriptionView.gone()
    }


}
