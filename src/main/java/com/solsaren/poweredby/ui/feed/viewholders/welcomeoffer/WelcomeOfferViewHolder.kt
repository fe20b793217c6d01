/*
 * Renders a welcome-offer feed card: a countdown to expiry, then either a scrolling carousel of
 * offer logos or one selected offer, plus an optional button and formatted sub-text. Each bind
 * shows one set of views and hides the other in every branch, so a recycled holder keeps nothing
 * from its previous item. Clicks go to the FeedListener deep-link and embedded-URL callbacks, and
 * the end of the countdown reports the model id through onFeedSectionExpired. The timer is
 * cancelled on both bind and recycle, and impressions come from the logos view.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.BrandHeaderTitleTimerPillStyle
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.utils.DateTimeProvider

import java.util.concurrent.TimeUnit

import s7.Layouts

import x7.WelcomeOfferBinding

class WelcomeOfferViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.WelcomeOffer, FeedListener>(itemView) {

    /**
     * The child views are looked up once here and reused by every later bind.
     */
    private val binding = WelcomeOfferBinding.bind(itemView)
    private val countdownView = binding.countDown
    private val logosView = binding.logosView
    private val logosViewOverlay = binding.logosViewOverlay
    private val button = binding.button
    private val selectedOffer = binding.selectedOffer.root
    private val selectedOfferLogo = binding.selectedOffer.welcomeOfferBrandLogo
    private val selectedOfferName = binding.selectedOffer.welcomeOfferBrandName
    private val selectedOfferCashBack = binding.selectedOffer.welcomeOfferCashBackAmount
    private val selectedOfferStrikeCashBack = binding.selectedOffer.welcomeOfferCashBackStrikeAmount
    private val subText = binding.subText

    /**
     * These styles do not depend on the item, so they are set once per holder rather than on each
     * bind.
     */
    init {
        countdownView.setTypeface(PoweredByDoshFontStyle.Medium)
        subText.setTextColor { darkGray }
        subText.setTypeface(PoweredByDoshFontStyle.Regular)
        button.applyStyle(PrimaryButtonStyle())
        countdownView.applyStyle(BrandHeaderTitleTimerPillStyle)
    }

    private fun bindLogos(uiModel: WelcomeOfferUiModel, listener: FeedListener) {
        logosView.setOffers(uiModel.offers)
        logosView.setImpressionTrackerListener(listener)
        logosView.startAutoScroll()

        // The overlay and the main button open the same buttonAction.
        logosViewOverlay.setOnClickListener {
            listener.onDeepLinkAction(uiModel.buttonAction)
        }
    }

    private fun bindSelectedOffer(offer: WelcomeOfferDetails, listener: FeedListener) {
        selectedOffer.visible()
        selectedOfferLogo.loadLogo(offer.image)
        selectedOfferName.text = offer.title
        selectedOfferCashBack.text = offer.cashBack?.modifier?.cashBack?.getDetailsDisplay()
        selectedOfferStrikeCashBack.text = offer.cashBack?.getDetailsDisplay(false)
        // OR-ing the flag keeps it set without clearing others, so repeated binds leave the text
        // struck through.
        selectedOfferStrikeCashBack.paintFlags = selectedOfferStrikeCashBack.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        selectedOffer.setOnClickListener {
            listener.onDeepLinkAction(offer.action)
        }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        return logosView.visibleImpressions
    }

    override fun recycle() {
        countdownView.cancel()
        super.recycle()
    }

    override fun bind(wrapperItem: FeedItemWrapper.WelcomeOffer, listener: FeedListener) {
        // The base class bind runs first so impression tracking is set up before the views change.
        super.bind(wrapperItem, listener)

        // Notifies the listener once the offer countdown runs out
        val onFinishListener = {
            listener.onFeedSectionExpired(wrapperItem.uiModel.id)
        }
        // Any timer left from a previous item is stopped first, so it cannot report that item's id
        // as expired on this card.
        countdownView.cancel()
        wrapperItem.uiModel.expiration?.let {
            // Time left is expiry minus now in epoch milliseconds, e.g. expiry at 10:00:30 and now
            // 10:00:00 gives 30000.
            val remainingMillis = it.toDate().time - DateTimeProvider.currentDateTime.toDate().time
            countdownView.visible()
            // The `!!` throws if CountDownNotifier has no ticker for seconds.
            countdownView.start(
                remainingMillis,
                CountDownNotifier.getTicks(TimeUnit.SECONDS)!!,
                true,
                onFinishListener,
                hideOnFinish = true
            )
        } ?: run {
            countdownView.gone()
        }

        // Inside this let, `selectedOffer` is the model's offer. In the run branch below, it is
        // the card view field.
        wrapperItem.uiModel.selectedOffer?.let { selectedOffer ->
            bindSelectedOffer(selectedOffer, listener)
            // Auto-scroll is stopped when the carousel is hidden.
            logosView.stopAutoScroll()
            logosView.gone()
        } ?: run {
            bindLogos(wrapperItem.uiModel, listener)
            logosView.visible()
            selectedOffer.gone()
        }

        button.apply {
            // With no button text, the button is hidden and no click handler is set.
            wrapperItem.uiModel.buttonText?.let {
                visible()
                text = it
                setOnClickListener {
                    listener.onDeepLinkAction(wrapperItem.uiModel.buttonAction)
                }
            } ?: run {
                gone()
            }
        }

        subText.apply {
            wrapperItem.uiModel.subText?.let {
                visible()
                // Links inside the formatted sub-text are sent to the listener as embedded URL
                // clicks.
                setFormattedText(it, linkClickCallback = { url -> listener.onEmbeddedURLClicked(url) })
            } ?: run {
                gone()
            }
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): WelcomeOfferViewHolder {
            // The view is inflated unattached (`false`) because RecyclerView attaches item views
            // itself.
            val itemView = layoutInflater.inflate(Layouts.welcome_offer, parent, false)
            return WelcomeOfferViewHolder(itemView)
        }
    }
}
