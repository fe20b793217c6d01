/*
 * Renders a feed card where the user drags a slider across a spend range and sees the cash back
 * that spend would earn for the selected offer. bind sets up an optional offer picker, turns the
 * offer's min, max and initial spend into whole-unit slider positions, picks a starting progress,
 * and installs a listener that refreshes the spend and cash back labels on every move. Slider
 * progress is an offset above the minimum spend, so each calculation adds the minimum back before
 * formatting. On release, or when the wrapper carries sliderProgressFromModal, trackOnSliderStop
 * reports spend and reward to the FeedListener.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.forms.DoshFormField
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.BuildConfig
import dosh.core.SectionContentItem.ContentFeedItemCashBackCalculator
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.FormattedText
import dosh.core.model.MoneyDetails
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import s7.R
import x7.CashBackCalculatorBinding

class CashBackCalculatorViewHolder(itemView: View) :
    ImpressionTrackingViewHolder<FeedItemWrapper.CashBackCalculator, FeedListener>(itemView) {
    companion object {
        /**
         * Inflates with attachToRoot false, so the parent is used only for layout params and the
         * RecyclerView attaches the view itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CashBackCalculatorViewHolder {
            return CashBackCalculatorViewHolder(
                layoutInflater.inflate(
                    R.layout.o0,
                    parent,
                    false
                )
            )
        }
    }

    private val binding = CashBackCalculatorBinding.bind(itemView)
    val offerFormField: DoshFormField = binding.offer
    val offerOverlayView = binding.offerOverlay
    val spendTextView: TextView = binding.spend
    val cashBackTextView: TextView = binding.cashBack
    val seekBarView: AppCompatSeekBar = binding.seekBar
    val minTextView: TextView = binding.min
    val maxTextView: TextView = binding.max
    val disclaimerTextView: TextView = binding.disclaimer

    ///////////////////////////////////////////////////////////////////////////
    // Init
    ///////////////////////////////////////////////////////////////////////////

    init {
        spendTextView.setTextColor { primary }
        spendTextView.setTypeface(PoweredByDoshFontStyle.Bold)
        cashBackTextView.setTextColor { primary }
        cashBackTextView.setTypeface(PoweredByDoshFontStyle.Bold)

        minTextView.setTypeface(PoweredByDoshFontStyle.Regular)
        maxTextView.setTypeface(PoweredByDoshFontStyle.Regular)

        disclaimerTextView.setTextColor { primary }
        disclaimerTextView.setTypeface(PoweredByDoshFontStyle.Regular)

        // Replaces the seek bar's default thumb with the drawable built by
        // PoweredByDoshIconFactory for this context.
        seekBarView.thumb = PoweredByDoshIconFactory.getSeekbarThumbBackground(itemView.context)
    }

    // Offers without fixed cash back details count as 100%.
    private fun getCashBackPercentage(offer: ContentFeedItemCashBackCalculator.Offer): Float =
        (offer.cashBack.cashBackFixedDetails as? CashBackRepresentableDetails.CashBackFixedDetails.CashBackPercentageDetails)?.let { it.visibleRate / 10000f }
            ?: 1f

    /**
     * Formats with US locale conventions but the given currency, so the symbol follows
     * currencyCode. Fraction digits default to the currency's own count when none are passed. For
     * example, 12.5 with 0 digits and HALF_UP gives "$13" for USD. An unknown currency code makes
     * Currency.getInstance throw IllegalArgumentException, and the result is then an empty string.
     */
    private fun getFormattedAmount(
        currencyCode: String,
        amount: Float,
        maximumFractionDigits: Int? = null
    ): String {
        return try {
            val currency = Currency.getInstance(currencyCode)
            NumberFormat.getCurrencyInstance(Locale.US).apply {
                this.maximumFractionDigits = maximumFractionDigits ?: currency.defaultFractionDigits
                this.currency = currency
                this.roundingMode = RoundingMode.HALF_UP
            }.format(amount)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Converts a scaled money amount into whole units for the slider, dropping any fraction. For
     * example, amount 2550 with scaleFactor 100 gives 25.
     */
    private fun moneyDetailsToSeekBarValue(moneyDetails: MoneyDetails) =
        (moneyDetails.amount / moneyDetails.scaleFactor).toInt()

    /**
     * progress is relative to minValue, so the shown spend is their sum. For example, min 10 and
     * progress 40 give a spend of 50. At a 0.05 rate the reward is 2.5, shown with the currency's
     * default digits as "$2.50".
     */
    internal fun updateSpendAndCashBack(
        progress: Int,
        minValue: Int,
        offer: ContentFeedItemCashBackCalculator.Offer
    ) {
        val currencyCode = offer.minSpend.currency
        val cashRate = getCashBackPercentage(offer)
        val amount = (progress + minValue).toFloat()
        // The spend label always shows whole units, while the reward label keeps the currency's
        // usual fraction digits.
        val maximumFractionDigits = 0

        val formattedAmount = getFormattedAmount(currencyCode, amount, maximumFractionDigits)
        spendTextView.text = spendTextView.context.getString(R.string.x, formattedAmount).run {
            SpannableString(this).apply {
                // Both spans cover the last formattedAmount.length characters, so the string
                // resource must end with the formatted amount. An empty format result yields
                // zero-length spans.
                setSpan(UnderlineSpan(), length - formattedAmount.length, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(PoweredByDoshTheme.getPoweredByDoshTheme(itemView.context).palette.primary.nativeColor),
                    length - formattedAmount.length,
                    length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val formattedRewardAmount = getFormattedAmount(currencyCode, amount * cashRate)
        cashBackTextView.text = spendTextView.context.getString(
            R.string.v,
            formattedRewardAmount
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // ImpressionTrackingViewHolder
    ///////////////////////////////////////////////////////////////////////////
    override fun getVisibleImpressions() = lastWrapperItem?.item?.let {
        // Reports a single impression built from the last bound item's id and analytics; when
        // nothing has been bound yet the result is null.
        listOf(ImpressionMetadata(it.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics))
    }

    /**
     * Works in whole units, then multiplies by initialSpend.scaleFactor to report scaled values.
     * For example, progress 40 above a min of 10 gives amount 50. With scaleFactor 100 the spend
     * reported is 5000. At rate 0.05 the cash back is 250, truncated by toInt, formatted as
     * "$2.50".
     */
    fun trackOnSliderStop(offer: ContentFeedItemCashBackCalculator.Offer, progress: Int, listener: FeedListener) {
        val currencyCode = offer.minSpend.currency
        val cashRate = getCashBackPercentage(offer)
        val amount = progress + moneyDetailsToSeekBarValue(offer.minSpend)

        val cashBackRate = (cashRate * amount * offer.initialSpend.scaleFactor).toInt()
        val formattedSpentAmount = getFormattedAmount(currencyCode, amount.toFloat(), 0)
        val formattedCashBackAmount = getFormattedAmount(currencyCode, amount * cashRate)

        listener.onCashBackCalculatorSliderProgressStopped(
            offer,
            amount * offer.initialSpend.scaleFactor,
            formattedSpentAmount,
            cashBackRate,
            formattedCashBackAmount
        )
    }

    /**
     * Assigned on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener

    override fun bind(wrapperItem: FeedItemWrapper.CashBackCalculator, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val item = wrapperItem.item
        val selectedOffer = wrapperItem.selectedOffer
        // The offer picker appears only when there is more than one offer; otherwise both the
        // field and its overlay are removed from layout.
        if (wrapperItem.item.offers.size > 1) {
            offerFormField.visible()
            offerFormField.setDropDown(true)
            offerFormField.setAlwaysActivated(true)
            offerFormField.setHint(item.title.orEmpty())
            offerFormField.text = selectedOffer.title.orEmpty()
            // Keeps the inner text field read-only and unfocusable, so the field only displays the
            // choice and taps are handled through the overlay's click listener.
            offerFormField.findViewById<EditText>(R.id.editText)?.let { editText ->
                editText.isEnabled = false
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
                editText.setSingleLine()
            }

            offerOverlayView.visible()
            offerOverlayView.setOnClickListener {
                listener.onCashBackCalculatorChooseOfferClicked(
                    item.title,
                    selectedOffer,
                    item.offers
                )
            }
        } else {
            offerFormField.gone()
            offerOverlayView.gone()
        }

        with(seekBarView) {
            val minValue = moneyDetailsToSeekBarValue(selectedOffer.minSpend)
            // The slider range starts at zero, so max is the spread between max and min spend. For
            // example, min 10 and max 100 give max 90.
            max = moneyDetailsToSeekBarValue(selectedOffer.maxSpend) - minValue
            // Detaches the previous listener before progress is set below. Otherwise a recycled
            // holder's old listener would recompute labels with the previous offer and minimum.
            setOnSeekBarChangeListener(null)

            val sliderProgress = wrapperItem.sliderProgress
            val sliderProgressFromModal = wrapperItem.sliderProgressFromModal
            // An explicit sliderProgress wins, then sliderProgressFromModal, then the initial
            // spend as an offset. For example, initial 25 with min 10 gives progress 15.
            val newProgress = when {
                sliderProgress != null -> {
                    sliderProgress
                }
                sliderProgressFromModal != null -> {
                    // A modal value is reported as a slider stop each time bind runs with it set
                    // and with no sliderProgress.
                    trackOnSliderStop(selectedOffer, sliderProgressFromModal, listener)
                    sliderProgressFromModal
                }
                else ->
                    moneyDetailsToSeekBarValue(selectedOffer.initialSpend) - minValue
            }
            progress = newProgress
            // Reads the progress property back rather than using newProgress, so the labels use
            // the value after the seek bar clamps it to 0..max.
            updateSpendAndCashBack(progress, minValue, selectedOffer)

            onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so programmatic progress changes also refresh the
                    // labels.
                    updateSpendAndCashBack(progress, minValue, selectedOffer)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    trackOnSliderStop(selectedOffer, this@with.progress, listener)
                }
            }
            setOnSeekBarChangeListener(onSeekBarChangeListener)
        }

        spendTextView.setOnClickListener {
            listener.onCashBackCalculatorSpendAmountClicked(
                selectedOffer
            )
        }

        minTextView.text = selectedOffer.minSpend.display
        maxTextView.text = selectedOffer.maxSpend.display
        // The disclaimer link color follows the theme's primary color in SDK builds and a fixed
        // blue otherwise.
        val color = if (BuildConfig.IS_SDK) {
            PoweredByDoshTheme.getPoweredByDoshTheme(itemView.context).palette.primary.nativeColor
        } else {
            PoweredByDoshCommonColors.BLUE.nativeColor
        }

        // The disclaimer string fills both FormattedText arguments; a null disclaimer passes null,
        // and tapped links are sent to the listener.
        disclaimerTextView.setFormattedText(
            item.disclaimer?.let { FormattedText(it, it) },
            color
        ) { url -> listener.onEmbeddedURLClicked(url) }
    }
}
