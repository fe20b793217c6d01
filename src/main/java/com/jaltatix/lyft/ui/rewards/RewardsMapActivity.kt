/*
 * Shows merchants for one reward category on a map and in a list below it, where the user can
 * search places, filter results and claim offers. onCreate injects RewardsMapViewModel and
 * UpsideViewModel, checks location access, reads the category from the intent, and then waits for
 * the map from loadMap before setupView(GoogleMap) wires the views and starts collecting state.
 * RewardsMapViewModel holds location, filter and merchant state, and each currentLocations
 * emission is passed to loadLocations, which redraws the markers and list. UpsideViewModel
 * supplies payout status, claim results and limit errors. Marker and list taps open bottom sheets
 * or the detail screen, and a result from the detail screen reloads the area.
 */
package com.jaltatix.lyft.ui.rewards

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.upside.UpsideClaimSuccessData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.custom.hasLocationPermissions
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.createDrawableFromView
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.openExternalApp
import com.jaltatix.core.ext.parseDate
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.UpsideDailyLimitExceedException
import com.jaltatix.core.model.UpsideMaxLimitExceedException
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.viewmodel.rewards.MapState
import com.jaltatix.core.viewmodel.rewards.RewardsMapEvent
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState
import com.jaltatix.core.viewmodel.upside.UpsideEvent
import com.jaltatix.core.viewmodel.upside.UpsideOfferStatus
import com.jaltatix.core.viewmodel.upside.UpsideViewModel
import com.jaltatix.core.viewmodel.upside.UpsideViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.PlaceArrayAdapter
import com.jaltatix.lyft.databinding.ActivityRewardsMapBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.upside.OfferClaimedBottomSheet
import com.jaltatix.lyft.ui.upside.UpsideLocationDelegate
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity
import com.jaltatix.lyft.ui.upside.getUpsideMerchantCategory
import com.jaltatix.lyft.widgets.NoData
import com.jaltatix.lyft.widgets.NoDataDelegate
import com.jaltatix.lyft.widgets.OkDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.seconds

class RewardsMapActivity : LyftMvpActivity() {

    /**
     * Both view models are injected in onCreate, so neither can be read before that call.
     */
    @Inject
    lateinit var viewModel: RewardsMapViewModel

    @Inject
    lateinit var upsideViewModel: UpsideViewModel

