/*
 * Renders an education card in the feed. create inflates the layout, and the constructor applies
 * the fixed fonts, the button background and the close button's content description once per
 * holder. bind fills the text, background and click handlers for each item. Holders are recycled,
 * so bind sets every visibility and listener again on each call.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.addClearButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonNanoStyle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.dp
import s7.R
import x7.EducationCardBinding

internal class EducationCardViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.EducationCard, FeedListener>(
        itemView
    ) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): EducationCardViewHolder {
            return EducationCardViewHolder(
                layoutInflater.inflate(R.layout.education_card, parent, false)
            )
        }
    }

    private val binding = EducationCardBinding.bind(itemView)
    private val title: TextView = binding.title
    private val copy: TextView = binding.copy
    private val closeBtn: ImageView = binding.closeBtn
    private val infoBtn: Button = binding.infoBtn

    init {
        title.setTypeface(PoweredByDoshFontStyle.Bold)
        // The 4.dp corner radius and the theme's primary color do not depend on the item, so they
        // are applied once here instead of in bind.
        infoBtn.background = PoweredByDoshIconFactory.getButtonBackground(infoBtn.context, 4.dp) { it.primary }
        infoBtn.setTypeface(PoweredByDoshFontStyle.Bold)
        copy.setTypeface(PoweredByDoshFontStyle.Regular)
        closeBtn.addClearButtonContentDescription()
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

    override fun bind(wrapperItem: FeedItemWrapper.EducationCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Uses Color.TRANSPARENT when the item has no background color, so a recycled view does
        // not keep the previous card's color.
        itemView.background = ColorDrawable(wrapperItem.backgroundColor?.color(itemView.context) ?: Color.TRANSPARENT)

        title.text = wrapperItem.item.title

        copy.text = wrapperItem.item.description

        // With an action button, the button is shown, labelled, wired to a deep link and restyled;
        // without one, the elvis branch hides it. visible() comes first because an earlier item
        // may have hidden this button.
        wrapperItem.item.actionButton?.let { action ->
            infoBtn.visible()
            infoBtn.setActionButtonText(action)
            infoBtn.makeItFocusable(false)
            infoBtn.setOnClickListener {
                listener.onDeepLinkAction(action.action)
            }
            infoBtn.applyStyle(PrimaryButtonNanoStyle())
        } ?: infoBtn.gone()

        if (wrapperItem.item.dismissable) {
            closeBtn.visible()
            closeBtn.makeItFocusable()
            // The lambda captures this bind's wrapperItem, so the removal request carries the
            // current section id, item id and dismissable type.
            closeBtn.setOnClickListener {
                listener.removeProgramEducationItemLocally(wrapperItem.sectionId, wrapperItem.item.id, wrapperItem.item.dismissableType)
            }
        } else {
            closeBtn.gone()
        }
    }
}
