/*
 * A ConstraintLayout that inflates a feed card layout and styles its child views once in the
 * constructor. It then fills those views through one of two bind overloads. The
 * ContentFeedItemCard overload can show the subtitle as a promotion with a struck-through original
 * value. The TimeBasedCard overload uses the cash-back amplified details to pick opacity and to
 * choose between a running countdown, a static timer text or nothing. Both overloads first cancel
 * the countdown, hide the timer views and restore full opacity, so nothing from an earlier bind
 * stays on screen when the same view is bound again.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.applyDescriptor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.styles.BrandHeaderTitleTimerPillStyle
import com.solsaren.poweredby.ui.common.styles.FeedLockedStyle
import com.solsaren.poweredby.ui.common.textviews.CountDownView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.utils.BorderUtil
import com.solsaren.poweredby.ui.utils.CustomTypeFaceSpan

import dosh.core.SectionContentItem
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.extensions.isSDK
import dosh.core.extensions.timeToEnd
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedCountDown
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedTimeRange
import dosh.core.model.FormattedText
import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshFontStyle.Bold
import dosh.core.theme.PoweredByDoshFontStyle.Medium
import dosh.core.theme.PoweredByDoshTheme

import java.util.concurrent.TimeUnit

import s7.h_2 as ColorIds
import s7.q_2 as StringIds

import x7.FeedCardItemBinding

class CardItemView : ConstraintLayout {

    /**
     * These child views come from the inflated binding and are assigned in each constructor, so
     * both constructors must repeat the same setup for every val to be initialised.
     */
    private val imageView: ImageView
    private val imageViewBorder: View
    private val imageViewBorderTextView: TextView
    private val titleView: TextView
    private val subtitleView: TextView
    private val tertiaryTitleView: TextView
    private val lockedView: TextView
    private val descriptorView: TextView
    private val instantOfferLogoView: ImageView
    private val countdownView: CountDownView
    private val timerDescriptionView: TextView

    constructor(context: Context) : super(context) {
        // The card layout is inflated with this view as parent, and its root is then given
        // wrap_content size in both directions.
        val binding = FeedCardItemBinding.inflate(LayoutInflater.from(context), this)
        binding.root.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        makeItFocusable()

        imageView = binding.image
        imageViewBorder = binding.borderView
        imageViewBorderTextView = binding.borderText
        imageViewBorderTextView.setTypeface(Bold)

        titleView = binding.title
        titleView.setTypeface(Medium)

        subtitleView = binding.subtitle
        subtitleView.setTextColor { primary }
        subtitleView.setTypeface(Bold)

        tertiaryTitleView = binding.tertiaryTitleText
        tertiaryTitleView.setTextColor { interactive }
        tertiaryTitleView.setTypeface(Medium)

        lockedView = binding.lockedView
        lockedView.applyStyle(FeedLockedStyle)

        descriptorView = binding.descriptor
        descriptorView.setTextColor { primary }
        descriptorView.setTypeface(Bold)

        instantOfferLogoView = binding.instantOfferLogo

        countdownView = binding.countDown
        countdownView.applyStyle(BrandHeaderTitleTimerPillStyle)

        timerDescriptionView = binding.timerDescription
        timerDescriptionView.setTextColor { primary }
        timerDescriptionView.setTypeface(Bold)

        // Turning off clipping for children and padding lets child drawing extend past this view's
        // bounds.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * This constructor is used when the view is inflated from XML, and it repeats the programmatic
     * constructor's setup step for step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val binding = FeedCardItemBinding.inflate(LayoutInflater.from(context), this)
        binding.root.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        makeItFocusable()

        imageView = binding.image
        imageViewBorder = binding.borderView
        imageViewBorderTextView = binding.borderText
        imageViewBorderTextView.setTypeface(Bold)

        titleView = binding.title
        titleView.setTypeface(Medium)

        subtitleView = binding.subtitle
        subtitleView.setTextColor { primary }
        subtitleView.setTypeface(Bold)

        tertiaryTitleView = binding.tertiaryTitleText
        tertiaryTitleView.setTextColor { interactive }
        tertiaryTitleView.setTypeface(Medium)

        lockedView = binding.lockedView
        lockedView.applyStyle(FeedLockedStyle)

        descriptorView = binding.descriptor
        descriptorView.setTextColor { primary }
        descriptorView.setTypeface(Bold)

        instantOfferLogoView = binding.instantOfferLogo

        countdownView = binding.countDown
        countdownView.applyStyle(BrandHeaderTitleTimerPillStyle)

        timerDescriptionView = binding.timerDescription
        timerDescriptionView.setTextColor { primary }
        timerDescriptionView.setTypeface(Bold)

        clipChildren = false
        clipToPadding = false
    }

    companion object {
        /**
         * The radius is passed to BorderUtil.bindBorder in the first bind overload.
         */
        private const val BORDER_RADIUS = 6
        /**
         * NON_ALPHA draws views fully opaque, while ALPHA dims them to 30% opacity for locked-out
         * or inactive amplified states.
         */
        const val NON_ALPHA = 1f
        const val ALPHA = 0.3f
    }

    /**
     * Only the image, title, subtitle and instant-offer logo are dimmed, so the tertiary title,
     * descriptor, locked label and timer views keep their own opacity.
     */
    private fun bindAlpha(alpha: Float) {
        imageView.alpha = alpha
        titleView.alpha = alpha
        subtitleView.alpha = alpha
        instantOfferLogoView.alpha = alpha
    }

    /**
     * Reached only from the type dispatch in bindCashBackAmplifiedDetails, so the argument is
     * non-null there. The countdown runs from the interval's time to end and ticks in seconds, and
     * the !! throws if CountDownNotifier returns no ticks.
     */
    private fun bindCashBackAmplifiedCountDown(cashBackAmplifiedCountDown: CashBackAmplifiedCountDown?) {
        countdownView.visible()
        timerDescriptionView.gone()
        if (cashBackAmplifiedCountDown != null) {
            countdownView.start(
                    cashBackAmplifiedCountDown.interval.timeToEnd(),
                    CountDownNotifier.getTicks(TimeUnit.SECONDS)!!,
                    true)
        } else {
            countdownView.gone()
        }
    }

    /**
     * A null details value dims the card. Otherwise STARTED gives full opacity and every other
     * state dims it; for example, an UPCOMING time range ends at alpha 0.3 with its text shown in
     * timerDescriptionView.
     */
    private fun bindCashBackAmplifiedDetails(cashBackAmplifiedDetails: CashBackAmplifiedDetails?) {
        if (cashBackAmplifiedDetails != null) {
            bindAlpha(getAlpha(cashBackAmplifiedDetails.state))
            // FINISHED returns before the type dispatch, so a finished countdown never starts and
            // a finished range shows no text.
            if (cashBackAmplifiedDetails.state == AmplifiedState.FINISHED) {
                countdownView.gone()
                timerDescriptionView.gone()
                return
            }
            // Any other subtype leaves both timer views hidden, as the bind overload already hid
            // them.
            when (cashBackAmplifiedDetails) {
                is CashBackAmplifiedCountDown -> bindCashBackAmplifiedCountDown(cashBackAmplifiedDetails)
                is CashBackAmplifiedTimeRange -> bindCashBackAmplifiedTimeRange(cashBackAmplifiedDetails)
                else -> Unit
            }
        } else {
            bindAlpha(ALPHA)
        }
    }

    /**
     * Before UPCOMING, the description goes into the plain text view. In any other state it is
     * placed as static text in the countdown pill, which is made visible but not started.
     */
    private fun bindCashBackAmplifiedTimeRange(cashBackAmplifiedTimeRange: CashBackAmplifiedTimeRange?) {
        val description = cashBackAmplifiedTimeRange?.getDescription(context.applicationContext)
        if (cashBackAmplifiedTimeRange?.state == AmplifiedState.UPCOMING) {
            countdownView.gone()
            timerDescriptionView.visible()
            timerDescriptionView.text = description
        } else {
            countdownView.visible()
            timerDescriptionView.gone()
            countdownView.text = description
        }
    }

    /**
     * The icon drawable is fetched from the factory on every bind that needs it rather than being
     * cached.
     */
    private fun bindInstantOffer(instantOffer: Boolean) {
        if (instantOffer) {
            instantOfferLogoView.setImageDrawable(PoweredByDoshIconFactory.getInstantOfferIcon(instantOfferLogoView.context))
            instantOfferLogoView.visible()
        } else {
            instantOfferLogoView.gone()
        }
    }

    /**
     * A null logo clears the bitmap so the previous card's image does not remain on this view.
     */
    private fun bindLogo(logo: Image?) {
        if (logo != null) {
            imageView.setAccessibilityText(logo.accessibilityText)
            Glide.with(imageView).load(logo.url)
                    .apply(RequestOptions().setScaleMode(logo.scalingMode))
                    .into(imageView)
        } else {
            imageView.setImageBitmap(null)
        }
    }

    private fun bindSubtitle(formattedText: FormattedText?) {
        if (formattedText != null) {
            subtitleView.visible()
            subtitleView.setFormattedText(formattedText)
        } else {
            subtitleView.gone()
        }
    }

    /**
     * Builds "original discounted label" as one spanned string. For example, original "5%",
     * discounted "10%" and a null label give spans [0,2) and [2,7+label length).
     */
    private fun bindSubtitleAsPromotion(originalValue: String, discountedValue: String, customLabel: String?) {
        val subtitle = SpannableStringBuilder()
        var s = subtitle.length
        subtitle.append(originalValue)
        var e = subtitle.length
        // The first range is struck through, bold and in the theme's primary color. With
        // INCLUSIVE_EXCLUSIVE, text inserted at the range start joins the span and text at its end
        // does not.
        subtitle.setSpan(StrikethroughSpan(), s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.setSpan(CustomTypeFaceSpan(Bold.toTypeface(context)), s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val forgroundColorSpan = ForegroundColorSpan(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor)
        subtitle.setSpan(forgroundColorSpan, s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The second range starts at the space before the discounted value, so the spaces and the
        // label share its bold gray styling.
        s = subtitle.length
        subtitle.append(" $discountedValue ")
        // When no custom label is given, the promo_percent_off string resource is used instead.
        subtitle.append(customLabel ?: context.getText(StringIds.promo_percent_off).toString())
        e = subtitle.length
        subtitle.setSpan(CustomTypeFaceSpan(Bold.toTypeface(context)), s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.setSpan(ForegroundColorSpan(resources.getColor(ColorIds.gray_100)), s, e, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        subtitleView.text = subtitle
    }

    private fun bindTertiaryTitle(text: String?) {
        if (text != null) {
            tertiaryTitleView.visible()
            tertiaryTitleView.text = text
        } else {
            tertiaryTitleView.gone()
        }
    }

    /**
     * A null text clears the title rather than hiding the view.
     */
    private fun bindTitle(text: String?) {
        titleView.text = text
    }

    private fun getAlpha(state: AmplifiedState): Float =
            when (state) {
                AmplifiedState.STARTED -> NON_ALPHA
                else -> ALPHA
            }

    /**
     * Resets the border, timer views and opacity first, then the lock state, then the text fields,
     * then the image and click target. When locked, the subtitle text is still set but stays
     * hidden.
     */
    fun bind(item: SectionContentItem.ContentFeedItemCard, instantOffersIconFeatureAllowed: Boolean, locked: Boolean, listener: FeedListener) {
        BorderUtil.bindBorder(item.border, imageViewBorder, imageViewBorderTextView, radius = BORDER_RADIUS)

        countdownView.gone()
        timerDescriptionView.gone()
        countdownView.cancel()

        bindAlpha(NON_ALPHA)

        if (locked) {
            lockedView.visible()
            subtitleView.gone()
        } else {
            lockedView.gone()
            subtitleView.visible()
        }
        titleView.text = item.title
        when {
            // The promotion subtitle is used only when the fixed cash-back modifier is a
            // CashBackAmplifiedCountDown and isSDK() is false; every other case shows
            // item.subtitle as plain text.
            item.itemCashBack?.cashBackFixedDetails != null &&
                    item.itemCashBack?.cashBackFixedDetails!!.modifier is CashBackAmplifiedCountDown &&
                    !isSDK() -> {
                item.itemCashBack?.cashBackFixedDetails!!.apply {
                    // getDetailsDisplay(false) supplies the struck-through value and the
                    // no-argument result supplies the discounted value, with the details' own
                    // label.
                    bindSubtitleAsPromotion(getDetailsDisplay(false), getDetailsDisplay(), label)
                }
            }
            else -> subtitleView.text = item.subtitle
        }
        bindTertiaryTitle(item.tertiaryTitle)
        // Unlike bindLogo, there is no null branch here, so the card image is always requested
        // from Glide.
        imageView.setAccessibilityText(item.cardImage.accessibilityText)
        Glide.with(imageView).load(item.cardImage.url)
                .apply(RequestOptions().setScaleMode(item.cardImage.scalingMode))
                .into(imageView)
        // The descriptor is applied here, while the TimeBasedCard overload hides it.
        descriptorView.applyDescriptor(item.descriptor)
        // The icon appears only when the item is an instant offer and the caller allows the
        // feature.
        bindInstantOffer(item.isInstantOffer && instantOffersIconFeatureAllowed)

        // The click listener is set only when the item has an action, and cleared otherwise.
        item.action?.let { action ->
            setOnClickListener {
                // The click passes both the action and the item's analytics to the listener.
                listener.onFeedItemActionClicked(action, item.analytics)
            }
        } ?: setOnClickListener(null)
    }

    /**
     * determinateState runs before anything is read from the wrapper, so whatever it updates is in
     * place for the locked flag and the item fields read below.
     */
    fun bind(wrapperItem: FeedItemWrapper.SectionItem.TimeBasedCard) {
        wrapperItem.determinateState()
        // Stops a countdown left running from an earlier bind and hides both timer views;
        // bindCashBackAmplifiedDetails shows them again when needed.
        countdownView.cancel()
        countdownView.gone()
        timerDescriptionView.gone()
        // This card type never shows the descriptor, and nothing in this overload makes it visible
        // again.
        descriptorView.gone()

        // Full opacity here is only a default; bindCashBackAmplifiedDetails at the end may dim the
        // card again.
        bindAlpha(NON_ALPHA)

        if (wrapperItem.locked) {
            lockedView.visible()
            subtitleView.gone()
        } else {
            lockedView.gone()
            subtitleView.visible()
        }

        wrapperItem.item.apply {
            bindTitle(title)
            // A locked card skips bindSubtitle, because bindSubtitle would make the subtitle
            // visible again.
            if (!wrapperItem.locked) bindSubtitle(formattedSubtitle)
            bindTertiaryTitle(tertiaryTitle)
            bindLogo(logo)
            bindInstantOffer(hasInstantOffer && wrapperItem.instantOffersIconFeatureAllowed)
            // A null modifier dims the card to ALPHA with no timer shown, while a non-null one
            // drives both opacity and the timer views.
            bindCashBackAmplifiedDetails(cashBack.cashBackFixedDetails?.modifier)
        }
    }
}
