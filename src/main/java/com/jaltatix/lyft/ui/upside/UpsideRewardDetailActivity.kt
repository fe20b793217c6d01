/*
 * Shows the detail screen for one reward location and keeps it in step with UpsideViewModel. The
 * launching intent supplies the location, current position, category, claim flag and payout info,
 * and getIntents pushes most of these into the view model. Collectors then redraw views whenever
 * the location or category in the state changes. A category change picks which offer sections and
 * tabs appear and which details entry is requested. Claim and unclaim clicks go to the view model,
 * and its events flip the buttons, show dialogs or finish the screen. The map draws a static route
 * line and a distance marker, and back navigation returns a result only when the offer status has
 * left DEFAULT.
 */
package com.jaltatix.lyft.ui.upside

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.openDirections
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.createDrawableFromView
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.UpsideDailyLimitExceedException
import com.jaltatix.core.model.UpsideMaxLimitExceedException
import com.jaltatix.core.viewmodel.upside.UpsideEvent
import com.jaltatix.core.viewmodel.upside.UpsideOfferStatus
import com.jaltatix.core.viewmodel.upside.UpsideViewModel
import com.jaltatix.core.viewmodel.upside.UpsideViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogUpsideLocationDetailBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.atm.formattedDistance
import com.jaltatix.lyft.widgets.LyftTwoButtonsBottomSheet
import com.jaltatix.lyft.widgets.OkDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import kotlin.properties.Delegates

/**
 * Activity for one location's reward details; it also serves as the map callback, so onMapReady
 * runs once the map fragment requested in setupView is ready.
 */
@SuppressLint("SetTextI18n")
class UpsideRewardDetailActivity : LyftMvpActivity(), OnMapReadyCallback {
    //region inject
    lateinit var viewModel: UpsideViewModel

    //endregion

