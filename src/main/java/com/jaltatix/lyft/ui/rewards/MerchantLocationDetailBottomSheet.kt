/*
 * Shows one merchant location from its arguments and lets the user claim the Upside offer there.
 * newInstance packs the arguments into a Bundle. onCreateView inflates the binding and runs the
 * component's inject on this fragment; onViewCreated then calls setupView, which copies the
 * arguments into fields, fills the views and wires the clicks. upsideViewModel is lateinit and
 * nothing in this class assigns it, so setupView fails unless it has been set before
 * onViewCreated. A claim tap tracks an analytics event and asks upsideViewModel to claim the
 * offer. observeEvents handles the outcome by marking the reward claimed and calling
 * onClaimSuccess, or by sending errors to the maintenance or limit callbacks the host sets.
 */
package com.jaltatix.lyft.ui.rewards

import com.skydoves.balloon.showAlignBottom
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.UpsideDailyLimitExceedException
import com.jaltatix.core.model.UpsideMaxLimitExceedException
import com.jaltatix.core.viewmodel.upside.UpsideEvent
import com.jaltatix.core.viewmodel.upside.UpsideOfferStatus
import com.jaltatix.core.viewmodel.upside.UpsideViewModel
import com.jaltatix.core.viewmodel.upside.UpsideViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilWithPositionForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogMerchantLocationDetailsBinding
import com.jaltatix.lyft.ext.BalloonUtils
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.atm.formattedDistance
import com.jaltatix.lyft.ui.upside.UpsideAdditionalCashbackDelegate
import com.jaltatix.lyft.ui.upside.UpsideLocationRewardType
import com.jaltatix.lyft.ui.upside.UpsideRewardData
import com.jaltatix.lyft.ui.upside.getGasPrice
import com.jaltatix.lyft.ui.upside.getGasPriceWithoutOffer
import com.jaltatix.lyft.ui.upside.getUpsideMerchantCategory
import com.jaltatix.lyft.ui.upside.isFuelPriceExist
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

@SuppressLint("ValidFragment")
class MerchantLocationDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {

