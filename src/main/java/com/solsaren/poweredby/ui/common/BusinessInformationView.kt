/*
 * Shows one location's address, phone number, cash-back offer, hours of operation and supported
 * cards in a vertical layout inflated from a generated binding. The init block styles the child
 * views once and wires up the taps. bind must then store the location and the dial callback,
 * because the address and phone tap handlers read them later and do nothing until bind has run.
 * Tapping the address opens navigation in the maps app, and tapping the phone passes a DialPhone
 * to the caller. Single taps on the address, and clicks on the view itself, flip the hours panel
 * between expanded and collapsed.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.brand.cards.BrandDetailsSupportedCardsAdapter
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel.LocationInfo
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.events.DialPhone
import dosh.core.BuildConfig
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import s7.Strings
import x7.BusinessInformationBinding
import java.util.Locale

class BusinessInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly under this LinearLayout.
     */
    private val binding = BusinessInformationBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until bind runs; the map and dial handlers skip their work while it is null.
     */
    private var locationInfo: LocationInfo? = null
    /**
     * Receives the DialPhone built when the phone number is tapped; each bind replaces it.
     */
    private var callback: ((DialPhone) -> Unit)? = null

    init {
        orientation = VERTICAL

        isClickable = true
        binding.streetAddress.apply {
            setTextColor(Styles.streetAddressColor)
            setTypeface(PoweredByDoshFontStyle.Medium)
            setOnClickListener {
                launchGoogleMaps()
            }
        }
        binding.phoneNumber.apply {
            setTextColor(Styles.phoneNumberColor)
            setTypeface(PoweredByDoshFontStyle.Medium)
            setOnClickListener {
                showDialDialog()
            }
        }
        binding.cashBackPercent.apply {
            setTextColor(Styles.cashBackPercentColor)
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
        binding.cashBackLabel.apply {
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
        binding.cashBackIcon.setImageDrawable(PoweredByDoshIconFactory.getInstantOfferIcon(context))
        // A single tap on the address toggles the hours of operation; other touches still reach its click listener
        val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                toggleHoursOfOperation()
                return super.onSingleTapConfirmed(e)
            }
        }
        val gestureDetector = GestureDetector(context, simpleOnGestureListener)
        binding.streetAddress.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }

        setOnClickListener {
            toggleHoursOfOperation()
        }

        binding.hoursOfOperationHeader.apply {
            makeItFocusable()
            text = context.getText(Strings.dosh_hours_of_operation)
        }

        setupStyle()
    }

    private fun hideHoursOfOperation() {
        binding.hoursOfOperationView.gone()
        binding.hoursOfOperationHeader.collapse()
    }

    /**
     * Builds a navigation URI from the stored coordinates, using Locale.US so the decimal
     * separator stays a dot; a comma locale would turn 12.5 into 12,5 and break the q=lat,lng
     * pair. The intent is limited to the maps app package and is only started if an activity
     * resolves, so nothing happens when that app is absent.
     */
    private fun launchGoogleMaps() {
        locationInfo?.let { locationInfo ->
            val gmmIntentUri = Uri.parse(
                String.format(
                    Locale.US,
                    "google.navigation:q=%f,%f",
                    locationInfo.latitude,
                    locationInfo.longitude
                )
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            }
        }
    }

    private fun setupStyle() {
        binding.hoursOfOperationHeader.textView.apply {
            // The header text is 12sp in the Styles color when IS_SDK is true, and 11sp in the
            // common blue otherwise.
            if (BuildConfig.IS_SDK) {
                setTextSize(12F)
                setTextColor(Styles.setupStyleColor)
            } else {
                setTextSize(11F)
                setTextColor(PoweredByDoshCommonColors.BLUE)
            }
        }
    }

    /**
     * Does nothing until bind has supplied both the location and the callback.
     */
    private fun showDialDialog() {
        locationInfo?.let { locationInfo ->
            callback?.invoke(DialPhone.create(resources, locationInfo.dialLocation))
        }
    }

    private fun toggleHoursOfOperation() {
        // Anything other than VISIBLE, whether GONE or INVISIBLE, counts as collapsed, so the
        // toggle expands it.
        if (binding.hoursOfOperationView.visibility != View.VISIBLE) {
            expandHoursOfOperation()
        } else {
            hideHoursOfOperation()
        }
    }

    /**
     * Can be called again for a new location, and resets each section's visibility from the new
     * data. The exception is the hours view, which keeps its expanded or collapsed state when
     * hasHours is true.
     */
    fun bind(
        locationInfo: LocationInfo,
        instantOffersIconFeatureAllowed: Boolean,
        isAuthenticated: Boolean,
        showSupportedCards: Boolean,
        callback: (DialPhone) -> Unit
    ) {
        this.locationInfo = locationInfo
        this.callback = callback

        if (locationInfo.address.isNotBlank()) {
            binding.streetAddress.text = locationInfo.address
            binding.streetAddress.visible()
        } else {
            binding.streetAddress.gone()
        }

        if (instantOffersIconFeatureAllowed) {
            binding.cashBackIcon.visible()
            binding.cashBackLabel.visible()
            locationInfo.offerName?.let { cashBackLabel ->
                binding.cashBackLabel.text = cashBackLabel
            } ?: binding.cashBackLabel.setText(Strings.dosh_instant_offer_label)
        } else {
            binding.cashBackIcon.gone()
            // With the feature off only the icon is hidden; the label still shows the offer name
            // or the plain cash-back text.
            binding.cashBackLabel.visible()
            locationInfo.offerName?.let { cashBackLabel ->
                binding.cashBackLabel.text = cashBackLabel
            } ?: binding.cashBackLabel.setText(Strings.dosh_cash_back_label)
        }

        if (locationInfo.dialLocation.displayPhone.isNotBlank()) {
            binding.phoneNumber.text = locationInfo.dialLocation.displayPhone
            binding.phoneNumber.visible()
        } else {
            binding.phoneNumber.gone()
        }

        // Runs after the label was made visible above, so a blank offerDisplay or a signed-out
        // user hides the label again along with the percent. For example, offerDisplay "5%" with
        // isAuthenticated false leaves both gone.
        if (locationInfo.offerDisplay.isNullOrBlank() || !isAuthenticated) {
            binding.cashBackPercent.gone()
            binding.cashBackLabel.gone()
        } else {
            binding.cashBackPercent.text = locationInfo.offerDisplay
            binding.cashBackPercent.visible()
        }

        if (locationInfo.hasHours) {
            binding.hoursOfOperationHeader.visible()
            // Only the header visibility is set here; the hours view stays as it was until the
            // user toggles it.
            binding.hoursOfOperationView.bind(locationInfo.hours)
        } else {
            binding.hoursOfOperationHeader.gone()
            binding.hoursOfOperationView.gone()
        }

        if (showSupportedCards) {
            // A null list of card images hides the list even when supported cards are requested.
            locationInfo.supportedCardImages()?.let { supportedCardImages ->
                binding.supportedCardsRecyclerView.adapter = BrandDetailsSupportedCardsAdapter(supportedCardImages)
                binding.supportedCardsRecyclerView.visible()
            } ?: binding.supportedCardsRecyclerView.gone()
        } else {
            binding.supportedCardsRecyclerView.gone()
        }
    }

    /**
     * Public so callers can open the hours panel directly; it is also the expand half of the
     * toggle.
     */
    fun expandHoursOfOperation() {
        binding.hoursOfOperationView.visible()
        binding.hoursOfOperationHeader.expand()
    }
}