    //region variables
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Built lazily on first use without locking, so it must only be touched from the main
        // thread; setContentView in onCreate is the first access, and later uses get the same
        // instance.
        DialogUpsideLocationDetailBinding.inflate(layoutInflater)
    }
    /**
     * Gas grade rows, shown in a three-column grid and filled by mapUIBasedOnCategory only for the
     * GAS category.
     */
    private val upsideGasRewardsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
    /**
     * Filled from the payment types of each UpsideDetailsContentFul event.
     */
    private val upsideCashBackStepsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()
    /**
     * Filled by setupAdditionalCashback with boost entries first, then cashback entries.
     */
    val additionalCashbackAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()

    /**
     * Assigned only in getIntents; Delegates.notNull throws IllegalStateException if it is read
     * first, and mapATMLocationData reads it.
     */
    var isClaimed: Boolean by Delegates.notNull()

    //endregion

    //region private functions
    private fun initialize() {
        // Injection has to come first because every later step in this method uses viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // getIntents runs afterwards, so a CURRENT_LOCATION extra is then applied through
        // setCurrentLocation.
        viewModel.updateCurrentLocation()
        getIntents()
        // Collectors are registered only after the intent data has been pushed into the view
        // model.
        observeEvents()

        // Back presses go through onBack, so the result returned depends on selectedOfferStatus
        // rather than always cancelling.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
        // org.json drops a key whose value is null, so the category property is left out when no
        // category is known yet.
        val properties = JSONObject().apply {
            put(
                MixPanelKeys.CATEGORY.key,
                viewModel.currentState.rewardDetailCategory?.categoryName
            )
        }
        trackEvent("Upside Detailed Offer", properties)
    }

    private fun getIntents() {
        // With no extras nothing reaches the view model and isClaimed stays unassigned.
        val extra = intent.extras ?: return

        // A missing ATM extra passes null to updateAtmModel.
        viewModel.updateAtmModel(extra.getParcelable<AtmLocation>(ATM))
        extra.getParcelable<LatLng>(CURRENT_LOCATION)?.let {
            viewModel.setCurrentLocation(it)
        }
        // The safe cast yields null for a missing or differently typed extra. ANY_OTHER is skipped
        // so that mapATMLocationData can set the category from the reward itself.
        val category = extra.getSerializable(UPSIDE_CATEGORY) as? UpsideMerchantCategory
        if (category != null && category != UpsideMerchantCategory.ANY_OTHER) {
            viewModel.updateRewardDetailCategory(category)
        }
        // getBoolean gives false when the key is absent.
        isClaimed = extra.getBoolean(IS_CLAIMED)
    }

    /**
     * Runs from the atmLocation collector. The distance stays blank until a current location is
     * known. The footer, the offer texts, the category and the claim buttons are touched only when
     * the location carries an upsideReward.
     */
    private fun mapATMLocationData(atm: AtmLocation) {
        with(binding) {
            tvTitle.text = atm.locName
            tvAddress.text = atm.address
            tvDistance.text = viewModel.currentState.currentLocation?.let { atm.formattedDistance(it) }
            atm.upsideReward?.let { upsideReward ->
                llFooter.setVisible()
                upsideReward.rewardDetailText1?.let {
                    // Also stored as gasCashBack in the view model, whose collector writes the
                    // same tvOfferCashBack view.
                    viewModel.setGasCashBackValue(it)
                }
                tvOfferCashBack.text = upsideReward.rewardDetailText1
                tvOfferCashBackInDollar.text = upsideReward.rewardDetailText2
                upsideReward.category?.let { category ->
                    category.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER).let {
                        viewModel.updateRewardDetailCategory(it)
                    }
                }
                // Button state comes from the IS_CLAIMED extra until a ClaimSuccess event changes
                // it.
                claimUnClaimButton(isClaimed)
            }
        }
    }

    private fun observeEvents() {
        // Starts or stops the loading animation as the state flag changes.
        viewModel.collectStateProperty(UpsideViewState::isAnimating) {
            if (it)
                startAnimating()
            else
                stopAnimating()
        }
        viewModel.collectStateProperty(UpsideViewState::atmLocation) {
            it?.let { mapATMLocationData(it) }
        }
        viewModel.collectStateProperty(UpsideViewState::gasCashBack) { gasCashBackValue ->
            binding.tvOfferCashBack.text = gasCashBackValue
        }
        // Each category value rebuilds the offer sections, requests details again and re-attaches
        // the tab listeners.
        viewModel.collectStateProperty(UpsideViewState::rewardDetailCategory) {
            it?.let { category ->
                mapUIBasedOnCategory(rewardCategory = category)
                setupTabViews(rewardCategory = category)
            }
        }
        viewModel.collectEvents { event ->
            when (event) {
                is UpsideEvent.UpsideDetailsContentFul -> {
                    val contentFul = event.contentFulItem
                    // Payment types become the how-to-earn steps list.
                    upsideCashBackStepsAdapter.set(contentFul.paymentTypes, CashBackStepsDiffFactory)
                    // The fine print and its heading are shown only for non-empty text; otherwise
                    // those views keep their current visibility.
                    contentFul.finePrint?.takeIf { it.isNotEmpty() }?.let { text ->
                        binding.tvFinePrint.setVisible()
                        binding.tvFinePrint.text = text
                        binding.headingFinePrint.setVisible()
                    }
                }

                is UpsideEvent.Logout -> goToLogin()
                is UpsideEvent.UnClaimSuccess -> {
                    // After an unclaim succeeds, the screen returns its result at once through
                    // finishAndUpdate.
                    showMessage(getString(R.string.offer_has_been_unClaimed))
                    finishAndUpdate()
                }

                is UpsideEvent.ClaimSuccess -> {
                    // Swaps to the unclaim button even when no claim data came back; the claimed
                    // sheet needs claimData.
                    claimUnClaimButton(true)
                    event.claimData?.let {
                        showOfferClaimedDetails(it, event.minThreshold)
                    }
                }

                is UpsideEvent.Error -> {
                    // Resetting the status to DEFAULT makes a later back press finish cancelled,
                    // so a failed claim is not reported as a change.
                    viewModel.setOfferData(UpsideOfferStatus.DEFAULT, "")
                    val throwable = event.throwable
                    // Each exception type is checked on the throwable and on its direct cause
                    // only. The checks are independent, so one error can both log out and show a
                    // message.
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    if (throwable is LocalizedMessageException) {
                        showError(throwable.msg)
                    } else if (throwable.cause is LocalizedMessageException) {
                        showError((throwable.cause as LocalizedMessageException).msg)
                    }

                    if (throwable is MaintenanceLogoutException) {
                        onMaintenanceMode(this@UpsideRewardDetailActivity, throwable.date)
                    } else if (throwable.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this@UpsideRewardDetailActivity,
                            (throwable.cause as MaintenanceLogoutException).date
                        )
                    }
                    if (throwable is UpsideMaxLimitExceedException || throwable.cause is UpsideMaxLimitExceedException) {
                        showOfferLimitDialog()
                    }
                    if (throwable is UpsideDailyLimitExceedException) {
                        // Gas wording is chosen only when the current category is GAS; any other
                        // or null category gets the in-store text.
                        showDailyLimitOfferDialog(viewModel.state.value.rewardDetailCategory == UpsideMerchantCategory.GAS)
                    } else if (throwable.cause is UpsideDailyLimitExceedException) {
                        showDailyLimitOfferDialog(viewModel.state.value.rewardDetailCategory == UpsideMerchantCategory.GAS)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Shown only while the fragment manager has not saved state, because showing a fragment after
     * onSaveInstanceState throws IllegalStateException. The primary button only dismisses.
     */
    private fun showDailyLimitOfferDialog(isForGas: Boolean) {
        val dialog = OkDialog.newInstance(
            title = getString(R.string.daily_offer_limit_exceeded),
            message =
            if (isForGas)
                getString(R.string.daily_limit_description_for_gas_offers)
            else
                getString(R.string.daily_limit_description_for_in_store_offers),
            primaryLabel = getString(R.string.found_out_more),
            cancelButtonVisible = true,
            imageVisible = true,
            imageDrawable = R.drawable.ic_info_red,
        )
        dialog.setOnYes {
            dialog.dismiss()
        }
        if (!supportFragmentManager.isStateSaved)
            dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Called at the end of mapUIBasedOnCategory. The header and list are hidden when both cashback
     * and boostReward are null or empty. The header text is replaced only when an upsideReward
     * exists.
     */
    private fun setupAdditionalCashback() {
        val additionalBoostDataList = viewModel.state.value
        if (additionalBoostDataList.atmLocation?.cashback.isNullOrEmpty() &&
            additionalBoostDataList.atmLocation?.boostReward.isNullOrEmpty()
        ) {
            binding.tvAdditionalCashback.setGone()
            binding.rvAdditionalCashback.setGone()
        } else {
            binding.tvAdditionalCashback.setVisible()

            if (additionalBoostDataList.atmLocation?.upsideReward != null) {
                binding.tvAdditionalCashback.text = getString(R.string.additional_cashback)
            }

            binding.rvAdditionalCashback.setVisible()
        }
        additionalCashbackAdapter.delegatesManager.addDelegate(UpsideAdditionalCashbackDelegate())

        // Boosts come before cashback; for example two boosts and one cashback give rows BOOST,
        // BOOST, CASHBACK.
        val data = ArrayList<UpsideRewardData>()
        additionalBoostDataList.atmLocation?.boostReward?.forEach {
            data.add(UpsideRewardData(it, UpsideLocationRewardType.BOOST))
        }
        additionalBoostDataList.atmLocation?.cashback?.forEach {
            data.add(UpsideRewardData(it, UpsideLocationRewardType.CASHBACK))
        }

        binding.rvAdditionalCashback.run {
            // Horizontal list that is not reversed.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = additionalCashbackAdapter
        }

        additionalCashbackAdapter.set(data, AdditionalCashbackDiffFactory)
    }

    private fun setupView() {
        // The close icon replaces the back icon. Its debounced clicks are collected in
        // lifecycleScope, so they stop when the activity is destroyed.
        with(binding.llToolbar) {
            imvClose.setVisible()
            imvBack.setGone()
            imvClose.scopedClickAndDebounce().onEach {
                onBack()
            }.launchIn(lifecycleScope)
        }

        // For analytics, cashback and boost offers are joined with ", ", so cashback [A] and boost
        // [B] give "A, B". PATH is added only when canRedirectBackToLyft is true.
        binding.btnClaimOffer.scopedClickAndDebounce().onEach {
            val appliedState = viewModel.state.value
            val properties = JSONObject().apply {
                put(MixPanelKeys.SOURCE.key, "Detailed offer screen")
                put(MixPanelKeys.CATEGORY.key, appliedState.rewardDetailCategory?.categoryName)
                if (viewModel.canRedirectBackToLyft())
                    put(MixPanelKeys.PATH.key, "Deeplink")
                put(
                    MixPanelKeys.OFFERS.key,
                    (appliedState.atmLocation?.cashback.orEmpty() + appliedState.atmLocation?.boostReward.orEmpty()).joinToString(
                        ", "
                    )
                )
            }
            trackEvent("Upside Claim", properties)
            // The claim is sent only when both offerId and locationId exist. The status is set to
            // CLAIMED before the request so that onBack reports it; an Error event resets it.
            appliedState.atmLocation?.upsideReward?.offerId?.let { offerId ->
                appliedState.atmLocation?.upsideReward?.locationId?.let { locationId ->
                    viewModel.setOfferData(UpsideOfferStatus.CLAIMED, offerId)
                    viewModel.callToClaimOfferWithOfferResponse(
                        locationId = locationId,
                        cashback = appliedState.atmLocation?.cashback,
                        convenienceStore = appliedState.atmLocation?.upsideReward?.convenienceStore,
                    )
                }
            }
        }.launchIn(lifecycleScope)

        // Records analytics and asks for confirmation only; the status changes in the alert's
        // callback, and only when an offerId exists.
        binding.btnUnClaimOffer.scopedClickAndDebounce().onEach {
            val properties = JSONObject().apply {
                put(
                    MixPanelKeys.CATEGORY.key,
                    viewModel.currentState.rewardDetailCategory?.categoryName
                )
            }
            trackEvent("Upside Unclaim", properties)
            viewModel.state.value.atmLocation?.upsideReward?.offerId?.let {
                showUnClaimAlert(offerUUID = it)
            }
        }.launchIn(lifecycleScope)

        (supportFragmentManager.findFragmentById(R.id.mapFrameContainer) as SupportMapFragment).getMapAsync(
            this
        )

        // Steps list is vertical and not reversed, fed by the UpsideDetailsContentFul event.
        upsideCashBackStepsAdapter.delegatesManager.addDelegate(UpsideCashBackStepsDelegate())

        binding.rvUpsideCashBackSteps.run {
            layoutManager = LinearLayoutManager(
                this@UpsideRewardDetailActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = upsideCashBackStepsAdapter
        }
    }

    /**
     * Nothing is shown if merchant name, expiry, address or current category is missing. A null
     * minThreshold is passed as 0.
     */
    private fun showOfferClaimedDetails(claimData: UpsideClaimSuccessData, minThreshold: Int?) {
        val merchantName = claimData.merchantName ?: return
        val acceptedExpiry = claimData.acceptedExpiry ?: return
        val address = claimData.address ?: return
        val category = viewModel.currentState.rewardDetailCategory ?: return
        val dialog = OfferClaimedBottomSheet.newInstance(
            null,
            merchantName,
            acceptedExpiry,
            address,
            category,
            minThreshold = minThreshold ?: 0
        )
        dialog.onButtonClick = {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "OfferClaimedBottomSheet")
    }

    /**
     * Weekly limit dialog, guarded against saved state like the daily one, with a primary button
     * that only dismisses.
     */
    private fun showOfferLimitDialog() {
        val dialog = OkDialog.newInstance(
            title = getString(R.string.offer_limit_exceeded),
            message = getString(R.string.weekly_offer_limit_exceeded_msg),
            primaryLabel = getString(R.string.found_out_more),
            cancelButtonVisible = true,
            imageVisible = true,
            imageDrawable = R.drawable.ic_info_red,
        )
        dialog.setOnYes {
            dialog.dismiss()
        }
        if (!supportFragmentManager.isStateSaved)
            dialog.show(supportFragmentManager, "OkDialog")
    }
    //endregion

    //region callback functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initialize, whose collectors write into binding
        // views.
        setContentView(binding.root)

        initialize()
        // Click handlers, the map request and the steps list are set up after the view model has
        // been injected and filled.
        setupView()
    }

    /**
     * The location layer and its button are enabled only when both fine and coarse permissions are
     * granted. All gestures are off, so the map is a static preview, and any tap on the map or
     * marker opens directions. Returning true from the marker listener stops the default marker
     * behavior.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(mMap: GoogleMap) {
        mMap.let {
            it.mapType = GoogleMap.MAP_TYPE_NORMAL
            val locationEnabled =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            it.isMyLocationEnabled = locationEnabled

            it.setOnMarkerClickListener {
                openDirection()
                true
            }

            with(it.uiSettings) {
                isMapToolbarEnabled = false
                setAllGesturesEnabled(false)
                isMyLocationButtonEnabled = locationEnabled
            }

            it.setOnMapClickListener {
                openDirection()
            }

            val atm = viewModel.state.value.atmLocation
            val currentLatLng = viewModel.state.value.currentLocation

            // Dashed geodesic line (width 10, 30 px dash, 10 px gap) drawn only when both the
            // current position and the location are known.
            if (atm != null && currentLatLng != null) {
                it.addPolyline(
                    PolylineOptions()
                        .add(
                            currentLatLng,
                            atm.let { atm ->
                                LatLng(
                                    atm.latitude,
                                    atm.longitude,
                                )
                            },
                        )
                        .width(10F)
                        .color(ContextCompat.getColor(this, R.color.slonologist_green))
                        .geodesic(true)
                        .pattern(listOf(Dash(30F), Gap(10F))),
                )
            }

            val inflater = layoutInflater
            // The bubble is inflated without a parent and rendered to a bitmap for the marker
            // icon. Its text is the distance, or null when either point is unknown.
            val view = inflater.inflate(R.layout.map_bubble_item, null, false)
            view.findViewById<TextView>(R.id.textView).text =
                viewModel.state.value.currentLocation?.let { cur ->
                    viewModel.state.value.atmLocation?.formattedDistance(cur)
                }
            val marker = viewModel.state.value.atmLocation?.let { atm ->
                MarkerOptions()
                    .position(
                        LatLng(
                            atm.latitude,
                            atm.longitude,
                        ),
                    )
                    .icon(BitmapDescriptorFactory.fromBitmap(view.createDrawableFromView()))
            }
            if (marker != null) {
                it.addMarker(marker)
                // The bounds cover the current position when known. Otherwise they hold only the
                // marker, and the camera centers on it.
                val latLngBounds = LatLngBounds.Builder().apply {
                    if (viewModel.state.value.currentLocation != null) include(viewModel.state.value.currentLocation!!)
                    include(marker.position)
                }.build()

                // Screen width is used for both width and height, with 40% of it as padding; on a
                // 1080 px wide screen the camera fits a 1080 by 1080 area with 432 px padding.
                val width = resources.displayMetrics.widthPixels
                it.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        width,
                        resources.displayMetrics.widthPixels,
                        (width * 0.4).toInt(), // padding of 40% of the screen width
                    ),
                )
            }
        }
    }

    /**
     * Only GAS selects the gas tab and attaches listeners; other categories leave the tabs alone,
     * and mapUIBasedOnCategory hides them.
     */
    private fun setupTabViews(rewardCategory: UpsideMerchantCategory) {
        with(binding) {
            with(offerTabs) {
                if (rewardCategory == UpsideMerchantCategory.GAS) {
                    gasOfferTab.isSelected = true
                    inStoreOfferTab.isSelected = false
                    gasOfferTab.setOnClickListener {
                        // Requests the same details entry the GAS branch of mapUIBasedOnCategory
                        // uses, then shows the gas sections and hides the store sections.
                        viewModel.getUpsideDetails("KWBICWQIdHCf1ZvLji2I6")
                        gasOfferTab.isSelected = true
                        inStoreOfferTab.isSelected = false
                        listOf(
                            binding.tvGasOffers,
                            binding.rvUpsideGasOffer,
                            binding.tvAdditionalCashback,
                            binding.rvAdditionalCashback,
                            binding.tvPayoutLapsed,
                        ).forEach { it.setVisible() }

                        listOf(
                            binding.tvConvenienceOffers,
                            binding.conStoreOffers,
                            binding.cvStoreDisclaimerBanner
                        ).forEach { it.setGone() }
                    }

                    inStoreOfferTab.setOnClickListener {
                        // Requests the entry used by the CONVENIENCE_STORE branch and swaps the
                        // two view groups the other way. Only this tab sends an analytics event.
                        viewModel.getUpsideDetails("2sLDAs0ghP9KEArEHfDkGe")
                        gasOfferTab.isSelected = false
                        inStoreOfferTab.isSelected = true
                        listOf(
                            binding.tvGasOffers,
                            binding.rvUpsideGasOffer,
                            binding.tvAdditionalCashback,
                            binding.rvAdditionalCashback,
                            binding.tvPayoutLapsed,
                        ).forEach { it.setGone() }

                        listOf(
                            binding.tvConvenienceOffers,
                            binding.conStoreOffers,
                            binding.cvStoreDisclaimerBanner
                        ).forEach { it.setVisible() }
                        trackInStoreOfferEvents()
                    }
                }
            }
        }
    }

    /**
     * Hides the store disclaimer and convenience header first, then sets category-specific
     * sections. It ends by requesting details and setting up the payout and additional cashback
     * sections.
     */
    private fun mapUIBasedOnCategory(rewardCategory: UpsideMerchantCategory) {
        with(binding) {
            cvStoreDisclaimerBanner.setGone()
            tvConvenienceOffers.setGone()
            // first: contentful entry id, second: flag passed along with it to the details request
            val isRestaurantOffer: Pair<String, Boolean> = when (rewardCategory) {
                UpsideMerchantCategory.GAS -> {
                    // With a reward present, the generic your-offers block is hidden for gas.
                    if (viewModel.state.value.atmLocation?.upsideReward != null) {
                        clYourOffers.setGone()
                    }
                    // Tabs appear for gas only when the reward also has a convenience store offer,
                    // whose percent and description fill the in-store tab.
                    if (viewModel.state.value.atmLocation?.upsideReward?.convenienceStore != null) {
                        val store = viewModel.state.value.atmLocation?.upsideReward?.convenienceStore
                        offerTabs.root.setVisible()
                        binding.csOfferCashBack.text =
                            getString(R.string.tab_offer_cash_back, store?.percentOff)
                        binding.csOfferCashBackDesc.text =
                            store?.description
                    }

                    viewModel.state.value.atmLocation?.upsideReward?.gasGradeOfferList?.let { gasGradeOfferList ->
                        if (gasGradeOfferList.isNotEmpty()) {
                            binding.tvGasOffers.setVisible()
                            binding.rvUpsideGasOffer.setVisible()
                            // Nothing changes here when gasGradeOfferList is null. An empty list
                            // hides the gas header and grid.
                            upsideGasRewardsAdapter.delegatesManager.addDelegate(UpsideGasOffersDelegate())
                            binding.rvUpsideGasOffer.run {
                                layoutManager = GridLayoutManager(this@UpsideRewardDetailActivity, 3)
                                setHasFixedSize(true)
                                adapter = upsideGasRewardsAdapter
                            }
                            val items = ArrayList<Any>()
                            // Grades without a gradeType are dropped, so entries [Regular, null,
                            // Premium] give two cells.
                            gasGradeOfferList.forEach {
                                if (it.gradeType != null) {
                                    items.add(it)
                                }
                            }
                            upsideGasRewardsAdapter.set(items, RewardDetailDiffFactory)
                        } else {
                            binding.tvGasOffers.setGone()
                            binding.rvUpsideGasOffer.setGone()
                        }
                    }

                    binding.tvYourOffers.run {
                        setVisible()
                        text = getString(R.string.your_cashback_at_this_location)
                    }
                    "KWBICWQIdHCf1ZvLji2I6" to false
                }

                UpsideMerchantCategory.CONVENIENCE_STORE -> {
                    // No tabs; the store header, offer block and disclaimer show only when the
                    // reward has a convenience store.
                    offerTabs.root.setGone()
                    if (viewModel.state.value.atmLocation?.upsideReward != null) {
                        if (viewModel.state.value.atmLocation?.upsideReward?.convenienceStore != null) {
                            val store =
                                viewModel.state.value.atmLocation?.upsideReward?.convenienceStore
                            listOf(
                                binding.tvConvenienceOffers,
                                binding.conStoreOffers,
                                binding.cvStoreDisclaimerBanner
                            ).forEach { it.setVisible() }

                            binding.csOfferCashBack.text =
                                getString(R.string.tab_offer_cash_back, store?.percentOff)

                            binding.csOfferCashBackDesc.text = store?.description
                        }
                    }
                    "2sLDAs0ghP9KEArEHfDkGe" to true
                }

                UpsideMerchantCategory.RESTAURANT -> {
                    // Shows the generic offers block with restaurant text when a reward exists.
                    offerTabs.root.setGone()
                    if (viewModel.state.value.atmLocation?.upsideReward != null) {
                        binding.tvOffers.run {
                            setVisible()
                            text = getString(R.string.offers)
                        }
                        binding.clOffers.setVisible()
                        clYourOffers.setGone()
                    }
                    "7wHUw8JbUoFDosxA5w0xC5" to true
                }

                UpsideMerchantCategory.GROCERY -> {
                    // Same layout as restaurant, but with grocery text.
                    offerTabs.root.setGone()
                    if (viewModel.state.value.atmLocation?.upsideReward != null) {
                        binding.tvOffers.run {
                            setVisible()
                            text = getString(R.string.grocery_cashback_desc_other_offer)
                        }
                        binding.clOffers.setVisible()
                        clYourOffers.setGone()
                    }
                    "4wJ5rifmlqr3n0g93uOiSj" to true
                }

                else -> "KWBICWQIdHCf1ZvLji2I6" to false
            }
            val atmLocation = viewModel.state.value.atmLocation

            // Without an upsideReward a fixed separate entry id is requested for every category,
            // while the flag still comes from the category's pair.
            viewModel.getUpsideDetails(
                if (atmLocation?.upsideReward != null)
                    isRestaurantOffer.first
                else "53OATrwgYqKuBNYFXpCbIF",
                isRestaurantOffer.second
            )

            // A missing status reads as null, and the null-safe equals then returns false. The
            // comparison ignores case, so "EXPIRED" also matches.
            if (intent.extras?.getString(PAYOUT_STATUS)
                .equals("expired", ignoreCase = true)
            ) {
                // PERCENTAGE and RESTRICTED_DAYS fill the format arguments and may be null if
                // absent from the intent.
                binding.tvPayoutLapsed.text =
                    getString(
                        if (rewardCategory == UpsideMerchantCategory.GAS)
                            R.string.payouts_are_lapsed_for_gas_more_than_working_days
                        else
                            R.string.payouts_are_lapsed_for_more_than_working_days,
                        intent.extras?.getString(PERCENTAGE),
                        intent.extras?.getString(RESTRICTED_DAYS),
                    )
                binding.tvPayoutLapsed.setVisible()
                clYourOffers.setGone()

                // Without a reward the how-to-earn heading and steps are hidden too, leaving only
                // the lapsed message.
                if (viewModel.state.value.atmLocation?.upsideReward == null) {
                    binding.tvHowToEarnCashback.setGone()
                    binding.rvUpsideCashBackSteps.setGone()
                }
            } else {
                binding.tvPayoutLapsed.setGone()
            }

            setupAdditionalCashback()
        }
    }

    /**
     * The primary "ask" button only dismisses. The secondary "proceed" button, wired through
     * setOnCancel, sets UNCLAIMED for this offer id. The screen finishes only on the
     * UnClaimSuccess event.
     */
    private fun showUnClaimAlert(offerUUID: String) {
        LyftTwoButtonsBottomSheet.newInstance(
            title = getString(R.string.unclaim_offer),
            message = getString(R.string.unclaim_offer_alert_title),
            primaryLabel = getString(R.string.ask),
            secondaryLabel = getString(R.string.proceed),
        ).also {
            it.setOnYes {
                it.dismiss()
            }
            it.setOnCancel {
                viewModel.setOfferData(
                    UpsideOfferStatus.UNCLAIMED,
                    offerUUID
                )
            }
        }.show(
            supportFragmentManager,
            "OkDialog",
        )
    }

    /**
     * Exactly one of the two buttons is visible: true shows unclaim, false shows claim.
     */
    private fun claimUnClaimButton(status: Boolean) {
        binding.btnUnClaimOffer.run { if (status) setVisible() else setGone() }
        binding.btnClaimOffer.run { if (status) setGone() else setVisible() }
    }

    /**
     * The result carries the selected status and the offer id, which may be null, under result
     * code VIEW_UPSIDE_DETAILS_SCREEN.
     */
    private fun finishAndUpdate() {
        val selectedOfferStatus = viewModel.state.value.selectedOfferStatus
        Intent().run {
            putExtra(
                VIEW_UPSIDE_DETAILS_KEY,
                selectedOfferStatus,
            )
            val offerId = viewModel.state.value.atmLocation?.upsideReward?.offerId
            putExtra(
                VIEW_UPSIDE_OFFER_ID,
                offerId,
            )
            finishSuccessfullyWithResultCode(VIEW_UPSIDE_DETAILS_SCREEN, this)
        }
    }

    private fun trackInStoreOfferEvents() {
        val properties = JSONObject().apply {
            put(MixPanelKeys.SOURCE.key, "Detailed offer screen")
            put(MixPanelKeys.CATEGORY.key, "InStoreOffer")
        }
        trackEvent("Gas Offer Details", properties)
    }

    fun openDirection() {
        // Does nothing unless both the current position and the location are known.
        val current = viewModel.state.value.currentLocation ?: return
        val atm = viewModel.state.value.atmLocation ?: return

        this.openDirections(
            fromLatitude = current.latitude,
            fromLongitude = current.longitude,
            toLatitude = atm.latitude,
            toLongitude = atm.longitude,
        )
    }

    fun onBack() {
        // DEFAULT means nothing changed, so the screen is cancelled. Any other status, such as
        // CLAIMED or UNCLAIMED, is returned as a result.
        if (viewModel.state.value.selectedOfferStatus == UpsideOfferStatus.DEFAULT) {
            finishCancelled()
            return
        }
        finishAndUpdate()
    }
    //endregion

    //region public functions
    companion object {
        const val tag = "UpsideRewardDetailActivity"

        /**
         * Extra keys shared by getIntent, which writes them, and by getIntents and
         * mapUIBasedOnCategory, which read them.
         */
        private const val ATM = "atm"
        private const val CURRENT_LOCATION = "currentLocation"
        private const val UPSIDE_CATEGORY = "upsideCategory"
        private const val PERCENTAGE = "PERCENTAGE"
        private const val PAYOUT_STATUS = "PAYOUT_STATUS"
        private const val IS_CLAIMED = "IS_CLAIMED"
        private const val RESTRICTED_DAYS = "restrictedDays"
        private const val VIEW_UPSIDE_DETAILS_SCREEN = 10001
        private const val VIEW_UPSIDE_DETAILS_KEY = "upsideStatusChanged"
        private const val VIEW_UPSIDE_OFFER_ID = "offerId"

        /**
         * Builds the only intent whose extras this screen reads. currentLocation may be null.
         * percentage and restrictedDays are used only as message arguments when payoutStatus
         * equals "expired", ignoring case.
         */
        fun getIntent(
            context: Context,
            atm: AtmLocation,
            currentLocation: LatLng?,
            upsideCategoryEnum: UpsideMerchantCategory,
            percentage: String,
            payoutStatus: String,
            isClaimed: Boolean,
            restrictedDays: String,
        ): Intent {
            return Intent(context, UpsideRewardDetailActivity::class.java).apply {
                putExtra(
                    ATM,
                    atm,
                )
                putExtra(
                    CURRENT_LOCATION,
                    currentLocation,
                )
                putExtra(
                    UPSIDE_CATEGORY,
                    upsideCategoryEnum,
                )
                putExtra(
                    PERCENTAGE,
                    percentage,
                )
                putExtra(
                    PAYOUT_STATUS,
                    payoutStatus,
                )
                putExtra(
                    IS_CLAIMED,
                    isClaimed,
                )
                putExtra(
                    RESTRICTED_DAYS,
                    restrictedDays,
                )
            }
        }
    }

    //endregion
}
