/*
 * Binds an inline offer feed item onto one ConstraintLayout row. bind first runs the base class
 * bind, then picks one of two constraint arrangements by the BuildConfig flag IS_SDK: one with
 * descriptor and separator, one without them. It then fills the title, description, more-info link
 * and icon action button. Constraints are written onto each view's existing layout params, so a
 * value set for one item stays on the recycled view until a later bind overwrites it. More-info
 * visibility goes through a ConstraintSet cloned from the root after those edits.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.*
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonNanoContainerStyle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.BuildConfig
import dosh.core.SectionContentItem
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import x7.InlineOfferBinding

class InlineOfferViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.InlineOffer, FeedListener>(itemView) {

    /**
     * The binding and the cached child views are resolved once per holder and reused for every
     * item bound to it.
     */
    private val binding = InlineOfferBinding.bind(itemView)
    private val rootContainer: ConstraintLayout = binding.rootContainer
    private val descriptorView = binding.descriptor
    private val titleView = binding.title
    private val descriptionView = binding.description
    private val moreInfoView = binding.moreInfo
    private val iconActionButtonView = binding.iconActionButton
    private val middleGuideline = binding.middleGuideline
    private var separatorView = binding.separator

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Reports at most one impression, built from the bound item's id and analytics; the result
        // is null when lastWrapperItem or its item is null.
        return lastWrapperItem?.item?.let { item ->
            listOf(
                ImpressionMetadata(
                    item.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    item.analytics
                )
            )
        }
    }

    init {
        // Colors, typefaces and the more-info background do not depend on the item, so they are
        // applied once here rather than on every bind.
        moreInfoView.setTextColor { primary }
        moreInfoView.setTypeface(PoweredByDoshFontStyle.Bold)
        moreInfoView.background = PoweredByDoshIconFactory.getOfferMoreInfoBackground(moreInfoView.context)
        titleView.setTextColor { darkText }
        titleView.setTypeface(PoweredByDoshFontStyle.Bold)
        descriptionView.setTextColor { darkGray }
        descriptionView.setTypeface(PoweredByDoshFontStyle.Medium)

        iconActionButtonView.applyStyle(PrimaryButtonNanoContainerStyle)
    }

    // Places the given view directly above the separator, showing the separator only when the item has one.
    private fun addSeparatorBelowTheUI(view: View, item: SectionContentItem.ContentFeedItemInlineOffer) {
        // The cast assumes the view's parent is a ConstraintLayout; any other parent throws
        // ClassCastException.
        val constraintLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        item.separator?.let {
            separatorView.visible()
            separatorView.bindSeparator(it)
        } ?: separatorView.gone()
        // The constraint is set whether the separator is visible or gone; ConstraintLayout still
        // resolves constraints against a gone view, treating it as zero size.
        constraintLayoutParams.bottomToTop = separatorView.id
        view.layoutParams = constraintLayoutParams
    }

    private fun applyLayoutChange(func: ConstraintSet.() -> Unit) {
        // Cloning reads the current layout params of rootContainer's children, so constraints set
        // earlier in bind are kept when the set is applied back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootContainer)
        constraintSet.func()
        constraintSet.applyTo(rootContainer)
    }

    private fun bindTitleText(titleTextView: TextView, inlineOffer: SectionContentItem.ContentFeedItemInlineOffer) {
        titleTextView.text = inlineOffer.title
        // Instant offers get the start-side icon at its intrinsic size.
        if (inlineOffer.isInstantOffer) {
            val instantOfferIcon = PoweredByDoshIconFactory.getInstantOfferIcon(itemView.context)
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(instantOfferIcon, null, null, null)
        } else {
            // Clearing the drawables stops a recycled holder from keeping the previous item's
            // instant-offer icon.
            titleTextView.setCompoundDrawables(null, null, null, null)
        }
    }

    @Suppress("LongMethod")
    private fun bindUiForApp(item: SectionContentItem.ContentFeedItemInlineOffer) {
        (descriptorView.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = rootContainer.id
            startToStart = rootContainer.id
            descriptorView.layoutParams = this
        }
        (titleView.layoutParams as ConstraintLayout.LayoutParams).apply {

            val descriptor = item.descriptor
            if (descriptor != null) {
                descriptorView.applyDescriptor(descriptor)
                // With a descriptor the title sits 8dp below it. When the descriptor is gone,
                // topToBottom falls back to the descriptor's position and the margin is 0.
                topMargin = 8.dp
            } else {
                descriptorView.gone()
                topMargin = 0.dp
            }
            marginEnd = 17.dp
            topToBottom = descriptorView.id
            startToStart = rootContainer.id
            endToStart = iconActionButtonView.id
            titleView.layoutParams = this
        }
        (iconActionButtonView.layoutParams as ConstraintLayout.LayoutParams).apply {
            endToEnd = rootContainer.id
            topToTop = titleView.id
            bottomToBottom = titleView.id
            iconActionButtonView.layoutParams = this
        }
        // This runs before bind() sets moreInfoView's visibility for the current item, so the
        // check reads the current item's more-info presence instead of the view's state.
        if (item.moreInfo == null) {
            addSeparatorBelowTheUI(descriptionView, item)
            (separatorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = descriptionView.id
                separatorView.layoutParams = this
            }
        } else {
            addSeparatorBelowTheUI(moreInfoView, item)
            (separatorView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = moreInfoView.id
                separatorView.layoutParams = this
            }
        }
        (separatorView.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = rootContainer.id
            endToEnd = rootContainer.id
            bottomToBottom = rootContainer.id
            separatorView.layoutParams = this
        }
    }

    /**
     * Hides the descriptor and separator and lets the title span the full width. The icon button
     * is placed below the description, starting at middleGuideline, and the more-info link is
     * pinned to the bottom.
     */
    private fun bindUiForSDK() {
        descriptorView.gone()
        separatorView.gone()
        (titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = rootContainer.id
            startToStart = rootContainer.id
            endToEnd = rootContainer.id
            marginEnd = 5.dp
            titleView.layoutParams = this
        }
        (iconActionButtonView.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 10.dp
            marginStart = 8.dp
            endToEnd = rootContainer.id
            bottomToBottom = rootContainer.id
            startToEnd = middleGuideline.id
            topToBottom = descriptionView.id
            iconActionButtonView.layoutParams = this
        }
        (moreInfoView.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomToBottom = rootContainer.id
            moreInfoView.layoutParams = this
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.InlineOffer, listener: FeedListener) {
        // The base class bind runs before any layout work for this item.
        super.bind(wrapperItem, listener)

        // IS_SDK is a build-time field, so every item in one build takes the same layout branch.
        if (BuildConfig.IS_SDK) {
            bindUiForSDK()
        } else {
            bindUiForApp(wrapperItem.item)
        }

        val item = wrapperItem.item

        bindTitleText(titleView, item)

        descriptionView.text = item.description

        val moreInfo = item.moreInfo

        if (moreInfo != null) {
            // Visibility is applied through applyLayoutChange after the branch above, so the clone
            // picks up the constraints that branch just wrote.
            applyLayoutChange { setVisibility(moreInfoView.id, View.VISIBLE) }
            moreInfoView.text = moreInfo.title
            // Tapping more info passes the whole item, not just its more-info part, to the
            // listener.
            moreInfoView.setOnClickListener { listener.displayOfferMoreInfo(item) }
        } else {
            applyLayoutChange { setVisibility(moreInfoView.id, View.GONE) }
        }

        // Actions coming from the icon button are forwarded to the listener as deep-link actions.
        iconActionButtonView.bind(item.iconActionButton) { action -> listener.onDeepLinkAction(action) }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): InlineOfferViewHolder {
            // The row is inflated without attaching to parent, as in the other feed holders.
            val view = layoutInflater.inflate(R.layout.inline_offer, parent, false)
            return InlineOfferViewHolder(view)
        }
    }
}