        const val tag = "MerchantLocatorDetailDialogFragment"
        /**
         * Bundle keys that newInstance writes and setupView reads back, so both sides must use the
         * same constant.
         */
        const val ATM = "ATM_LOCATION"
        const val CURRENT_LOCATION = "CURRENT_LOCATION"
        const val CASHBACK_PERCENT = "CASHBACK_PERCENT"
        const val MERCHANT_CATEGORY = "MERCHANT_CATEGORY"
        const val PAYOUT_STATUS = "PAYOUT_STATUS"
        /**
         * Stores everything in the fragment arguments rather than in fields; currentLocation may
         * be null, and then setupView leaves the currentLocation field null.
         */
        fun newInstance(
            atm: AtmLocation,
            currentLocation: LatLng?,
            cashBackPercent: String,
            category: String,
            payoutStatus: String
        ): MerchantLocationDetailBottomSheet {
            val fragment = MerchantLocationDetailBottomSheet()
            val args = Bundle()
            args.putParcelable(ATM, atm)
            args.putParcelable(CURRENT_LOCATION, currentLocation)
            args.putString(CASHBACK_PERCENT, cashBackPercent)
            args.putString(MERCHANT_CATEGORY, category)
            args.putString(PAYOUT_STATUS, payoutStatus)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogMerchantLocationDetailsBinding
    /**
     * Set only in setupView from the ATM argument; if that argument is missing, the first read
     * throws UninitializedPropertyAccessException, and the same holds for cashBackPercent and
     * merchantCategory.
     */
    private lateinit var atm: AtmLocation
    lateinit var upsideViewModel: UpsideViewModel
    private var currentLocation: LatLng? = null
    private lateinit var cashBackPercent: String
    /**
     * Invoked only by the toolbar close button, which does not call dismiss itself.
     */
    var onCancel: (() -> Unit)? = null
    private lateinit var merchantCategory: String
    private var payoutStatus: String? = null
    /**
     * Receives the location, the claim data, the offer id, the event's minThreshold and the reward
     * category read from the current view state.
     */
    var onClaimSuccess: ((AtmLocation, UpsideClaimSuccessData, String, Int, merchantCategory: UpsideMerchantCategory) -> Unit)? =
        null
    var onOffersDetailsClick: ((AtmLocation, LatLng?, String) -> Unit)? = null
    var showMaxLimitReachedDialog: (() -> Unit)? = null
    var showDailyLimitReachedDialog: (() -> Unit)? = null

    private fun setupView() {
        with(binding) {
            arguments?.let {
                // Each key is read with ?.let, so an absent value leaves its field untouched
                // instead of overwriting it with null.
                it.getParcelable<LatLng>(CURRENT_LOCATION)?.let { location -> currentLocation = location }
                it.getParcelable<AtmLocation>(ATM)?.let { location ->
                    this@MerchantLocationDetailBottomSheet.atm = location
                }
                it.getString(CASHBACK_PERCENT)?.let { value -> cashBackPercent = value }
                it.getString(MERCHANT_CATEGORY)?.let { value -> merchantCategory = value }
                it.getString(PAYOUT_STATUS)?.let { value -> payoutStatus = value }
            }
            llToolbar.appToolbarHelp.setGone()
            // Click flows are debounced and collected in the fragment's lifecycleScope, so they
            // stop when the fragment is destroyed.
            llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
                onCancel?.invoke()
            }.launchIn(lifecycleScope)
            // Dismisses the sheet first, then passes the location, the optional current location
            // and the raw category argument string to the host.
            dialogAtmGetDirectionsButton.scopedClickAndDebounce().onEach {
                dismiss()
                onOffersDetailsClick?.invoke(
                    this@MerchantLocationDetailBottomSheet.atm,
                    currentLocation,
                    merchantCategory
                )
            }.launchIn(lifecycleScope)
            llToolbar.tvToolbarScreenTitle.setVisible()
            llToolbar.tvToolbarScreenTitle.text = atm.locName
            // The banner needs the category argument to equal "Gas" exactly and isCostco to be
            // true; a null isCostco counts as false.
            if (merchantCategory == "Gas" && atm.isCostco == true) {
                bannerInfo.setVisible()
            }
            // The address line gets address, separator and distance only when a current location
            // is known; otherwise the text is left as the layout sets it.
            currentLocation?.let {
                dialogAtmLocationAddr.text =
                    SpannableString(atm.address + root.context.getString(R.string.separator) + atm.formattedDistance(
                        current = it
                    ))
            }
            // The claim button and price row appear only for locations that carry an Upside
            // reward.
            if (atm.upsideReward != null) {
                tvClaim.setVisible()
                llPrice.setVisible()
                tvPrice.setVisible()
                // A null result from isFuelPriceExist counts as false, so the price then comes
                // from getGasPriceWithoutOffer using the cashback percent argument.
                if (atm.upsideReward?.isFuelPriceExist()
                        ?: false
                ) {
                    tvPrice.text = atm.upsideReward?.getGasPrice(root.context)
                } else {
                    tvPrice.text =
                        atm.getGasPriceWithoutOffer(root.context, cashBackPercent = cashBackPercent)
                }

                // Pushes the reward's category into the view model, passing ANY_OTHER to
                // getUpsideMerchantCategory; a null category skips the update.
                atm.upsideReward?.category?.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER)
                    ?.let { upsideViewModel.updateRewardCategory(it) }

                // This local shadows the merchantCategory field, so inside this block the name
                // refers to the enum, not the argument string.
                val merchantCategory = atm.upsideReward?.category?.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER)
                // Non-gas rewards hide the tooltip icon and also the price row that was made
                // visible just above.
                if (merchantCategory == UpsideMerchantCategory.GAS) {
                    ivGasToolTip.setVisible()
                    ivGasToolTip.setOnClickListener {
                        val toolTip = BalloonUtils.getToolTip(
                            root.context,
                            root.context.getString(R.string.jaltatix_app_should_be_connected_to_obd_and_bluetooth_should_be_on),
                            260, 60, 13.0f, 0.1f, R.color.text_color_white_light, -1, 1
                        )
                        // Shows the tooltip below the icon with a horizontal offset of the icon's
                        // x position plus 75 and no vertical offset.
                        ivGasToolTip.showAlignBottom(
                            toolTip,
                            (ivGasToolTip.x.toInt() + 75),
                            (0)
                        )

                    }
                } else {
                    ivGasToolTip.setGone()
                    llPrice.setGone()
                }

                // Sets the initial label from isClaimed; the click handler below depends on this
                // label.
                manageClaimButton(tvClaim, root.context, atm)
                // The analytics event is sent on every tap, including taps on an already claimed
                // offer, before the label check.
                tvClaim.scopedClickAndDebounce().onEach {
                    val properties = JSONObject()
                    properties.put(MixPanelKeys.SOURCE.key, "Upside bottom sheet")
                    properties.put(MixPanelKeys.CATEGORY.key, getCurrentState(upsideViewModel).rewardCategory.categoryName)
                    if (upsideViewModel.canRedirectBackToLyft()) {
                        properties.put(MixPanelKeys.PATH.key, "Deeplink")
                    }
                    // Cashback ids come first, then boost ids; for example cashback [a, b] and
                    // boost [c] give "a,b,c", and null lists count as empty.
                    val offerIDs = (atm.cashback ?: listOf()) + (atm.boostReward ?: listOf())
                    properties.put(MixPanelKeys.OFFERS.key, offerIDs.joinToString(","))
                    requireContext().trackEvent("Upside Claim", properties)
                    // The label doubles as the claimed flag: unless it reads the claim string, the
                    // tap stops after tracking.
                    if (!tvClaim.text.equals(tvClaim.context.getString(R.string.claim))) {
                        return@onEach
                    }
                    val upsideLocation = atm.upsideReward
                    upsideLocation?.let {
                        val offerId = upsideLocation.offerId
                        val locationId = upsideLocation.locationId
                        val merchantCategory = upsideLocation.category?.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER)
                        // If offerId, locationId or category is missing, nothing is claimed,
                        // though the event was already tracked.
                        if (offerId != null && locationId != null && merchantCategory != null) {
                            // Marks the offer CLAIMED in the view model before the claim request;
                            // the request's result comes back through observeEvents.
                            upsideViewModel.setOfferData(
                                UpsideOfferStatus.CLAIMED,
                                offerId
                            )
                            upsideViewModel.callToClaimOfferWithOfferResponse(locationId, merchantCategory, atm.cashback, upsideLocation.convenienceStore)
                        }
                    }
                }.launchIn(lifecycleScope)
            } else {
                tvClaim.setGone()
            }

            // With no boost or cashback entries, the list stays hidden and setupView returns
            // early, so observeEvents is called on this path too.
            if (atm.cashback.isNullOrEmpty() && atm.boostReward.isNullOrEmpty()) {
                rvAdditionalCashback.setGone()
                tvAdditionalCashback.setGone()
                atm.upsideReward?.let { upsideReward ->
                    if (!upsideReward.rewardDetailText3.isNullOrBlank()) {
                        tvSavings.setVisible()
                        tvSavings.text = atm.upsideReward?.rewardDetailText3
                    }
                }

                observeEvents()

                return
            }
            rvAdditionalCashback.setVisible()
            tvAdditionalCashback.setVisible()
            // The delegate is what renders the UpsideRewardData items added below.
            additionalCashbackAdapter.delegatesManager.addDelegate(
                UpsideAdditionalCashbackDelegate()
            )
            rvAdditionalCashback.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvAdditionalCashback.adapter = additionalCashbackAdapter
            additionalCashbackAdapter.notifyDataSetChanged()
            // Boost entries go in before cashback entries; for example one boost and two cashbacks
            // give [BOOST, CASHBACK, CASHBACK].
            val cashbacks = mutableListOf<Any>()
            atm.boostReward?.forEach {
                cashbacks += UpsideRewardData(it, UpsideLocationRewardType.BOOST)
            }
            atm.cashback?.forEach {
                cashbacks += UpsideRewardData(it, UpsideLocationRewardType.CASHBACK)
            }
            // Replaces the adapter contents and uses the diff callback built from the old and new
            // lists.
            additionalCashbackAdapter.set(cashbacks) { old, new ->
                RecyclerViewDiffUtilWithPositionForAny(old, new)
            }
            // When there are extra rewards but no main reward, the heading switches to the
            // separate-offer text and the savings line is hidden.
            if (atm.upsideReward == null) {
                tvAdditionalCashback.text = getString(R.string.upside_location_separate_text)
                tvSavings.setGone()
            } else {
                atm.upsideReward?.let { upsideReward ->
                    if (!upsideReward.rewardDetailText3.isNullOrBlank()) {
                        tvSavings.setVisible()
                        tvSavings.text = atm.upsideReward?.rewardDetailText3
                    }
                }
            }

            observeEvents()
        }
    }

    /**
     * Maps the isAnimating state to startAnimating or stopAnimating and handles one-off claim,
     * logout and error events.
     */
    private fun observeEvents() {
        with(upsideViewModel) {
            collectStateProperty(UpsideViewState::isAnimating) {
                if (it)
                    startAnimating()
                else
                    stopAnimating()
            }
            collectEvents {
                when (it) {
                    is UpsideEvent.ClaimSuccess -> {
                        val offerId = it.offerId
                        // Flags the reward on this fragment's location so manageClaimButton can
                        // switch the label to claimed; the binding is still used after dismiss.
                        atm.upsideReward?.isClaimed = true
                        dismiss()
                        manageClaimButton(binding.tvClaim, requireContext(), atm)
                        // onClaimSuccess fires only when the event carries claim data.
                        it.claimData?.let { claimData ->
                            onClaimSuccess?.invoke(
                                atm,
                                claimData,
                                offerId,
                                it.minThreshold,
                                getCurrentState(upsideViewModel).rewardCategory
                            )
                        }
                    }

                    is UpsideEvent.Logout -> {
                        goToLogin()
                    }
                    is UpsideEvent.Error -> {
                        // Each check tests the throwable and only its direct cause. The logging,
                        // maintenance, max-limit and daily-limit checks are separate ifs, so one
                        // error can trigger several of them; for example a wrapper whose cause is
                        // UpsideMaxLimitExceedException opens the max-limit dialog.
                        val throwable = it.throwable
                        if (throwable is LocalizedMessageException)
                            Timber.e(
                                throwable.message,
                                it.throwable
                            )
                        else if (throwable.cause is LocalizedMessageException)
                            Timber.e(
                                (throwable.cause as LocalizedMessageException).message,
                                it.throwable
                            )

                        if (throwable is MaintenanceLogoutException) {
                            onMaintenanceMode(this@MerchantLocationDetailBottomSheet, throwable.date)
                        } else if (throwable.cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this@MerchantLocationDetailBottomSheet, (throwable.cause as MaintenanceLogoutException).date)
                        }

                        if (throwable is UpsideMaxLimitExceedException) {
                            showMaxLimitReachedDialog?.invoke()
                        } else if (throwable.cause is UpsideMaxLimitExceedException) {
                            showMaxLimitReachedDialog?.invoke()
                        }
                        if (throwable is UpsideDailyLimitExceedException) {
                            showDailyLimitReachedDialog?.invoke()
                        } else if (throwable.cause is UpsideDailyLimitExceedException) {
                            showDailyLimitReachedDialog?.invoke()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * A null or false isClaimed gives the claim text in the primary color; only true gives the
     * claimed text in white.
     */
    private fun manageClaimButton(tvClaim: TextView, context: Context, item: AtmLocation) = when {
        item.upsideReward?.isClaimed == true -> {
            tvClaim.text = context.getString(R.string.claimed)
            tvClaim.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        else -> {
            tvClaim.text = context.getString(R.string.claim)
            tvClaim.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_primary
                )
            )
        }
    }

    private fun getOfferAmount(offerAmount: String?): String {
        val amount =if (offerAmount.isNullOrEmpty()) {
            cashBackPercent
        } else {
            offerAmount.replace("%", "").toFloatOrNull()?.toInt() ?: cashBackPercent
        }
        return "$amount%"
    }

    /**
     * Public and created with the fragment, not with the view, so it holds Any rows for the
     * horizontal rewards list.
     */
    val additionalCashbackAdapter = RecyclerViewAdapterImpl<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMerchantLocationDetailsBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated calls setupView.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Gives the sheet the CustomCardViewDialog style.
     */
    override fun getTheme() = R.style.CustomCardViewDialog
}
