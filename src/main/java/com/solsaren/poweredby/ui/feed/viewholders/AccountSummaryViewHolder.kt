/*
 * Binds an account summary card in a feed list. Text colours, fonts and the caret tint are set
 * once in the constructor, and bind fills in name, subtitle, avatar and reward figures each time
 * the holder is reused. Where the avatar sits is chosen on each bind by rewriting ConstraintLayout
 * constraints from the screen width. The reward area shows both rows, only the lifetime row, or
 * neither, depending on the two amounts. The whole card forwards taps to the feed listener with
 * the item's action and reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.utils.UiUtil

import dosh.cae.event.ImpressionMetadata
import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import x7.AccountSummaryBinding

internal class AccountSummaryViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.AccountSummaryCard, FeedListener>(itemView) {

    /**
     * The binding is created once per holder, and the fields below keep its views so bind does not
     * look them up again.
     */
    private val binding = AccountSummaryBinding.bind(itemView)

    private val name = binding.name
    private val lifeTimeRewardLayout = binding.lifetimeRewardLayout
    private val profileImage = binding.profileImage
    private val description = binding.description
    private val yearRewardLayout = binding.yearRewardLayout
    private val yearReward = binding.yearReward
    private val yearRewardTitle = binding.yearRewardTitle
    private val lifetimeReward = binding.lifetimeReward
    private val lifetimeRewardTitle = binding.lifetimeRewardTitle
    private val constraintLayout: ConstraintLayout = binding.layoutParent

    init {
        // Styling that does not depend on the item is done here once, not on every bind.
        binding.caret.setColorFilter { it.primary }

        binding.root.makeItFocusable()
        name.setTextColor { darkText }
        name.setTypeface(PoweredByDoshFontStyle.Bold)

        lifetimeReward.setTextColor { darkText }
        lifetimeReward.setTypeface(PoweredByDoshFontStyle.Bold)

        yearReward.setTextColor { darkText }
        yearReward.setTypeface(PoweredByDoshFontStyle.Bold)

        yearRewardTitle.setTextColor { darkGray }
        yearRewardTitle.setTypeface(PoweredByDoshFontStyle.Regular)

        lifetimeRewardTitle.setTextColor { darkGray }
        lifetimeRewardTitle.setTypeface(PoweredByDoshFontStyle.Regular)
        description.setTextColor { darkGray }
        description.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    /**
     * Clones the current constraints and puts the avatar at a 20dp start margin with the name
     * hanging from its start edge, directly below it. The description's bottom constraint is
     * cleared.
     */
    private fun moveImageAboveName() {
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setMargin(profileImage.id, ConstraintSet.START, 20.dp)
        set.clear(name.id, ConstraintSet.START)
        set.connect(name.id, ConstraintSet.START, profileImage.id, ConstraintSet.START)
        set.clear(name.id, ConstraintSet.TOP)
        set.connect(name.id, ConstraintSet.TOP, profileImage.id, ConstraintSet.BOTTOM)
        set.clear(description.id, ConstraintSet.BOTTOM)
        set.applyTo(constraintLayout)
    }

    /**
     * Mirror of moveImageAboveName: the avatar's start margin goes back to zero, and the name
     * starts 20dp after the avatar's end, aligned to its top. The description's bottom is tied to
     * the avatar's bottom. Both methods clone the live layout, and a reused holder may carry
     * either arrangement, so each must rewrite every constraint the other changes.
     */
    private fun moveImageToLeftOfName() {
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setMargin(profileImage.id, ConstraintSet.START, 0.dp)
        set.clear(name.id, ConstraintSet.START)
        set.connect(name.id, ConstraintSet.START, profileImage.id, ConstraintSet.END)
        set.setMargin(name.id, ConstraintSet.START, 20.dp)
        set.clear(name.id, ConstraintSet.TOP)
        set.connect(name.id, ConstraintSet.TOP, profileImage.id, ConstraintSet.TOP)
        set.clear(description.id, ConstraintSet.BOTTOM)
        set.connect(description.id, ConstraintSet.BOTTOM, profileImage.id, ConstraintSet.BOTTOM)
        set.applyTo(constraintLayout)
    }

    override fun bind(wrapperItem: FeedItemWrapper.AccountSummaryCard, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        // The view's context must be an Activity, or this cast throws.
        val width = UiUtil.getScreenWidth(itemView.context as Activity)
        // The listener is set again on each bind so a reused holder forwards the current item's
        // action; no analytics are passed.
        itemView.setOnClickListener { listener.onFeedItemActionClicked(wrapperItem.item.action, null) }

        val item = wrapperItem.item
        // Both branches set visibility because a reused holder may still show the previous item's
        // state.
        if (item.subtitle != null) {
            description.visible()
            description.text = item.subtitle
        } else {
            description.gone()
        }

        val profileImageUrl = item.profileImageUrl

        // A null or empty URL only hides the avatar and leaves the constraints from any earlier
        // bind in place.
        if (profileImageUrl.isNullOrEmpty()) {
            profileImage.gone()
        } else {

            // Narrow screens stack the avatar above the name instead of beside it
            if (width <= 480) {
                moveImageAboveName()
            } else {
                moveImageToLeftOfName()
            }

            profileImage.visible()
            // The non-null assertion in the source relies on the isNullOrEmpty check above.
            LogoImageLoader.loadAvatar(
                imageView = profileImage,
                source = Image(profileImageUrl!!, Image.ScalingMode.FILL),
                onFailedImage = R.drawable.h
            )
            // Cuts the loaded image to the view's outline.
            profileImage.clipToOutline = true
        }

        val nameTxt = item.name
        // Null or blank names fall back to a string resource.
        if (!nameTxt.isNullOrBlank()) {
            name.text = nameTxt
        } else {
            name.text = itemView.context?.getString(R.string.Q)
        }

        when {
            (item.lifeTimeReward.money.amount != 0L || item.lifeTimeReward.money.amount != 0L) && item.lifeTimeReward.money.amount == item.currentYearReward.money.amount -> {
                // Reached when the lifetime amount is nonzero and equals this year's amount, e.g.
                // 500 and 500. Only the lifetime row is shown, though the year texts are still
                // filled.
                yearRewardLayout.gone()
                lifeTimeRewardLayout.visible()
                lifetimeRewardTitle.text = item.lifeTimeReward.title
                lifetimeReward.text = item.lifeTimeReward.money.display
                yearRewardTitle.text = item.currentYearReward.title
                yearReward.text = item.currentYearReward.money.display
            }
            // Reached when the amounts differ and at least one is nonzero. For example, lifetime
            // 500 with year 0, or lifetime 0 with year 300, shows both rows.
            item.lifeTimeReward.money.amount != 0L || item.currentYearReward.money.amount != 0L -> {
                yearRewardLayout.visible()
                lifeTimeRewardLayout.visible()
                lifetimeRewardTitle.text = item.lifeTimeReward.title
                lifetimeReward.text = item.lifeTimeReward.money.display
                yearRewardTitle.text = item.currentYearReward.title
                yearReward.text = item.currentYearReward.money.display
            }
            else -> {
                // Both amounts zero hides the whole reward area.
                lifeTimeRewardLayout.gone()
                yearRewardLayout.gone()
            }
        }
    }

    /**
     * Returning null means this card contributes no impression metadata.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? = null

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): AccountSummaryViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val view = layoutInflater.inflate(R.layout.c0, parent, false)
            return AccountSummaryViewHolder(view)
        }
    }
}
