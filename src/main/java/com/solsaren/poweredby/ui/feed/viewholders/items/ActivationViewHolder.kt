/*
 * Binds an offer-activation feed row made of a logo, a brand title, a BoostToggle showing cash
 * back, and either a descriptor or a locked overlay. Styling that is the same for every item is
 * applied once when the binding is created. The per-item steps in bind then run in order: points
 * mode, base bind, click handler, logo, toggle mode, title, and lock state last. Each bound item
 * reports one content-feed view impression built from its id and analytics.
 */
package com.solsaren.poweredby.ui.feed.viewholders.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.applyDescriptor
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
import dosh.core.model.feed.Descriptor
import dosh.core.theme.PoweredByDoshFontStyle
import s7.m_2
import x7.ActivationBinding

internal class ActivationViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.SectionItem.Activation, FeedListener>(itemView) {

    /**
     * This block runs once per holder, so the alignment, colors, fonts and locked style persist
     * across recycles and bind never reapplies them.
     */
    private val binding = ActivationBinding.bind(itemView).apply {
        boostToggle.displayMode = BoostToggle.DisplayMode(
            cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT
        )

        brandName.setTextColor { lightGray }
        brandName.setTypeface(PoweredByDoshFontStyle.Medium)
        descriptor.setTypeface(PoweredByDoshFontStyle.Medium)
        lockedView.applyStyle(FeedLockedStyle)
    }
    private val logo = binding.logo
    private val boostToggle = binding.boostToggle
    private val brandName = binding.brandName
    private val descriptor = binding.descriptor
    private val lockedView = binding.lockedView

    /**
     * The impression is built from lastWrapperItem rather than from a parameter, and when that is
     * null no impression is reported.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = lastWrapperItem?.item?.let { listOf(ImpressionMetadata(
        it.id,
        CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
        null,
        it.analytics
    )) }

    /**
     * Each bind recomputes rewardsInPoints with copy, which keeps the right alignment set at
     * creation. A null cashBack gives false through the == true comparison.
     */
    override fun bind(wrapperItem: FeedItemWrapper.SectionItem.Activation, listener: FeedListener) {
        // Non-fiat rewards show as points
        boostToggle.displayMode = boostToggle.displayMode.copy(rewardsInPoints = wrapperItem.item.cashBack?.offersRewardsInNonFiatCurrency() == true)

        super.bind(wrapperItem, listener)

        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(wrapperItem.item.action, wrapperItem.item.analytics)
        }
        val logo = wrapperItem.item.logo
        // INVISIBLE rather than GONE keeps the logo's space, so rows with and without a logo line
        // up the same way.
        this.logo.visibility = if (logo != null) View.VISIBLE else View.INVISIBLE
        logo?.let { this.logo.loadLogo(it) }

        // Activated items show the earned cash back. Otherwise the toggle can be boosted, and the
        // listener gets the activation details when a boost starts.
        // A rate not revealed yet shows no toggle.
        val cashBack = wrapperItem.item.cashBack
        boostToggle.visibility = if (cashBack == null) View.GONE else View.VISIBLE
        // The empty branch leaves the toggle hidden and unbound. Both other branches pass the
        // activation id and the expiration, and only the boostable branch also passes the before
        // value and a listener.
        if (cashBack == null) {
        } else if (wrapperItem.activated) {
            boostToggle.bindAsCashBack(cashBack, wrapperItem.item.offerItemActivationDetails.activationId, wrapperItem.item.expiration)
        } else {
            // The listener captures this bind's wrapperItem, so a boost started later reports the
            // activation details of the item that was bound at that time.
            boostToggle.bindAsBoostable(cashBack, wrapperItem.item.offerItemActivationDetails.activationId, wrapperItem.item.offerItemActivationDetails.before, wrapperItem.item.expiration, object : BoostToggle.BoostListener {
                override fun onBoostStarted() {
                    listener.onBoost(wrapperItem.item.offerItemActivationDetails)
                }

                override fun onBoostAnimationFinished() { }
            })
        }
        brandName.text = wrapperItem.item.title

        // Locked rows hide the toggle even if it was made visible above, so this check must come
        // last to take effect. Unlocked rows need no toggle reset, because its visibility is set
        // from cashBack earlier in every bind.
        if (wrapperItem.locked) {
            descriptor.gone()
            lockedView.visible()
            boostToggle.gone()
        } else {
            lockedView.gone()
            // Unlocked rows hide lockedView and reapply the primary color on each bind, which a
            // row that was previously locked needs after recycling.
            descriptor.applyDescriptor(wrapperItem.item.description?.let { Descriptor.ContentFeedItemCardString(it) })
            descriptor.setTextColor { primary }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): ActivationViewHolder {
            // makeItFocusable is applied to the inflated root before the holder wraps it.
            return ActivationViewHolder(layoutInflater.inflate(m_2.j0, parent, false).apply { makeItFocusable() })
        }
    }
}
