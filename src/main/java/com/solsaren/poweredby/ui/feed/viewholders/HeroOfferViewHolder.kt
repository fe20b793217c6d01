/*
 * Renders a hero offer card in the feed. The constructor looks up the views once and applies fixed
 * colors, fonts, the strike-through on the base amount and the footer message text. Each bind then
 * fills the card from a FeedItemWrapper.HeroOffer. The activation toggle is bound first because
 * whether it is shown decides if the cashback amounts appear. The wrapper's activated flag is read
 * twice: the toggle uses it to choose cash-back or boostable mode, and the rules list uses it to
 * hide activable rules until activation. Instances are built through create, since the constructor
 * is private.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.graphics.Paint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.applySpans
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.Base64Image
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.theme.PoweredByDoshFontStyle

import s7.Colors
import s7.Layouts
import s7.Strings

import x7.HeroOfferBinding
import x7.RuleBinding

internal class HeroOfferViewHolder private constructor(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.HeroOffer, FeedListener>(itemView) {

    /**
     * The view passed in must come from Layouts.heroOffer, because view binding looks up each
     * child view by id when bind is called.
     */
    private val binding = HeroOfferBinding.bind(itemView)

    private val cashBackTotalView = binding.cashBackTotal
    private val cashBackBaseTotalView = binding.cashBackBaseTotal
    private val titleView = binding.title
    private val titleIconView = binding.titleIcon
    private val descriptionView = binding.description
    private val tertiaryTitleView = binding.tertiaryTitle
    private val boostToggle = binding.boostToggle
    private val iconActionButton = binding.iconActionButton
    private val formattedDateTimePillView = binding.formattedDateTimePillView
    private val poweredByDoshMessage = binding.poweredByDoshMessage
    private val rulesContainer = binding.rulesContainer

    /**
     * Created once from the item's context and reused by bindRules to inflate one rule row per
     * rule on every bind.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)

    init {
        // OR-ing adds the strike-through flag and keeps the flags already set, so whatever the
        // base amount view later shows is crossed out.
        cashBackBaseTotalView.paintFlags = cashBackBaseTotalView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val context = itemView.context

        val spanColor = ResourcesCompat.getColor(context.resources, Colors.spanHighlight, context.theme)
        // Each call creates a new ForegroundColorSpan in the highlight color, and applySpans
        // receives it as a builder rather than as one span instance.
        val spanBuilder = { ForegroundColorSpan(spanColor) }

        poweredByDoshMessage.text = context.applySpans(
            Strings.poweredByDoshPrefix,
            Strings.poweredByDoshLink,
            spanBuilders = *arrayOf(spanBuilder)
        )
        poweredByDoshMessage.setTextColor { darkGray }
        poweredByDoshMessage.setTypeface(PoweredByDoshFontStyle.Medium)

        titleView.setTextColor { darkText }
        titleView.setTypeface(PoweredByDoshFontStyle.Medium)

        descriptionView.setTextColor { darkGray }
        descriptionView.setTypeface(PoweredByDoshFontStyle.Medium)

        tertiaryTitleView.setTextColor { darkText }
        tertiaryTitleView.setTypeface(PoweredByDoshFontStyle.Bold)

        cashBackTotalView.setTextColor { interactive }
        cashBackTotalView.setTypeface(PoweredByDoshFontStyle.Bold)

        cashBackBaseTotalView.setTypeface(PoweredByDoshFontStyle.Medium)

        formattedDateTimePillView.setTypeface(PoweredByDoshFontStyle.Bold)
        formattedDateTimePillView.background = PoweredByDoshIconFactory.getPrimaryButtonBackground(context)

        // This default mode applies only until the first bind with activation details replaces it
        // with one that carries rewardsInPoints.
        boostToggle.displayMode = BoostToggle.DisplayMode()
    }

    /**
     * Returns true and shows the toggle only when the offer has activation details. A null offer
     * or null details hides the toggle and returns false. Inside run, this is the activation
     * details. When details are present, cashBack must be non-null, because it is read with !!.
     */
    private fun bindActivationDetails(contentFeedItemHeroOffer: SectionContentItem.ContentFeedItemHeroOffer, activated: Boolean, listener: FeedListener): Boolean {
        return contentFeedItemHeroOffer.offer?.activationDetails?.run {
            boostToggle.visible()

            // rewardsInPoints is true only when cashBack is present and
            // offersRewardsInNonFiatCurrency returns true. A null cashBack gives false.
            boostToggle.displayMode = BoostToggle.DisplayMode(
                rewardsInPoints = contentFeedItemHeroOffer.offer?.cashBack?.offersRewardsInNonFiatCurrency() == true
            )

            if (activated) {
                boostToggle.bindAsCashBack(
                    cashBack = contentFeedItemHeroOffer.offer!!.cashBack!!,
                    activationId = contentFeedItemHeroOffer.offer!!.activationDetails!!.activationId
                )
            } else {
                // The run receiver is captured here because inside the anonymous BoostListener,
                // this would refer to the listener object instead.
                val details = this
                boostToggle.bindAsBoostable(
                    cashBack = contentFeedItemHeroOffer.offer!!.cashBack!!,
                    activationId = contentFeedItemHeroOffer.offer!!.activationDetails!!.activationId,
                    cashBackBefore = contentFeedItemHeroOffer.offer!!.activationDetails!!.before,
                    expiration = contentFeedItemHeroOffer.offer?.expiration,
                    listener = object : BoostToggle.BoostListener { override fun onBoostStarted() = listener.onBoost(details) }
                )
            }

            true
        } ?: run {
            boostToggle.gone()
            false
        }
    }

    /**
     * Both amounts are hidden when the toggle is shown or the details are null. Fixed details take
     * priority over range details. For a fixed pair such as (old, new), old goes to the
     * struck-through base view and new to the total. A null first value hides the base view.
     */
    private fun bindCashback(activationToggleVisible: Boolean, cashBackRepresentableDetails: CashBackRepresentableDetails?) {
        val fixedCashBackDetails = cashBackRepresentableDetails?.cashBackFixedDetails
        val rangeCashBackDetails = cashBackRepresentableDetails?.cashBackRangeDetails

        if (activationToggleVisible || cashBackRepresentableDetails == null) {
            cashBackTotalView.gone()
            cashBackBaseTotalView.gone()
        } else {
            when {
                fixedCashBackDetails != null -> {
                    with(fixedCashBackDetails.cashBackDisplayBeforeAndActive) {
                        first?.let {
                            cashBackBaseTotalView.visible()
                            cashBackBaseTotalView.text = it
                        } ?: run {
                            cashBackBaseTotalView.gone()
                        }
                        cashBackTotalView.visible()
                        cashBackTotalView.text = second
                    }
                }

                rangeCashBackDetails != null -> {
                    cashBackTotalView.visible()
                    cashBackBaseTotalView.visible()
                    // The range minimum lands in the base view, so it is also drawn struck through
                    // because of the flag set in init.
                    cashBackBaseTotalView.text = rangeCashBackDetails.min.getDetailsDisplay()
                    cashBackTotalView.text = rangeCashBackDetails.max.getDetailsDisplay(false)
                }

                else -> {
                    cashBackTotalView.gone()
                    cashBackBaseTotalView.gone()
                }
            }
        }
    }

    /**
     * Each view is shown exactly when its text is non-null, so an empty string still leaves the
     * view visible.
     */
    private fun bindDescriptionAndTertiaryTitle(description: String?, tertiaryTitle: String?) {
        description?.let {
            descriptionView.visible()
            descriptionView.text = it
        } ?: run {
            descriptionView.gone()
        }

        tertiaryTitle?.let {
            tertiaryTitleView.visible()
            tertiaryTitleView.text = it
        } ?: run {
            tertiaryTitleView.gone()
        }
    }

    /**
     * Expiration and cashback are both null when the offer is null, and the pill receives them as
     * they are.
     */
    private fun bindPill(contentFeedItemHeroOffer: SectionContentItem.ContentFeedItemHeroOffer) {
        formattedDateTimePillView.bindExpirationAndModifier(
            offerExpiration = contentFeedItemHeroOffer.offer?.expiration,
            expirationFormat = FormattedDateTimePillView.ExpirationFormat.BRAND_DETAILS,
            cashBackRepresentableDetails = contentFeedItemHeroOffer.offer?.cashBack,
            modifierFormat = FormattedDateTimePillView.ModifierFormat.SHORT
        )
    }

    private fun bindPoweredByDoshMessage(displayPoweredByMessage: Boolean) {
        when (displayPoweredByMessage) {
            true -> poweredByDoshMessage.visible()
            false -> poweredByDoshMessage.gone()
        }
    }

    private fun bindRules(contentFeedItemHeroOffer: SectionContentItem.ContentFeedItemHeroOffer, activated: Boolean) {
        // beginDelayedTransition records the container's current state, so it must run before
        // removeAllViews for the old rows to fade out as the new ones fade in.
        TransitionSet()
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .addTransition(Fade(Fade.OUT))
            .addTransition(Fade(Fade.IN))
            .apply {
                TransitionManager.beginDelayedTransition(rulesContainer, this)
            }

        // An activable rule is dropped while not activated. For example, with rules [activable,
        // plain] and activated false, only the plain rule shows, and once activated both show.
        // Null rules give an empty list, which leaves the container empty.
        val displayRules = contentFeedItemHeroOffer.rules?.filterNot { rule -> rule.activable && !activated } ?: emptyList()
        rulesContainer.removeAllViews()

        displayRules.forEach { rule ->
            val ruleBinding = RuleBinding.inflate(layoutInflater, rulesContainer, false)
            rulesContainer.addView(ruleBinding.root)

            ruleBinding.icon.setImageBase64(rule.icon)
            ruleBinding.title.text = rule.title
            ruleBinding.title.setTextColor { darkText }
            ruleBinding.title.setTypeface(PoweredByDoshFontStyle.Medium)
            ruleBinding.description.text = rule.description
            ruleBinding.description.setTypeface(PoweredByDoshFontStyle.Medium)
        }
    }

    /**
     * A null title hides both views even when an icon is supplied, so the icon is only shown next
     * to a title.
     */
    private fun bindTitleAndTitleIcon(titleText: String?, titleIconBase64: Base64Image?) {
        when {
            titleText == null -> {
                titleView.gone()
                titleIconView.gone()
            }

            titleIconBase64 == null -> {
                titleView.visible()
                titleIconView.gone()
                titleView.text = titleText
            }

            else -> {
                titleView.visible()
                titleIconView.visible()
                titleView.text = titleText
                titleIconView.setImageBase64(titleIconBase64)
            }
        }
    }

    /**
     * Returns null before any item is bound, otherwise one impression built from the last bound
     * item's id and analytics under the content feed view event name.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.run {
            listOf(
                ImpressionMetadata(
                    id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    analytics
                )
            )
        }
    }

    /**
     * bindActivationDetails must run before bindCashback, because its result hides the amounts
     * whenever the toggle is shown. The action button's click forwards the clicked value together
     * with this item's analytics.
     */
    override fun bind(wrapperItem: FeedItemWrapper.HeroOffer, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val sectionContentFeedItem = wrapperItem.item
        val activationDetailsVisible = bindActivationDetails(sectionContentFeedItem, wrapperItem.activated, listener)
        bindCashback(activationDetailsVisible, sectionContentFeedItem.offer?.cashBack)
        bindTitleAndTitleIcon(sectionContentFeedItem.title, sectionContentFeedItem.titleIconBase64)
        bindDescriptionAndTertiaryTitle(sectionContentFeedItem.description, sectionContentFeedItem.tertiaryTitle)
        iconActionButton.bind(sectionContentFeedItem.actionButton) { listener.onFeedItemActionClicked(it, sectionContentFeedItem.analytics) }
        bindPill(sectionContentFeedItem)
        bindRules(sectionContentFeedItem, wrapperItem.activated)
        bindPoweredByDoshMessage(wrapperItem.displayPoweredByMessage)
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): HeroOfferViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val view = layoutInflater.inflate(Layouts.heroOffer, parent, false)
            return HeroOfferViewHolder(view)
        }
    }
}