    /**
     * The binding is created on first access. LazyThreadSafetyMode.NONE relies on that access, and
     * every later one, happening on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRewardsMapBinding.inflate(layoutInflater)
    }

    /**
     * The launcher is registered as a field because registerForActivityResult must be called
     * before the activity reaches STARTED. The callback reloads around the last picked place, or
     * the current location if none was picked, and only when the detail screen returns the code
     * VIEW_UPSIDE_DETAILS_SCREEN (10001) together with data.
     */
    private val openActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == VIEW_UPSIDE_DETAILS_SCREEN && result.data != null) {
            viewModel.getLocationFromAutoComplete(
                placesAPILatLong ?: viewModel.state.value.currentLatLng
            )
        }
    }

    /**
     * Stays null until loadMap delivers the map. onRequestPermissionsResult uses this to choose
     * between running the full map setup and only enabling location on the existing map.
     */
    var mGoogleMap: GoogleMap? = null
    /**
     * When false, the next camera-idle event only sets it back to true and does not show the
     * search-area button. Clearing it before a programmatic camera move therefore keeps the button
     * hidden for that move.
     */
    var isSearchHereEnabled: Boolean = false
    private lateinit var placesClient: PlacesClient
    private lateinit var placesAdapter: PlaceArrayAdapter
    /**
     * Kept so that a second tap on the filter button does nothing while the sheet is still added.
     */
    private var merchantLocatorFilterBottomSheet: MerchantLocatorFilterBottomSheet? = null
    /**
     * The single highlight marker drawn over the selected merchant. selectMarker replaces it and
     * removeMarker clears it.
     */
    private var selectionMarker: Marker? = null
    /**
     * Set by the last successful place fetch from the search field. The result launcher reads it
     * when the detail screen returns.
     */
    var placesAPILatLong: LatLng? = null
    private lateinit var upsideLocationDelegate: UpsideLocationDelegate
    private lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Held only so that onDestroy can disconnect the client created by
     * displayLocationSettingsRequest.
     */
    private var settingsApiClient: GoogleApiClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before injection and before the coroutine below, because
        // setupView looks up the map fragment and the binding views.
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        // Main.immediate starts this block synchronously inside onCreate. The block then suspends
        // in setupView() until the map arrives or the four-second timeout runs out.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            if (hasLocationPermissions()) {
                displayLocationSettingsRequest()
            } else {
                showLocationCustomDialog()
            }

            // The category has to be stored before setupView runs, because the toolbar title, the
            // filter button visibility and setDelegate all read the merchant or reward category
            // from state.
            getIntentData()
            setupView()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is empty when the request is interrupted. Only the first entry,
            // ACCESS_FINE_LOCATION in PERMISSIONS, is checked. On grant the map setup runs only if
            // it has not completed; otherwise location is enabled on the existing map.
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lifecycleScope.launch(Dispatchers.Main.immediate) {
                    val map = mGoogleMap
                    if (map == null) setupView() else onLocationPermissionGranted(map)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun onLocationPermissionGranted(googleMap: GoogleMap) {
        // The lint check is suppressed because this method is only called from the
        // permission-granted branch.
        googleMap.isMyLocationEnabled = true
        binding.ivCenterMap.setVisible()
        binding.ivCenterMap.scopedClickAndDebounce().onEach {
            goToMyCurrentLocation()
        }.launchIn(lifecycleScope)
        // Asks for a fresh position. The location-fetched event then lets animateMap centre the
        // camera on it.
        viewModel.getCurrentLocation()
    }

    override fun onResume() {
        super.onResume()
        // Places is initialised again on every resume. placesClient is first assigned here, so the
        // search field's item click depends on onResume having run.
        setUpAutoCompleteSearch()
    }

    override fun onDestroy() {
        settingsApiClient?.disconnect()
        settingsApiClient = null
        super.onDestroy()
    }

    /**
     * Checks whether the device's location settings can serve a high-accuracy request, with a 10
     * 000 ms interval and a 5 000 ms fastest interval. If they can, the current location is
     * fetched. If not, the system dialog to change them is offered.
     */
    private fun displayLocationSettingsRequest() {
        val googleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API).build()
        googleApiClient.connect()
        settingsApiClient = googleApiClient
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // setAlwaysShow(true) asks the settings client to always show the resolution dialog,
        // without a choice to never ask again.
        builder.setAlwaysShow(true)
        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        result.addOnSuccessListener(this) {
            binding.cvSearchArea.setGone()
            // Clearing the flag makes the camera move triggered by the new location skip the
            // search-area button once.
            isSearchHereEnabled = false
            viewModel.getCurrentLocation()
        }

        // Only ResolvableApiException leads to the system dialog. Any other failure is dropped
        // without a message.
        result.addOnFailureListener(this) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(
                        this@RewardsMapActivity,
                        REQUEST_GPS_SETTINGS
                    )
                } catch (e1: IntentSender.SendIntentException) {
                    Timber.tag("Gas finder").e(e1)
                }
            }
        }
    }

    /**
     * Builds the percentage text shown in the filter sheet and the cashback pill. For GAS the
     * integer part is raised by one: a filterPercentage of 2.7 gives "3%" for GAS and "2%" for
     * RESTAURANT or any other category.
     */
    private fun getCashbackFilterValue(): String {
        val filterValue = when (upsideViewModel.state.value.rewardCategory) {
            UpsideMerchantCategory.GAS -> {
                viewModel.state.value.filterPercentage.toInt().plus(1).toString() + "%"
            }
            UpsideMerchantCategory.RESTAURANT -> {
                viewModel.state.value.filterPercentage.toInt().toString() + "%"
            }
            else -> {
                viewModel.state.value.filterPercentage.toInt().toString() + "%"
            }
        }
        return filterValue
    }

    /**
     * Runs only when a CATEGORY extra is present. An unmatched string falls back to ANY_OTHER.
     * RewardsMapViewModel receives the category name string, UpsideViewModel receives the enum,
     * and the raw extra goes to analytics.
     */
    private fun getIntentData() {
        this.intent.getStringExtra(CATEGORY)?.let {
            val category = it.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER)
            viewModel.updateMerchantCategory(category.categoryName)
            upsideViewModel.updateRewardCategory(category)
            trackRewardsEvent(it)
            upsideViewModel.getRewardRestrictionStatus()
        }
    }

    /**
     * A no-op callback passed to animateCamera, so neither the end nor the cancellation of the
     * animation triggers anything.
     */
    private inner class AnimateMapCallback : GoogleMap.CancelableCallback {
        override fun onCancel() {}
        override fun onFinish() {}
    }

    /**
     * Adds the custom current-location marker when a location is known and switches the map from
     * MAP_TYPE_NONE, set in loadMap, to normal tiles. It then moves the camera to the location at
     * zoom 12, or to a fixed fallback coordinate at zoom 3 if there is no location.
     */
    private fun animateMap(googleMap: GoogleMap) {
        try {
            val currentLatLng = viewModel.state.value.currentLatLng
            val bitmapDescriptor =
                DataHelper().bitmapDescriptorFromVector(
                    R.drawable.ic_jaltatix_current_location,
                    this
                )
            val markerOptions: MarkerOptions? = if (currentLatLng != null) {
                MarkerOptions().position(
                    currentLatLng
                ).icon(bitmapDescriptor)
            } else {
                null
            }
            if (markerOptions != null) {
                googleMap.addMarker(markerOptions)
            }
            // Map tiles become visible only from this point, because loadMap creates the map with
            // MAP_TYPE_NONE.
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            val latLng = LatLng(39.271354, -99.171023)
            val locationLatLng: LatLng
            val zoom: Float
            if (currentLatLng != null) {
                locationLatLng = currentLatLng
                zoom = 12f
            } else {
                locationLatLng = latLng
                zoom = 3f
            }

            val cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(
                    locationLatLng,
                    zoom
                )
            // The duration argument is 2 ms, so the move is practically immediate. Any exception
            // in this method is printed and the map stays as it was.
            googleMap.animateCamera(
                cameraUpdate,
                2,
                AnimateMapCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every category other than "Grocery" or "Restaurant", including "Gas" and unknown names, gets
     * the gas title.
     */
    private fun getUpsideTitle(merchantCategory: String): String {
        val title = when (merchantCategory) {
            "Grocery" -> getString(R.string.get_upside_grocery_description_title)
            "Restaurant" -> getString(R.string.get_upside_restaurant_description_title)
            else -> getString(R.string.get_upside_gas_description_title)
        }
        return title
    }

    /**
     * Clears the search text, requests a fresh location and loads merchants around the location
     * already held in state. If no location is held yet, no load starts here.
     */
    private fun goToMyCurrentLocation() {
        binding.cvSearchArea.setGone()
        binding.viewAtmLocatorFilterField.setText("")
        viewModel.getCurrentLocation()
        viewModel.state.value.currentLatLng?.let {
            viewModel.loadMerchantLocations(it)
        }
    }

    /**
     * resId is a drawable for the marker image and id is a colour resource for the label text.
     * Both are applied to the shared marker view that loadLocations turns into a bitmap.
     */
    private fun addMarkerColorResource(
        resId: Int,
        id: Int,
        tvTitle: TextView,
        ivMarkerIcon: ImageView
    ) {
        ivMarkerIcon.setImageResource(resId)
        tvTitle.setTextColor(ContextCompat.getColor(this, id))
    }

    /**
     * distanceBetween writes the distance in metres into index 0 of each array. For example, a
     * visible width of 3 000 m and height of 4 000 m give a diagonal of 5 000 m and a returned
     * radius of 2 500 m.
     */
    private fun getMapVisibleRadius(googleMap: GoogleMap): Double {
        val visibleRegion = googleMap.projection.visibleRegion
        val distanceWidth = FloatArray(1)
        val distanceHeight = FloatArray(1)
        val farRight = visibleRegion.farRight
        val farLeft = visibleRegion.farLeft
        val nearRight = visibleRegion.nearRight
        val nearLeft = visibleRegion.nearLeft
        // calculate the distance between right-center and left-center of the map visible area
        Location.distanceBetween(
            (farLeft.latitude + nearLeft.latitude) / 2, farLeft.longitude,
            (farRight.latitude + nearRight.latitude) / 2, farRight.longitude,
            distanceWidth
        )
        // calculate the distance between top-center and bottom-center of the map visible area
        Location.distanceBetween(
            farRight.latitude, (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude, (nearRight.longitude + nearLeft.longitude) / 2,
            distanceHeight
        )
        // calculate the length of the diagonal of the visible area
        val visibleDiameter: Double =
            sqrt(
                distanceWidth[0].toString().toDouble().pow(2.0) +
                    distanceHeight[0].toString().toDouble().pow(2.0)
            )
        // calculate the visible radius of the visible area
        // by dividing the diagonal by 2
        return visibleDiameter / 2
    }

    /**
     * Runs once per map instance. It binds all view listeners first, then setDelegate, and only
     * then the state collectors. The currentLatLng and myLocation collectors use placesAdapter and
     * upsideLocationDelegate, which are assigned earlier in this method.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupView(googleMap: GoogleMap) {
        with(binding) {
            // Stored first so that the rewardsFilter collector can pass the visible bounds when it
            // re-applies the filter.
            mGoogleMap = googleMap
            llToolbar.tvScreenTitle.text = getUpsideTitle(viewModel.state.value.merchantCategory)

            // Each pill shows one active filter, and tapping it clears only that flag. The
            // rewardsFilter collector then re-applies the filter and hides the pill.
            tvUpsidePill.scopedClickAndDebounce().onEach {
                val filter = viewModel.state.value.rewardsFilter
                viewModel.updateRewardFilter(
                    filter.copy(filterByUpsideLocations = false)
                )
            }.launchIn(lifecycleScope)
            tvCashbackPill.scopedClickAndDebounce().onEach {
                val filter = viewModel.state.value.rewardsFilter
                viewModel.updateRewardFilter(
                    filter.copy(filterByCashback = false)
                )
            }.launchIn(lifecycleScope)
            tvCsOfferPill.scopedClickAndDebounce().onEach {
                val filter = viewModel.state.value.rewardsFilter
                viewModel.updateRewardFilter(
                    filter.copy(filterByConvenienceStore = false)
                )
            }.launchIn(lifecycleScope)
            llToolbar.layoutFilter.setVisible()

            // The filter button shows when the UPSIDE flag is on or the category is GAS, and is
            // hidden otherwise.
            llToolbar.imvFilterButton.visibility =
                (
                    viewModel.isFeatureFlagEnabled(FeatureFlag.UPSIDE) ||
                        upsideViewModel.state.value.rewardCategory == UpsideMerchantCategory.GAS
                    ).visibility()
            llToolbar.imvFilterButton.scopedClickAndDebounce().onEach {
                // Ignores taps while a sheet from an earlier tap is still attached to the fragment
                // manager.
                if (merchantLocatorFilterBottomSheet?.isAdded == true) return@onEach
                val sheet = MerchantLocatorFilterBottomSheet.newInstance(
                    viewModel.state.value.merchantCategory,
                    viewModel.state.value.rewardsFilter,
                    getCashbackFilterValue(),
                    viewModel.isFeatureFlagEnabled(FeatureFlag.UPSIDE)
                )
                // Applying a filter from the sheet goes through updateRewardFilter, which the
                // rewardsFilter collector picks up to re-filter the list and update the pills.
                sheet.onButtonClick = { filter ->
                    viewModel.updateRewardFilter(filter)
                    sheet.dismiss()
                }
                sheet.show(
                    this@RewardsMapActivity.supportFragmentManager,
                    "MerchantLocatorFilterBottomSheet"
                )
                merchantLocatorFilterBottomSheet = sheet
            }.launchIn(lifecycleScope)

            viewAtmLocatorFilterField.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this@RewardsMapActivity,
                    R.drawable.ic_search
                ),
                null,
                null,
                null
            )
            // After 500 ms without typing, an empty field closes the prediction dropdown.
            viewAtmLocatorFilterField.scopedTextChangesAndDebounce(500L).onEach {
                if (binding.viewAtmLocatorFilterField.text.isNullOrEmpty()) {
                    binding.viewAtmLocatorFilterField.dismissDropDown()
                }
            }.launchIn(lifecycleScope)
            // Fetches the name, address and coordinates of the picked prediction. On success the
            // camera zooms to it at level 12 and merchants reload around it. An ApiException shows
            // only its status code as a toast, and any other failure is ignored.
            viewAtmLocatorFilterField.setOnItemClickListener { _, _, position, _ ->
                hideKeyboard()
                val item = placesAdapter.getItem(position)
                val placeID = item.placeId
                val placeFields = listOf(Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION)
                FetchPlaceRequest.builder(placeID.toString(), placeFields).build().let {
                    placesClient.fetchPlace(it).addOnSuccessListener { response ->
                        placesAPILatLong = response.place.location
                        placesAPILatLong?.let { latLng ->
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
                            viewModel.getLocationFromAutoComplete(latLng)
                        }
                    }.addOnFailureListener { exception ->
                        if (exception is ApiException) {
                            showToast(exception.statusCode.toString())
                        }
                    }
                }
                viewAtmLocatorFilterField.clearFocus()
            }
            // Enter or the Done action closes the keyboard and consumes the event. Any other
            // action is left to the default handling.
            viewAtmLocatorFilterField.setOnEditorActionListener { _, actionId, event ->
                return@setOnEditorActionListener if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    viewAtmLocatorFilterField.clearFocus()
                    true
                } else {
                    false
                }
            }
            // When the finger lifts on the field, the touch flag is cleared so that the next
            // loadLocations may fit the camera to results again. Returning false lets the field
            // handle the touch as usual.
            viewAtmLocatorFilterField.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    viewModel.updateIsTouchEnabledGoogleMapState(false)
                }
                false
            }
            // getKey must return non-null here, or this line throws before the list and collectors
            // are set up.
            placesAdapter = PlaceArrayAdapter(this@RewardsMapActivity, R.layout.item_places_prediction, viewModel.getKey()!!)
            viewAtmLocatorFilterField.setAdapter(placesAdapter)

            llToolbar.imvBack.setGone()
            llToolbar.imvClose.setVisible()
            llToolbar.imvClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
            behavior = BottomSheetBehavior.from(
                binding.layoutCoordinatorChild
            )
            // The peek height is in pixels and the change is animated. The sheet then opens half
            // expanded.
            behavior.setPeekHeight(
                BOTTOM_SHEET_PEEK_HEIGHT,
                true
            )
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // Searches around the current camera centre. The radius is the visible radius divided
            // by 1500 with integer division, with at least 1: a visible radius of 2 500 m gives 1,
            // and 1 000 m gives 0, which is raised to 1.
            binding.cvSearchArea.scopedClickAndDebounce().onEach {
                it.setGone()
                val radius = getMapVisibleRadius(googleMap).roundToInt() / 1500
                viewModel.loadMerchantLocations(
                    googleMap.cameraPosition.target,
                    if (radius <= 0) 1 else radius,
                    viewModel.state.value.merchantCategory
                )
            }.launchIn(lifecycleScope)
            // Without location permission the centre button stays hidden.
            // onLocationPermissionGranted shows it later if permission is granted.
            if (hasLocationPermissions()) {
                binding.ivCenterMap.setVisible()
                binding.ivCenterMap.scopedClickAndDebounce().onEach {
                    goToMyCurrentLocation()
                }.launchIn(lifecycleScope)
            } else {
                binding.ivCenterMap.setGone()
            }

            // The decision to show the return-to-app card is deferred by three seconds. The
            // deep-link analytics event below fires at once.
            lifecycleScope.launch {
                delay(3000)
                if (viewModel.canRedirectBackToLyft()) {
                    cvLyftApp.setVisible()
                } else {
                    cvLyftApp.setGone()
                }
            }

            if (viewModel.canRedirectBackToLyft()) {
                val jsonObject = JSONObject()
                jsonObject.put(MixPanelKeys.PATH.key, "Deeplink")
                jsonObject.put(MixPanelKeys.SOURCE.key, "Gas")
                trackEvent("Dashboard Upside", jsonObject)
            }

            // Tracks the tap and opens the same external app URI that the claimed-offer sheet's
            // button uses.
            binding.cvLyftApp.scopedClickAndDebounce().onEach {
                trackEventWithSource("Back to Lyft Driver", "Gas finder screen")
                this@RewardsMapActivity.openExternalApp("partnerapp://home")
            }.launchIn(lifecycleScope)

            // Must run before the collectors below, because the myLocation collector calls
            // upsideLocationDelegate, which is lateinit.
            setDelegate()
        }

        with(viewModel) {
            // The UpsideViewModel isAnimating collector drives the same start and stop calls, so
            // the most recent emission from either decides.
            collectStateProperty(RewardsMapViewModelState::shouldAnimate) {
                if (it) startAnimating()
                else stopAnimating()
            }

            collectStateProperty(RewardsMapViewModelState::currentLatLng) {
                it?.let { location ->
                    placesAdapter.setLocation(location)
                }
            }

            collectStateProperty(RewardsMapViewModelState::myLocation) {
                it?.let { location ->
                    upsideLocationDelegate.setLocation(location)
                }
            }

            collectStateProperty(RewardsMapViewModelState::isLocationButtonEnabled) { isVisible ->
                if (isVisible) binding.ivCenterMap.setVisible()
                else binding.ivCenterMap.setGone()
            }

            // Every new list redraws all markers and list rows, then scrolls the list back to its
            // first row.
            collectStateProperty(RewardsMapViewModelState::currentLocations) { state ->
                state?.let {
                    loadLocations(googleMap, it)
                    binding.viewAtmLocatorList.scrollToPosition(0)
                }
            }

            collectStateProperty(RewardsMapViewModelState::shouldLogin) { logout ->
                if (logout) goToLogin()
            }

            // Any filter change re-runs filtering and ordering for the current reward category
            // within the visible map bounds, then syncs the pills.
            collectStateProperty(RewardsMapViewModelState::rewardsFilter) {
                viewModel.applyRewardFilterAndOrder(
                    upsideViewModel.state.value.rewardCategory,
                    mGoogleMap?.projection?.visibleRegion?.latLngBounds
                )
                toggleOfferFilter()
            }

            collectStateProperty(RewardsMapViewModelState::mapState) {
                when (it) {
                    is MapState.HackyToAddMarker -> {
                        mGoogleMap?.let { map ->
                            viewModel.addLocations(it.atmLocationList, map)
                        }
                    }
                    is MapState.ZoomToShowLocation -> {
                        // Clears every marker, including the current-location marker and the
                        // selection highlight, before adding the single marker for the shown
                        // location.
                        mGoogleMap?.let { map ->
                            map.clear()
                            map.addMarker(
                                MarkerOptions()
                                    .icon(it.markerIcon)
                                    .position(it.locationLatLong)
                            )
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(it.locationLatLong, it.zoom.toFloat())
                            )
                        }
                    }
                    is MapState.ShowToastMessageForError -> {
                        showToast(it.errorMessage)
                    }
                    else -> {
                    }
                }
            }

            collectEvents {
                when (it) {
                    is RewardsMapEvent.RewardsMapError -> {
                        // Both the exception and its direct cause are checked, one level deep. A
                        // login error logs out, a localized error shows its message, and a
                        // maintenance error opens maintenance mode with the given date. A single
                        // throwable can trigger more than one of these.
                        val throwable = it.exception
                        if (throwable is LoginRequiredException ||
                            throwable.cause is LoginRequiredException
                        ) {
                            viewModel.logout()
                        }
                        if (throwable is LocalizedMessageException) {
                            showError(throwable.msg)
                        } else if (throwable.cause is LocalizedMessageException) {
                            showError((throwable.cause as LocalizedMessageException).msg)
                        }
                        if (throwable is MaintenanceLogoutException) {
                            onMaintenanceMode(this@RewardsMapActivity, throwable.date)
                        } else if (throwable.cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this@RewardsMapActivity, (throwable.cause as MaintenanceLogoutException).date)
                        }
                    }
                    is RewardsMapEvent.EmptyReward -> viewModel.setAtmListData(listOf(NoData()))
                    is RewardsMapEvent.GetCurrentLocationSuccessfullyFetched -> {
                        // A successful location fetch recentres the map and redraws the
                        // current-location marker.
                        mGoogleMap?.let(::animateMap)
                    }
                    // The currentLocations collector draws the loaded locations.
                    is RewardsMapEvent.SetCurrentMap -> Unit
                }
            }
        }

        with(upsideViewModel) {
            collectStateProperty(UpsideViewState::isAnimating) {
                if (it) startAnimating()
                else stopAnimating()
            }

            // Each new last payout rebuilds the gas info button from its status. A null payout
            // passes a null status.
            collectStateProperty(UpsideViewState::lastPayout) {
                setupInfoButton(it?.status)
            }

            collectEvents {
                when (it) {
                    is UpsideEvent.Error -> {
                        // Handled like RewardsMapError, except that localized messages are only
                        // logged and not shown. This branch also opens the offer-limit dialogs.
                        val throwable = it.throwable
                        if (throwable is LoginRequiredException ||
                            throwable.cause is LoginRequiredException
                        ) {
                            viewModel.logout()
                        }
                        if (throwable is LocalizedMessageException) {
                            Timber.e(throwable.message, it.throwable)
                        } else if (throwable.cause is LocalizedMessageException) {
                            Timber.e((throwable.cause as LocalizedMessageException).message, it.throwable)
                        }
                        if (throwable is MaintenanceLogoutException) {
                            onMaintenanceMode(this@RewardsMapActivity, throwable.date)
                        } else if (throwable.cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this@RewardsMapActivity, (throwable.cause as MaintenanceLogoutException).date)
                        }
                        if (throwable is UpsideMaxLimitExceedException || throwable.cause is UpsideMaxLimitExceedException) {
                            showOfferLimitDialog()
                        }
                        if (throwable is UpsideDailyLimitExceedException) {
                            showDailyLimitOfferDialog(upsideViewModel.state.value.rewardCategory == UpsideMerchantCategory.GAS)
                        } else if (throwable.cause is UpsideDailyLimitExceedException) {
                            showDailyLimitOfferDialog(upsideViewModel.state.value.rewardCategory == UpsideMerchantCategory.GAS)
                        }
                    }
                    is UpsideEvent.ClaimSuccess -> {
                        // Marks the claimed offer in the list and refreshes the whole adapter. The
                        // claimed sheet opens only when the event carries claim data.
                        viewModel.updateAtmList(it.offerId, UpsideOfferStatus.CLAIMED)
                        viewModel.state.value.atmListAdapter.notifyDataSetChanged()
                        it.claimData?.let { data ->
                            showOfferClaimedDetails(data, false, null, it.minThreshold, it.categoryEnum)
                        }
                    }
                    is UpsideEvent.Logout -> {
                        goToLogin()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Only for the "Gas" category. Starts from the pending disclaimer text, and each known payout
     * status swaps the icon and text and shows the info button. For a null or unknown status the
     * button's visibility is left unchanged, but its click still shows the pending disclaimer.
     */
    private fun setupInfoButton(payoutStatus: String?) {
        if (viewModel.state.value.merchantCategory == "Gas") {
            var title = getString(R.string.upsideGasFinderPendingDisclaimerTitle)
            var message = getString(R.string.upsideGasFinderPendingDisclaimerMessage, upsideViewModel.state.value.restrictedDays)
            with(binding) {
                when (payoutStatus) {
                    "pending_expiry" -> {
                        ivInfo.setImageResource(R.drawable.ic_blue_info)
                        title = getString(R.string.upsideGasFinderPendingExpiryDisclaimerTitle, viewModel.getRewardTier())
                        message = getString(
                            R.string.upsideGasFinderPendingExpiryDisclaimerMessage,
                            upsideViewModel.state.value.lastPayout?.date?.let {
                                // The payout date is parsed from an ISO-8601 timestamp with an
                                // offset and formatted as a short month and day, such as "Mar 4".
                                parseDate(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "MMM d")
                            },
                            upsideViewModel.state.value.restrictedDays
                        )
                        ivGasInfo.setVisible()
                    }
                    "expired" -> {
                        ivInfo.setImageResource(R.drawable.ic_red_info)
                        title = getString(R.string.upsideGasFinderTitle)
                        message = getString(
                            R.string.upsideGasFinderDisclaimerMessage,
                            intent.getStringExtra(PERCENTAGE) ?: "1%",
                            upsideViewModel.state.value.restrictedDays
                        )
                        ivGasInfo.setVisible()
                    }
                    "disabled_FF" -> {
                        message = getString(R.string.upsideGasFinderDisabledDisclaimerMessage)
                        ivGasInfo.setVisible()
                    }
                    "good" -> {
                        ivGasInfo.setVisible()
                    }
                }
                // title and message are settled before this collector is built, so the dialog
                // always shows the text chosen by the status branch above.
                ivGasInfo.scopedClickAndDebounce().onEach {
                    val dialog = OkDialog.newInstance(
                        title = title,
                        message = message,
                        primaryLabel = getString(R.string.gotIt)
                    )
                    dialog.setOnYes { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "OkDialog")
                }
                    .launchIn(lifecycleScope)
            }
        }
    }

    /**
     * Emits the map once getMapAsync delivers it, after configuring it with no tiles, fixed zoom
     * limits, the custom style and all map listeners. awaitClose keeps the flow open until the
     * collector cancels it, and the listeners stay on the map after that.
     */
    @SuppressLint("MissingPermission", "PotentialBehaviorOverride")
    private fun loadMap(): Flow<GoogleMap> = callbackFlow {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as SupportMapFragment)
            .getMapAsync { googleMap ->
                googleMap.apply {
                    isMyLocationEnabled = hasLocationPermissions()
                    isIndoorEnabled = false
                    isTrafficEnabled = false
                    isBuildingsEnabled = false
                    mapType = GoogleMap.MAP_TYPE_NONE
                    uiSettings.isMapToolbarEnabled = false
                    uiSettings.isCompassEnabled = false
                    // Returning false in the listener below keeps the default action of the
                    // my-location button, which centres the camera, after the search field is
                    // cleared and a location refresh is requested.
                    uiSettings.isMyLocationButtonEnabled = true
                    uiSettings.isZoomControlsEnabled = false
                    setMaxZoomPreference(20f)
                    setMinZoomPreference(2f)
                    setOnMyLocationButtonClickListener {
                        binding.viewAtmLocatorFilterField.setText("")
                        viewModel.getCurrentLocation()
                        false
                    }
                    // Runs when the map has finished loading. With permission, the
                    // location-fetched event later calls animateMap. Without permission,
                    // animateMap runs now and shows the fallback view.
                    setOnMapLoadedCallback {
                        if (hasLocationPermissions()) {
                            viewModel.getCurrentLocation()
                        } else {
                            animateMap(googleMap)
                        }
                    }
                    setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            this@RewardsMapActivity,
                            R.raw.map_style_json
                        )
                    )
                    // Finds the built-in my-location button by its view tag and moves it from the
                    // top to the bottom of its RelativeLayout parent, 30 px from the right and
                    // bottom edges.
                    if (hasLocationPermissions()) {
                        val view = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as SupportMapFragment).requireView()
                        val locationButton =
                            view.findViewWithTag<View>(GOOGLE_MAP_LOCATION_BUTTON)
                        val params = locationButton?.layoutParams as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        params.setMargins(0, 0, 30, 30)
                    }
                    // Looks up the merchant linked to the tapped marker. If one is found, it is
                    // highlighted and its sheet opens. Returning true suppresses the map's default
                    // marker behaviour.
                    setOnMarkerClickListener { selectedMarker ->
                        viewModel.getLocationBasedOnMarket(selectedMarker.id)?.let {
                            selectMarker(it.first)
                            showMerchantBottomSheet(
                                it.first
                            )
                        }
                        true
                    }
                    // Runs after every camera move, including programmatic ones. It re-enables the
                    // touch flag, shows the search-area button except on the one idle skipped by
                    // isSearchHereEnabled, and records the camera centre in the view model.
                    setOnCameraIdleListener {
                        viewModel.updateIsTouchEnabledGoogleMapState(true)
                        if (isSearchHereEnabled) {
                            binding.cvSearchArea.setVisible()
                        } else isSearchHereEnabled = true
                        viewModel.setMappedLatLng(googleMap.cameraPosition.target)
                    }
                    trySend(this)
                }
            }

        awaitClose { }
    }

    /**
     * Opens the detail screen for its result. Missing values fall back to "1%" for the percentage,
     * an empty payout status and "90" restricted days.
     */
    private fun redirectToDetailsScreen(atm: AtmLocation, location: LatLng?, category: String) {
        openActivityForResult.launch(
            UpsideRewardDetailActivity.getIntent(
                this,
                atm,
                location,
                category.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER),
                this.intent.getStringExtra(PERCENTAGE) ?: "1%",
                upsideViewModel.state.value.lastPayout?.status.orEmpty(),
                atm.upsideReward?.isClaimed == true,
                upsideViewModel.state.value.restrictedDays ?: "90"
            )
        )
    }

    /**
     * Does nothing unless the merchant name, expiry and address are all present. A missing
     * category becomes ANY_OTHER and a missing threshold becomes 0.
     */
    private fun showOfferClaimedDetails(
        claimData: UpsideClaimSuccessData,
        isFromBottomSheet: Boolean = false,
        atm: AtmLocation? = null,
        minThreshold: Int?,
        category: UpsideMerchantCategory?
    ) {
        val merchantName = claimData.merchantName
        val expireDate = claimData.acceptedExpiry
        val address = claimData.address
        if (merchantName == null || expireDate == null || address == null) return
        val offerClaimedBottomSheet = OfferClaimedBottomSheet.newInstance(
            null,
            merchantName,
            expireDate,
            address,
            category ?: UpsideMerchantCategory.ANY_OTHER,
            viewModel.canRedirectBackToLyft(),
            minThreshold ?: 0
        )
        // When the sheet came from a merchant sheet, closing it reopens that merchant's sheet.
        offerClaimedBottomSheet.onButtonClick = {
            offerClaimedBottomSheet.dismiss()
            if (isFromBottomSheet) {
                atm?.let { showMerchantBottomSheet(it) }
            }
        }
        offerClaimedBottomSheet.onLyftButtonClick = {
            offerClaimedBottomSheet.dismiss()
            openExternalApp("partnerapp://home")
        }
        offerClaimedBottomSheet.show(supportFragmentManager, "OfferClaimedBottomSheet")
    }

    /**
     * A null merchant opens nothing. The sheet receives the user's location, the minimum tier
     * percentage as a whole number, and the payout status.
     */
    fun showMerchantBottomSheet(atm: AtmLocation?) {
        atm?.let {
            val merchantCategoryBottomSheet = MerchantLocationDetailBottomSheet.newInstance(
                atm = it,
                currentLocation = viewModel.state.value.myLocation,
                cashBackPercent = viewModel.state.value.minTierPercentage.toInt().toString(),
                category = viewModel.state.value.merchantCategory,
                payoutStatus = upsideViewModel.state.value.lastPayout?.status.orEmpty()
            )
            // Closing the sheet or moving on to the details removes the selection highlight from
            // the map.
            merchantCategoryBottomSheet.onCancel = {
                removeMarker()
                merchantCategoryBottomSheet.dismiss()
            }
            merchantCategoryBottomSheet.onOffersDetailsClick = { atm, latLng, category ->
                removeMarker()
                redirectToDetailsScreen(atm, latLng, category)
            }
            // Same list update as a ClaimSuccess event. The category falls back to the reward
            // category held by the sheet's own UpsideViewModel.
            merchantCategoryBottomSheet.onClaimSuccess = { atm, claimData, offerId, minThreshold, category ->
                viewModel.updateAtmList(offerId, UpsideOfferStatus.CLAIMED)
                viewModel.state.value.atmListAdapter.notifyDataSetChanged()
                showOfferClaimedDetails(
                    claimData,
                    true,
                    atm,
                    minThreshold,
                    category ?:
                        merchantCategoryBottomSheet.upsideViewModel.state.value.rewardCategory
                )
            }
            merchantCategoryBottomSheet.showMaxLimitReachedDialog = {
                showOfferLimitDialog()
            }
            merchantCategoryBottomSheet.showDailyLimitReachedDialog = {
                showDailyLimitOfferDialog(merchantCategoryBottomSheet.upsideViewModel.state.value.rewardCategory == UpsideMerchantCategory.GAS)
            }
            merchantCategoryBottomSheet.show(supportFragmentManager, "MerchantLocatorDetailDialogFragment")
        }
    }

    fun removeMarker() {
        selectionMarker?.remove()
    }

    /**
     * Acts only on a merchant found in merchantList, whose pairs link each merchant to its marker.
     * It collapses the list sheet and replaces the highlight marker, which is green for GAS. The
     * anchor (0.5, 0.8) puts the point 80% of the way down the icon.
     */
    private fun selectMarker(location: AtmLocation) {
        viewModel.state.value.merchantList.firstOrNull { it.first == location }?.let {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            selectionMarker?.remove()
            val selectionMarkerDrawable = if (upsideViewModel.state.value.rewardCategory == UpsideMerchantCategory.GAS) {
                R.drawable.ic_map_marker_green
            } else {
                R.drawable.ic_map_marker
            }
            val bitmapDescriptor = DataHelper().bitmapDescriptorFromVector(selectionMarkerDrawable, this)
            val options = MarkerOptions()
                .position(it.second.position).icon(bitmapDescriptor).anchor(0.5f, 0.8f)
            selectionMarker = mGoogleMap?.addMarker(options)
        }
    }

    private fun showOfferLimitDialog() {
        val title = getString(R.string.upsideOfferLimitDialogTitle)
        val message = getString(R.string.upsideOfferLimitDialogMessage)
        val buttonText = getString(R.string.gotIt)

        val dialog = OkDialog.newInstance(
            title,
            message,
            buttonText,
            true,
            imageVisible = true,
            imageDrawable = R.drawable.ic_offer_limit_info
        )

        dialog.setOnYes { dialog.dismiss() }

        // The dialog is skipped once the activity state is saved, because committing a fragment
        // after that point throws.
        if (!supportFragmentManager.isStateSaved) {
            dialog.show(
                supportFragmentManager,
                "OkDialog"
            )
        }
    }

    /**
     * isForGas only picks the message string. The title, image and button are the same as in the
     * other limit dialog.
     */
    private fun showDailyLimitOfferDialog(isForGas: Boolean) {
        val title = getString(R.string.upsideOfferLimitDialogTitle2)
        val message = getString(
            if (isForGas) {
                R.string.gasCategoryUpsideDailyOfferLimitExceed
            } else {
                R.string.upsideDailyOfferLimitExceed
            }
        )
        val buttonText = getString(R.string.gotIt)

        val dialog = OkDialog.newInstance(
            title,
            message,
            buttonText,
            true,
            imageVisible = true,
            imageDrawable = R.drawable.ic_offer_limit_info
        )

        dialog.setOnYes { dialog.dismiss() }

        if (!supportFragmentManager.isStateSaved) {
            dialog.show(
                supportFragmentManager,
                "OkDialog"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun toggleOfferFilter() {
        // Launched on lifecycleScope, which runs on the main thread. Each filter flag sets the
        // visibility of one pill, and the cashback pill also gets the current percentage text.
        lifecycleScope.launch {
            viewModel.state.value.rewardsFilter.apply {
                if (filterByCashback) {
                    binding.tvCashbackPill.setVisible()
                    binding.tvCashbackPill.setText(
                        getString(
                            R.string.cashback_upside_offer_only,
                            getCashbackFilterValue()
                        )
                    )
                } else {
                    binding.tvCashbackPill.setGone()
                }
                if (filterByUpsideLocations) {
                    binding.tvUpsidePill.setVisible()
                } else {
                    binding.tvUpsidePill.setGone()
                }
                if (filterByConvenienceStore) {
                    binding.tvCsOfferPill.setVisible()
                } else {
                    binding.tvCsOfferPill.setGone()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadLocations(googleMap: GoogleMap, locations: List<AtmLocation>?) {
        viewModel.state.value.currentLatLng?.let {
            placesAdapter.setLocation(it)
        }
        viewModel.state.value.myLocation?.let {
            upsideLocationDelegate.setLocation(it)
        }

        googleMap.clear()
        viewModel.resetAtmList()
        binding.cvSearchArea.setGone()
        if (locations.isNullOrEmpty()) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setDraggable(false)
            binding.viewAtmLocatorList.setGone()
            updateLocationsCountText(getString(R.string.no_merchant_found))
            binding.tvEmptyLocations.setVisible()
            val filter = viewModel.state.value.rewardsFilter
            // The message about no matching offers is used only while the offer-location or
            // cashback filter is active.
            binding.tvEmptyLocations.text = if (
                filter.filterByUpsideLocations ||
                filter.filterByCashback
            ) {
                getString(R.string.no_upside_merchant_found)
            } else {
                getString(R.string.no_merchant_found_error)
            }
        } else {
            val builder = LatLngBounds.Builder()
            if (viewModel.isFeatureFlagEnabled(FeatureFlag.UPSIDE)) {
                // One inflated marker view is reused for every location and turned into a bitmap
                // after each change. Any field a branch does not set keeps the value the previous
                // location gave it.
                val custom = layoutInflater.inflate(R.layout.marker_layout, null, false)
                val text = custom.findViewById<TextView>(R.id.tv_title)
                val img = custom.findViewById<ImageView>(R.id.iv_marker_icon)
                locations.forEachIndexed { index, location ->
                    when (upsideViewModel.state.value.rewardCategory) {
                        UpsideMerchantCategory.GAS -> {
                            if (location.upsideReward != null) {
                                addMarkerColorResource(R.drawable.map_marker_gas, R.color.green, text, img)
                                location.isMarkerSelectable = true
                                text.setVisible()
                                // GAS markers with an offer show the discounted fuel price, while
                                // grocery and restaurant markers show their 1-based position in
                                // the list.
                                text.text = MoneyUtil.formatAmountNoCurrency(location.upsideReward?.discountedFuelPrice)
                            } else {
                                text.setGone()
                                img.setImageResource(R.drawable.ic_jaltatix_marker)
                            }
                        }
                        UpsideMerchantCategory.GROCERY -> {
                            if (location.upsideReward != null) {
                                addMarkerColorResource(R.drawable.map_marker_green, R.color.green, text, img)
                                location.isMarkerSelectable = true
                            } else {
                                img.setImageResource(R.drawable.ic_jaltatix_marker_inactive)
                            }
                            text.text = (index + 1).toString()
                        }
                        UpsideMerchantCategory.RESTAURANT -> {
                            if (location.upsideReward != null) {
                                addMarkerColorResource(R.drawable.map_marker_green, R.color.green, text, img)
                                location.isMarkerSelectable = true
                            } else {
                                img.setImageResource(R.drawable.ic_jaltatix_marker_inactive)
                            }
                            text.text = (index + 1).toString()
                        }
                        else -> {
                            img.setImageResource(R.drawable.ic_jaltatix_marker)
                        }
                    }
                    val atmLatLong = LatLng(location.latitude, location.longitude)
                    // The z-index falls with position so that earlier locations draw on top. With
                    // 5 locations, indexes 0 to 4 get z-indexes 6 down to 2.
                    val options = MarkerOptions().position(atmLatLong)
                        .title(location.locName).snippet(location.address)
                        .zIndex((locations.size + 1 - index).toFloat())
                        .icon(BitmapDescriptorFactory.fromBitmap(custom.createDrawableFromView()))
                    // Only markers the map actually created are linked to their location, so
                    // marker taps and selection can find the merchant later.
                    googleMap.addMarker(options)?.let { marker ->
                        viewModel.addLocationMarker(location, marker)
                    }
                    // Only the first ten locations decide the camera bounds. Index 0 is always
                    // included, so build() always has at least one point.
                    if (index < 10) {
                        builder.include(atmLatLong)
                    }
                }
            } else {
                locations.forEachIndexed { index, location ->
                    val bitmapDescriptor = DataHelper().bitmapDescriptorFromVector(
                        R.drawable.marker_location_image,
                        this
                    )
                    val atmLatLong = LatLng(location.latitude, location.longitude)
                    val options =
                        MarkerOptions().position(atmLatLong)
                            .title(location.locName)
                            .snippet(location.address).zIndex(1.0f)
                            .icon(bitmapDescriptor)
                    googleMap.addMarker(options)?.let { marker ->
                        viewModel.addLocationMarker(location, marker)
                    }
                    if (index < 10) {
                        builder.include(atmLatLong)
                    }
                }
            }
            // For example, a 1080 px wide screen gives 108 px of padding.
            val padding = (resources.displayMetrics.widthPixels * 0.10).toInt() // offset from edges of the map 10% of screen
            val bounds = builder.build()
            // The camera is fitted only while both the autocomplete flag and the touch flag are
            // false, which leaves it alone after the user has moved the map.
            if (!viewModel.state.value.isAutoCompleteGoogleMapEnabled && !viewModel.state.value.isTouchEnabledGoogleMapEnabled) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 12))
            }
            // A fully expanded sheet from the empty state returns to half expanded. A collapsed
            // sheet stays collapsed.
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
            behavior.setDraggable(true)
            binding.viewAtmLocatorList.setVisible()
            binding.tvEmptyLocations.setGone()

            updateLocationsCountText(locations.size.toString())
        }
    }

    /**
     * Only the three known category names send an event. Any other name sends nothing.
     */
    private fun trackRewardsEvent(category: String) {
        when (category) {
            "Restaurant" -> trackEvent(
                "Restaurant Finder"
            )
            "Gas" -> trackEvent(
                "Gas Finder"
            )
            "Grocery" -> trackEvent(
                "Grocery Finder"
            )
        }
    }

    /**
     * input is either the count or the no-merchant text, inserted into the category's sentence.
     */
    private fun updateLocationsCountText(input: String) {
        binding.tvATMCount.text =
            when (viewModel.state.value.merchantCategory) {
                "Restaurant" -> getString(
                    R.string.upside_restaurants_found,
                    input
                )
                "Grocery" -> getString(
                    R.string.upside_groceries_found,
                    input
                )
                "Gas" -> getString(
                    R.string.upside_gas_stations_found,
                    input
                )
                else -> getString(R.string.upside_locations_found, input)
            }
    }

    /**
     * Waits at most four seconds for the map. If none arrives in time, setupView(GoogleMap) is not
     * called and none of the views or collectors are wired.
     */
    @OptIn(FlowPreview::class)
    private suspend fun setupView() {
        val googleMap = loadMap().timeout(4.seconds).firstOrNull()
        googleMap?.let { setupView(it) }
    }

    @SuppressLint("MissingPermission")
    private fun setUpAutoCompleteSearch() {
        val apiKey = viewModel.getKey()
        if (apiKey != null && apiKey.isNotEmpty()) {
            apiKey.let { Places.initializeWithNewPlacesApiEnabled(applicationContext, it) }
            placesClient = Places.createClient(this)
        }
    }

    private fun showLocationCustomDialog() {
        val requestLocationDialog = LyftBottomSheet.newInstance(
            title = getString(R.string.turn_on_location),
            message = getString(R.string.request_location_description),
            primaryLabel = getString(R.string.go_to_location_button),
            secondaryLabel = getString(R.string.not_now)
        )
        // The primary button starts the system permission request, whose result comes back in
        // onRequestPermissionsResult. Not now only closes the sheet.
        requestLocationDialog.onYes = {
            requestLocationDialog.dismiss()
            requestPermissions()
        }
        requestLocationDialog.onCancel = {
            requestLocationDialog.dismiss()
        }
        requestLocationDialog.show(
            supportFragmentManager,
            "LyftBottomSheet"
        )
    }

    /**
     * Requests both fine and coarse location under PERMISSION_REQUEST_CODE, the code
     * onRequestPermissionsResult matches on.
     */
    fun requestPermissions() = ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE)

    companion object {
        private const val BOTTOM_SHEET_PEEK_HEIGHT = 200
        private const val PERMISSION_REQUEST_CODE = 200
        private const val GOOGLE_MAP_LOCATION_BUTTON = "GoogleMapMyLocationButton"
        const val CATEGORY = "CATEGORY"
        const val PERCENTAGE = "PERCENTAGE"
        const val FILTER_PERCENTAGE = "FILTER_PERCENTAGE"
        private const val VIEW_UPSIDE_DETAILS_SCREEN = 10001

        // Builds the launch intent. CATEGORY selects the merchant category, PERCENTAGE feeds the
        // delegate and the disclaimer texts, and FILTER_PERCENTAGE sets the filter percentage.
        fun getIntent(
            context: Context,
            category: String,
            percentage: String,
            filterPercentage: String
        ): Intent = Intent(context, RewardsMapActivity::class.java).apply {
            putExtra(CATEGORY, category)
            putExtra(PERCENTAGE, percentage)
            putExtra(FILTER_PERCENTAGE, filterPercentage)
        }

        private var PERMISSIONS = arrayOf(
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION
        )
        private var REQUEST_GPS_SETTINGS = 1
    }

    /**
     * Builds the list delegate and its callbacks, sets its percentage, location and category, and
     * hands the percentages to the view model. It then registers NoDataDelegate and this delegate
     * on the shared adapter and attaches the adapter to the list.
     */
    private fun setDelegate() {
        upsideLocationDelegate = UpsideLocationDelegate(
            onClick = { atmLocation, _ ->
                redirectToDetailsScreen(atmLocation, upsideViewModel.state.value.currentLocation, viewModel.state.value.merchantCategory)
            },
            onClaimClick = {
                it.upsideReward?.category?.let {
                        // Switches the tracking category to the offer's own category before the
                        // analytics event is built, so the event reports that category.
                        upsideCategory ->
                    upsideViewModel.updateTrackingRewardCategory(
                        upsideCategory.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER)
                    )
                }
                val rewardJson = JSONObject()
                rewardJson.put(MixPanelKeys.SOURCE.key, "List view")
                rewardJson.put(MixPanelKeys.CATEGORY.key, upsideViewModel.state.value.trackingCategory.categoryName)
                if (viewModel.canRedirectBackToLyft()) {
                    rewardJson.put(MixPanelKeys.PATH.key, "Deeplink")
                }
                rewardJson.put(MixPanelKeys.OFFERS.key, (it.cashback.orEmpty() + it.boostReward.orEmpty()).joinToString(", "))
                trackEvent("Upside Claim", rewardJson)
                if (it.upsideReward?.offerId != null && it.upsideReward?.locationId != null && it.upsideReward?.category != null) {
                    upsideViewModel.setOfferData(UpsideOfferStatus.CLAIMED, it.upsideReward?.offerId!!)
                    upsideViewModel.callToClaimOfferWithOfferResponse(
                        it.upsideReward?.locationId!!,
                        it.upsideReward?.category!!.getUpsideMerchantCategory(UpsideMerchantCategory.ANY_OTHER),
                        it.cashback,
                        it.upsideReward?.convenienceStore
                    )
                }
            },
            getPayoutStatus = {
                upsideViewModel.state.value.lastPayout?.status.orEmpty()
            }
        )
        val percentage = intent.getStringExtra(PERCENTAGE) ?: "1%"
        // A missing or empty extra, or one that is only "%", falls back to "1%".
        val filterPercentage = intent.getStringExtra(FILTER_PERCENTAGE).run {
            if (this.isNullOrEmpty() || this == "%") {
                null
            } else {
                this
            }
        } ?: "1%"
        // A whole number such as "3%" becomes the Int 3, and toString gives "3". A fraction such
        // as "1.5%" becomes the Double 1.5. Anything unparsable, such as "", falls back to the
        // Double 0.0, and toString then gives "0.0". The delegate therefore receives either form.
        val totalPercentage: Number = percentage.replace("%", "").toIntOrNull()
            ?: percentage.replace("%", "").toDoubleOrNull() ?: 0.0
        val totalFilterPercentage: Number = filterPercentage.replace("%", "").toIntOrNull()
            ?: filterPercentage.replace("%", "").toDoubleOrNull() ?: 0.0
        upsideLocationDelegate.setCashBackPercent(totalPercentage.toString())
        viewModel.state.value.myLocation?.let {
            upsideLocationDelegate.setLocation(it)
        }

        upsideLocationDelegate.setUpsideCategory(upsideViewModel.state.value.rewardCategory)
        // Both values reach the view model as Doubles. "3%" becomes 3.0, and an unparsable value
        // becomes 0.0.
        viewModel.updatePercentage(totalPercentage.toDouble(), totalFilterPercentage.toDouble())
        viewModel.setDelegateAdapter(NoDataDelegate())
        // The location delegate is added after NoDataDelegate, so the adapter can render both
        // NoData rows and location rows.
        viewModel.state.value.atmListAdapter.delegatesManager.addDelegate(upsideLocationDelegate)
        binding.viewAtmLocatorList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel.state.value.atmListAdapter
            viewModel.state.value.atmListAdapter.notifyDataSetChanged()
            addItemDecoration(DividerItemDecoration(binding.viewAtmLocatorList.context, DividerItemDecoration.VERTICAL))
        }
    }
}
