/*
 * Shows a map and a bottom-sheet list of ATMs around the user's location. It also offers filters,
 * a place search field, a detail sheet for one ATM and a shortcut into cardless withdrawal. The
 * activity draws state and events from an injected view model: collectors in setupView react to
 * location, list, filter and loading changes, while map callbacks, search, filter sheets and chip
 * clicks call back into the view model. Once permissions and location settings pass, the view
 * model supplies a fixed location, moveMap animates the camera there and reports it back, and
 * loadLocations turns the returned list into markers and list rows. Adapters and the places client
 * live in single-replay shared flows, so code that runs before they exist waits for the first
 * value with take(1).
 */
package com.jaltatix.lyft.ui.atm

import android.Manifest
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
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.openDirections
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.ATMLocationNotFoundException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.core.viewmodel.atm.LyfAtmLocatorEvent
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModel
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.custom.PlaceArrayAdapter
import com.jaltatix.lyft.databinding.ActivityAtmLocatorActivityBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.widgets.NoData
import com.jaltatix.lyft.widgets.NoDataDelegate
import com.jaltatix.lyft.widgets.OkDialog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.pow
import kotlin.math.roundToInt

class AtmLocatorActivity : LyftMvpActivity()
{
   
    /**
     * Injected in onCreate before any other step touches it, so every method below assumes it is
     * set.
     */
    @Inject
    lateinit var viewModel: LyftAtmLocatorViewModel

    /**
     * Inflated on first access, which happens in onCreate through setContentView, so all later
     * view lookups share this one binding. NONE skips locking because only the main thread reads
     * it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAtmLocatorActivityBinding.inflate(layoutInflater)
    }

    /**
     * Main list sheet; set in setupView, so every code path that reads it must run after
     * setupView.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Detail sheet for a single selected ATM; made non-draggable in setupView so it opens and
     * closes only from code.
     */
    private lateinit var detailBehavior: BottomSheetBehavior<View>
    /**
     * State of the main sheet saved by selectATM just before it collapses the list, so
     * dismissATMSelection can put it back; null until the first selection.
     */
    var detailBottomSheetState: Int? = null

    /**
     * Null until getMapAsync delivers the map; methods that force it with !! must not run before
     * then.
     */
    var googleMap: GoogleMap? = null
    /**
     * Last centre the camera was sent to; moveMap and onSearchHereClick read it back when
     * reporting the position to the view model.
     */
    var currentLoc: LatLng? = null
    /**
     * Request code for the location-settings resolution dialog opened in
     * displayLocationSettingsRequest.
     */
    private var mREQUEST_GPS_SETTINGS = 1
    /**
     * Highlight marker drawn over the chosen ATM; removed and redrawn on each selection and
     * removed on dismiss or a new search.
     */
    var selectionMarker: Marker? = null
    /**
     * Makes the first move to the fixed location happen once, whether the map-loaded callback or
     * the fixedLocation collector gets there first.
     */
    var firstLoad: Boolean = false
    /**
     * Set when the user picks a place suggestion, so loadLocations keeps the camera on that place
     * instead of fitting it to the markers.
     */
    var isAutoComplete: Boolean = false
    /**
     * Set on every camera idle, including idles after code-driven moves; while true, loadLocations
     * skips the bounds fit. Only clearing the search resets it.
     */
    var isTouchEnabled: Boolean = false
    /**
     * Created lazily on the first settings check and reused on later resumes, then disconnected in
     * onDestroy.
     */
    private var locationApiClient: GoogleApiClient? = null
    /**
     * Collector for the outstanding-cardless banner click; kept so the click flow is started at
     * most once even if the state emits true again.
     */
    private var cardlessClickJob: Job? = null

    /**
     * Each of these flows keeps only its latest value. take(1) reads that value at once, or
     * suspends until the first emit if nothing has been emitted yet.
     */
    private val atmListAdapter =
        MutableSharedFlow<RecyclerViewAdapterImpl<Any>>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
    /**
     * Pairs each drawn marker with its ATM so a marker click can be mapped back to a location;
     * rebuilt by loadLocations and emptied by setUpdatedListToAdapter.
     */
    private val atmList = arrayListOf<Pair<AtmLocation, Marker>>()
    private val placesAdapter =
        MutableSharedFlow<PlaceArrayAdapter>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
    private val atmLocationDelegate =
        MutableSharedFlow<AtmLocationDelegate>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val placesClient =
        MutableSharedFlow<PlacesClient>(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST)
    /**
     * Registered as a field initializer because androidx requires result launchers to be
     * registered before the activity starts. Used by both the banner and the start-withdrawal
     * button to open cardless withdrawal.
     */
    val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when {
                // 5001: the cardless withdrawal feature is disabled
                it.resultCode == Constants.CARD_LESS_FEATURE_DISABLED -> {
                    onFeatureDisabled()
                }

                else -> {
                    Timber.d("Unknown activity returned a result for requestCode -> ${it.resultCode}")
                }
            }
        }

    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to this screen's
     * own location request.
     */
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Both fine and coarse location must be granted for checkPermission to pass.
     */
    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Setup order matters: the view must be set and the view model injected before the permission
     * check, the map, places or view collectors use them.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        trackEvent("ATM Finder")

        // Only asks for permission here; location itself is fetched later from onResume once
        // checkPermission passes.
        checkLocation()
        initializeGoogleMap()
        initializePlacesAutoComplete()
        setupView()
    }

    /**
     * Shows the explanation sheet when either permission is missing; the system request runs only
     * after the user taps yes.
     */
    private fun checkLocation()
    {
        if (!checkPermission())
        {
            showPermissionDialog(getString(R.string.locationPermissionMsg)) {
                requestPermissions()
            }
        }
    }

    /**
     * Opens a two-button sheet with the given primary label; yes runs yesClick and cancel just
     * dismisses the sheet.
     */
    private fun showPermissionDialog(primaryLabel: String, yesClick: () -> Unit)
    {
        with(
            LyftBottomSheet.newInstance(
                getString(R.string.permissionRequired),
                getString(R.string.locationPermissionInstruction),
                primaryLabel,
                getString(R.string.cancel)
            )
        ){
            onYes = {
                yesClick()
            }
            onCancel = {
                dismiss()
            }
            
            show(supportFragmentManager, "OkDialog")
        }
    }

    /**
     * The result comes back to onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    fun requestPermissions()
    {
        ActivityCompat.requestPermissions(
            this,
            PERMISSIONS,
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Does nothing if a map is already held, so calling it again after a permission grant does not
     * set up a second map.
     */
    @SuppressLint("MissingPermission", "PotentialBehaviorOverride", "CheckResult")
    private fun initializeGoogleMap()
    {
        if (googleMap == null)
        {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            // Setup happens in the async callback, so every listener below is attached only once
            // the map object exists.
            mapFragment.getMapAsync { mMap ->
                this.googleMap = mMap
                this.googleMap?.let { googleMap ->
                    googleMap.isMyLocationEnabled = false
                    googleMap.isIndoorEnabled = false
                    googleMap.isTrafficEnabled = false
                    googleMap.isBuildingsEnabled = false
                    googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                    googleMap.uiSettings.isMapToolbarEnabled = false
                    googleMap.uiSettings.isCompassEnabled = false
                    googleMap.uiSettings.isZoomControlsEnabled = false
                    googleMap.setMaxZoomPreference(20f)
                    googleMap.setMinZoomPreference(2f)

                    // If the view model already has a fixed location when tiles finish loading,
                    // the map is moved there and the list adapter is built. firstLoad is set so
                    // the fixedLocation collector does not repeat the move.
                    googleMap.setOnMapLoadedCallback {
                        // Hidden first because the camera idle from the initial layout would
                        // otherwise leave the search-this-area button showing.
                        viewModel.hideSearchThisArea()
                        val currentState = viewModel.getCurrentState()
                        currentState.fixedLocation?.let {
                            firstLoad = true
                            getCurrentLocationSuccessfullyFetched(it)
                            setAtmList(it)
                        }
                    }

                    // Finds the ATM whose stored marker id matches the tapped marker. Taps on
                    // markers that are not in atmList, such as the selection marker, do nothing.
                    googleMap.setOnMarkerClickListener { marker ->
                        val result = atmList.firstOrNull { it.second.id == marker.id }

                        result?.let {
                            selectATM(result.first)
                        }

                        // Returning true consumes the tap, so the map skips its default info
                        // window and camera centring.
                        true
                    }

                    // Runs after every camera stop. It offers search-this-area and passes the new
                    // centre to the view model, and it also sets isTouchEnabled.
                    googleMap.setOnCameraIdleListener {
                        isTouchEnabled = true
                        viewModel.showSearchThisArea()

                        val target = googleMap.cameraPosition.target
                        viewModel.setMapLocation(target)
                    }

                }
            }
        }

    }

    /**
     * Needs a non-null, non-empty key from the view model; otherwise Places is not initialised and
     * placesClient never emits.
     */
    @SuppressLint("MissingPermission")
    private fun initializePlacesAutoComplete()
    {
        val key = viewModel.getKey()
        if (key != null && key.isNotEmpty())
        {
            Places.initializeWithNewPlacesApiEnabled(applicationContext, key)
            // Emitted into a replay flow so place lookups that start later still receive this
            // client.
            placesClient.tryEmit(Places.createClient(this))
        }
    }

    /**
     * This runs on every resume once both location permissions are granted. On success, the
     * current location is requested from the view model. A resolvable failure opens the system
     * dialog using mREQUEST_GPS_SETTINGS, and any other failure is ignored.
     */
    private fun displayLocationSettingsRequest()
    {
        // Reuses the client built on an earlier resume if there is one; otherwise it builds one
        // and stores it for reuse and for onDestroy.
        val googleApiClient = locationApiClient ?: GoogleApiClient.Builder(this)
            .addApi(LocationServices.API).build().also { locationApiClient = it }
        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Values are milliseconds: updates every 10 seconds, or at most every 5 seconds.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks the settings check to show its dialog whenever the location settings do not fit the
        // request.
        builder.setAlwaysShow(true)
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val task =
            client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) { _: LocationSettingsResponse? ->
            viewModel.hideSearchThisArea()
            viewModel.getCurrentLocation()
        }
        task.addOnFailureListener(
            this
        ) { e ->
            if (e is ResolvableApiException)
            {
                try
                {
                    e.startResolutionForResult(this, mREQUEST_GPS_SETTINGS)
                }
                catch (ex: IntentSender.SendIntentException)
                {
                }
            }
        }
    }

    /**
     * Wires every state collector, event handler and click flow. It runs once from onCreate, after
     * the map and places setup have started.
     */
    private fun setupView()
    {
        setupToolBar()
        // The outstanding-transfer lookup runs only when cardless withdrawal is enabled, so the
        // banner can only appear in that case.
        if (viewModel.checkIfCardLessWithdrawalEnabled())
        {
            viewModel.getOutstandingCardLessAtmTransfer()
        }
        // The cast needs the extra to be present, which getIntent always ensures by storing a
        // default of NONE.
        val filters = intent.getSerializableExtra(ATM_FILTER) as ATMFilters
        lifecycleScope.launch {
            viewModel.updateATMFilter(filters)
        }

        with(viewModel) {
            // Shows the search-this-area card only while the state flag is true; null or false
            // hide it.
            collectStateProperty(LyftAtmLocatorViewModelState::showSearchThisArea) {
                val target = binding.cvSearchArea
                when (it)
                {
                    true -> target.setVisible()
                    else -> target.setGone()
                }
            }

            // New ATM results are drawn only when a fixed location is known, because distances and
            // the adapter location need a reference point.
            collectStateProperty(LyftAtmLocatorViewModelState::atmLocations) {
                val currentState = viewModel.getCurrentState()
                currentState.fixedLocation?.let { loc ->
                    loadLocations(loc, it)
                }
            }

            // The filter badge is written by this collector and the two that follow, so whichever
            // emits last decides whether the badge shows.
            collectStateProperty(LyftAtmLocatorViewModelState::onlyFreeAtms) {
                binding.apply {
                    when (it)
                    {
                        true ->
                        {
                            llToolbar.tvFilterBadge.setVisible()
                            llToolbar.tvFilterBadge.setText("1")
                            tvFreeFilterChip.setVisible()
                        }

                        else ->
                        {
                            llToolbar.tvFilterBadge.setGone()
                            tvFreeFilterChip.setGone()
                        }
                    }
                }
            }

            collectStateProperty(LyftAtmLocatorViewModelState::onlyLowFeeAtms) {
                binding.apply {
                    when (it)
                    {
                        true ->
                        {
                            llToolbar.tvFilterBadge.setVisible()
                            llToolbar.tvFilterBadge.setText("1")
                            tvLowFeeFilterChip.setVisible()
                        }

                        else ->
                        {
                            llToolbar.tvFilterBadge.setGone()
                            tvLowFeeFilterChip.setGone()
                        }
                    }
                }
            }

            // Each named filter shows its own chip and hides the others, then sets which fee
            // panel, title and action buttons the detail sheet offers. For example, CARDLESS shows
            // the start-withdrawal and secondary buttons and hides get-directions.
            collectStateProperty(LyftAtmLocatorViewModelState::atmFilter) {
                binding.apply {
                    when (it)
                    {
                        ATMFilters.CASH_DEPOSIT ->
                        {
                            llToolbar.tvFilterBadge.setVisible()
                            llToolbar.tvFilterBadge.text = "1"
                            tvCashFilterChip.setVisible()
                            tvFreeFilterChip.setGone()
                            tvLowFeeFilterChip.setGone()
                            tvCardLessFilterChip.setGone()
                            dividerLine.setVisible()
                            clCardFeeInfo.setVisible()
                            clFeeInfo.setGone()
                            atmTypeTitle.text = getString(R.string.cash_withdrawal)
                            startWithdrawalButton.setGone()
                            dialogAtmSecondaryButton.setGone()
                            dialogAtmGetDirectionsButton.setVisible()
                        }

                        ATMFilters.FREE ->
                        {
                            llToolbar.tvFilterBadge.setVisible()
                            llToolbar.tvFilterBadge.text = "1"
                            tvFreeFilterChip.setVisible()
                            tvCashFilterChip.setGone()
                            tvLowFeeFilterChip.setGone()
                            tvCardLessFilterChip.setGone()
                            dividerLine.setGone()
                            clCardFeeInfo.setGone()
                            clFeeInfo.setGone()
                            startWithdrawalButton.setGone()
                            dialogAtmSecondaryButton.setGone()
                            dialogAtmGetDirectionsButton.setVisible()
                        }

                        ATMFilters.CARDLESS ->
                        {
                            llToolbar.tvFilterBadge.setVisible()
                            llToolbar.tvFilterBadge.text = "1"
                            tvCardLessFilterChip.setVisible()
                            tvFreeFilterChip.setGone()
                            tvLowFeeFilterChip.setGone()
                            tvCashFilterChip.setGone()
                            clCardFeeInfo.setVisible()
                            dividerLine.setVisible()
                            clFeeInfo.setGone()
                            atmTypeTitle.text = getString(R.string.cardless_withdrawal)
                            startWithdrawalButton.setVisible()
                            dialogAtmSecondaryButton.setVisible()
                            dialogAtmGetDirectionsButton.setGone()
                        }

                        ATMFilters.LOW_FEE ->
                        {
                            llToolbar.tvFilterBadge.setVisible()
                            llToolbar.tvFilterBadge.text = "1"
                            tvLowFeeFilterChip.setVisible()
                            tvFreeFilterChip.setGone()
                            tvCardLessFilterChip.setGone()
                            tvCashFilterChip.setGone()
                            clCardFeeInfo.setGone()
                            clFeeInfo.setVisible()
                            startWithdrawalButton.setGone()
                            dialogAtmSecondaryButton.setGone()
                            dialogAtmGetDirectionsButton.setVisible()
                        }

                        else -> {
                            llToolbar.tvFilterBadge.setGone()
                            tvCashFilterChip.setGone()
                            tvCardLessFilterChip.setGone()
                            dividerLine.setGone()
                            clCardFeeInfo.setGone()
                            startWithdrawalButton.setGone()
                            dialogAtmSecondaryButton.setGone()
                            dialogAtmGetDirectionsButton.setVisible()
                        }
                    }
                }
            }

            collectStateProperty(LyftAtmLocatorViewModelState::isLoading) {
                when (it)
                {
                    true -> startAnimating()
                    else -> stopAnimating()
                }
            }

            // Handles a location that arrives after the map is ready and before the map-loaded
            // callback has used it. It moves the camera and asks the view model for ATMs around
            // that point, only once per screen.
            collectStateProperty(LyftAtmLocatorViewModelState::fixedLocation) {
                if (it != null && googleMap != null && !firstLoad)
                {
                    firstLoad = true
                    getCurrentLocationSuccessfullyFetched(it)
                    viewModel.loadAtm(it)
                }
            }

            collectStateProperty(LyftAtmLocatorViewModelState::userHasOutstandingCardLessAtmTransfer) {
                when (it)
                {
                    true ->
                    {
                        val target = binding.viewCompleteCardlessAtm
                        target.setVisible()
                        // The null check stops repeated true emissions from starting extra click
                        // collectors. The job is kept even after the banner is hidden.
                        if (cardlessClickJob == null)
                        {
                            cardlessClickJob = target.scopedClickAndDebounce().onEach {
                                openActivityForResult.launch(CardLessWithdrawalActivity.getIntent(this@AtmLocatorActivity))
                            }.launchIn(lifecycleScope)
                        }
                    }

                    else ->
                    {
                        binding.viewCompleteCardlessAtm.setGone()
                    }
                }
            }

            collectStateProperty(LyftAtmLocatorViewModelState::isLocationButtonEnabled) {
                val target = binding.ivCenterMap
                when (it)
                {
                    true -> target.setVisible()
                    else -> target.setGone()
                }
            }

            // One-shot events from the view model; the camera moves and list setup they ask for
            // use the same methods as the state collectors.
            collectEvents {
                when (it)
                {
                    is LyfAtmLocatorEvent.GetCurrentLocationSuccessfullyFetched -> {
                        getCurrentLocationSuccessfullyFetched(it.latLng)
                    }

                    is LyfAtmLocatorEvent.GoToLogin ->
                    {
                        goToLogin()
                    }

                    is LyfAtmLocatorEvent.SetAtmList -> {
                        setAtmList(it.latLng)
                    }

                    is LyfAtmLocatorEvent.OnError -> {
                        // The throwable and its direct cause are each tested against every type,
                        // so one error can log the user out, show its own message and also start
                        // maintenance mode.
                        val throwable = it.throwable
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException)
                        {
                            viewModel.logout()
                        }
                        (throwable as? LocalizedMessageException
                            ?: throwable.cause as? LocalizedMessageException)?.let { ex -> showError(ex.msg) }
                        if (throwable is ATMLocationNotFoundException || throwable.cause is ATMLocationNotFoundException)
                        {
                            showError(getString(R.string.default_find_atmlocation_error))
                        }
                        (throwable as? MaintenanceLogoutException
                            ?: throwable.cause as? MaintenanceLogoutException)?.let { ex ->
                            onMaintenanceMode(this@AtmLocatorActivity, ex.date)
                        }
                    }

                    is LyfAtmLocatorEvent.OnCardLessATMsError -> {
                        // Same handling as OnError, except a not-found error shows the
                        // cardless-specific message.
                        val throwable = it.throwable
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException)
                        {
                            viewModel.logout()
                        }
                        (throwable as? LocalizedMessageException
                            ?: throwable.cause as? LocalizedMessageException)?.let { ex -> showError(ex.msg) }
                        if (throwable is ATMLocationNotFoundException || throwable.cause is ATMLocationNotFoundException)
                        {
                            showError(getString(R.string.default_find_cardless_atmlocation_error))
                        }
                        (throwable as? MaintenanceLogoutException
                            ?: throwable.cause as? MaintenanceLogoutException)?.let { ex ->
                            onMaintenanceMode(this@AtmLocatorActivity, ex.date)
                        }
                    }

                    else ->
                    {
                        Timber.d("Unexpected event received ${viewModel.events}")
                    }
                }
            }
        }

        binding.viewAtmLocatorFilterField.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_search),
            null,
            null,
            null
        )
        binding.viewAtmLocatorFilterField.setCompoundDrawablePadding(
            resources.getDimensionPixelSize(R.dimen.search_drawable_padding)
        )

        // Adds the cancel icon on the right only while the field has text; the touch listener
        // below uses that icon's presence to detect a clear tap.
        binding.viewAtmLocatorFilterField.scopedTextChangesAndDebounce().onEach {
            if (it.isEmpty())
            {
                binding.viewAtmLocatorFilterField.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_search),
                    null,
                    null,
                    null
                )
            }
            else
            {
                binding.viewAtmLocatorFilterField.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, R.drawable.ic_search),
                    null,
                    ContextCompat.getDrawable(this, R.drawable.ic_cancel),
                    null
                )
            }
            binding.viewAtmLocatorFilterField.compoundDrawablePadding =
                resources.getDimensionPixelSize(R.dimen.search_drawable_padding)
        }.launchIn(lifecycleScope)

        // The places adapter was already emitted during setup, so take(1) resolves at once.
        // isAutoComplete stops loadLocations from refitting the camera away from the chosen place.
        binding.viewAtmLocatorFilterField.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                hideKeyboard()
                placesAdapter.take(1)
                    .onEach { adapter ->
                        isAutoComplete = true
                        fetchPlace(adapter, i)
                    }
                    .launchIn(lifecycleScope)
            }

        // Enter or the Done action closes the keyboard and drops focus, and the listener returns
        // true so the field does not act on the key itself.
        binding.viewAtmLocatorFilterField.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
            {
                hideKeyboard()
                binding.viewAtmLocatorFilterField.clearFocus()
                true
            }
            else
            {
                false
            }
        }

        binding.viewAtmLocatorFilterField.setOnTouchListener(object : View.OnTouchListener
        {

            // Index of the right-hand drawable in compoundDrawables, which is ordered left, top,
            // right, bottom.
            val DRAWABLE_RIGHT = 2

            override fun onTouch(v: View, event: MotionEvent): Boolean
            {
                v.performClick()
                binding.viewAtmLocatorFilterField.apply {
                    // While the cancel icon is shown, an ACTION_UP on the icon's area clears the
                    // search.
                    if (compoundDrawables[DRAWABLE_RIGHT] != null && event.action == MotionEvent.ACTION_UP &&
                        event.x >= width - totalPaddingRight)
                    {
                        hideKeyboard()
                        setText("")
                        clearFocus()
                        isAutoComplete = false
                        // Clearing removes all markers and resets both camera flags, so the next
                        // loadLocations fits the camera to its markers again.
                        googleMap?.clear()
                        isTouchEnabled = false
                        // An empty list makes the adapter show its no-data row.
                        setUpdatedListToAdapter(emptyList())
                        goToMyCurrentLocation()
                        return true
                    }
                }
                return false
            }
        })

        // Built with the same key checked in initializePlacesAutoComplete; the view model's ATM
        // location is pushed into it later by loadLocations.
        val adapter = PlaceArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            viewModel.getKey()
        )

        binding.viewAtmLocatorFilterField.setAdapter(adapter)
        placesAdapter.tryEmit(adapter)
        // The list sheet starts half expanded with a 200-pixel peek height; loadLocations changes
        // its state and draggability as results arrive.
        behavior = BottomSheetBehavior.from<View>(binding.layoutCoordinatorChild)
            .also {
                it.setPeekHeight(BOTTOM_SHEET_PEEK_HEIGHT, true)
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        detailBehavior = BottomSheetBehavior.from(binding.detailLayoutCoordinatorChild)
        detailBehavior.setDraggable(false)

        // The card hides itself at once so it cannot be tapped twice while the area search runs.
        binding.cvSearchArea.apply {
            scopedClickAndDebounce().onEach {
                it.setGone()
                onSearchHereClick()
            }.launchIn(lifecycleScope)
        }

        binding.ivCenterMap.apply {
            scopedClickAndDebounce().onEach  {
                goToMyCurrentLocation()
            }.launchIn(lifecycleScope)
        }
        
    }

    /**
     * Sets up the toolbar as a closable screen with a filter button, and wires the chips that
     * remove an active filter.
     */
    private fun setupToolBar()
    {
        binding.llToolbar.tvScreenTitle.text = getString(R.string.find_atm)
        binding.llToolbar.imvBack.setGone()
        binding.llToolbar.imvClose.setVisible()
        binding.llToolbar.appTopBarHelpBtn.setGone()
        binding.llToolbar.layoutFilter.setVisible()
        binding.llToolbar.imvFilterButton.setVisible()
        binding.llToolbar.imvFilterButton.background = null

        binding.llToolbar.imvClose.apply {
            scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
        }
        binding.llToolbar.imvFilterButton.apply {
            scopedClickAndDebounce().onEach {
                // The sheet receives the current filter and whether cardless is enabled, so it can
                // preselect the active option and decide whether to offer cardless.
                with(
                    AtmLocatorFilterBottomSheet.newInstance(
                        viewModel.getCurrentState().atmFilter,
                        viewModel.checkIfCardLessWithdrawalEnabled()
                    )){
                        onFreeFilterApplied = free@{ checked ->
                            // The sheet calls every option's callback with whether that option is checked.
                            if (!checked) return@free
                            this@AtmLocatorActivity.lifecycleScope.launch {
                                this@AtmLocatorActivity.viewModel.updateATMFilter(ATMFilters.FREE)
                            }
                            dismiss()
                        }
                        onCashDepositApplied = cash@{ checked ->
                            if (!checked) return@cash
                            this@AtmLocatorActivity.lifecycleScope.launch {
                                this@AtmLocatorActivity.viewModel.updateATMFilter(ATMFilters.CASH_DEPOSIT)
                            }
                            dismiss()
                        }
                        onCardLessWithdrawalApplied = cardless@{ checked ->
                            if (!checked) return@cardless
                            this@AtmLocatorActivity.lifecycleScope.launch {
                                this@AtmLocatorActivity.viewModel.updateATMFilter(ATMFilters.CARDLESS)
                            }
                            dismiss()
                        }
                        onLowFeeFilterApplied = LowFeeFilterCallback(this, this@AtmLocatorActivity)
                        onClearButtonClicked = ClearFiltersCallback(this, this@AtmLocatorActivity)
                        
                        show(supportFragmentManager, "LyftInfoBottomSheet")
                    }
            }.launchIn(lifecycleScope)
        }
        // Removing the free chip resets both the filter and the only-free flag, since either one
        // can make the chip show.
        binding.tvFreeFilterChip.apply {
            scopedClickAndDebounce().onEach {
                viewModel.updateATMFilter(ATMFilters.NONE)
                viewModel.setOnlyFreeAtmFilter(false)
            }.launchIn(lifecycleScope)
        }
        // Cash-deposit and cardless chips are driven only by atmFilter, so resetting the filter is
        // enough to hide them.
        binding.tvCashFilterChip.apply {
            scopedClickAndDebounce().onEach {
                viewModel.updateATMFilter(ATMFilters.NONE)
            }.launchIn(lifecycleScope)
        }
        binding.tvCardLessFilterChip.apply {
            scopedClickAndDebounce().onEach {
                viewModel.updateATMFilter(ATMFilters.NONE)
            }.launchIn(lifecycleScope)
        }
        binding.tvLowFeeFilterChip.apply {
            scopedClickAndDebounce().onEach {
                viewModel.updateATMFilter(ATMFilters.NONE)
                viewModel.setOnlyLowFeeAtmFilter(false)
            }.launchIn(lifecycleScope)
        }
    }


    /**
     * Returns half the diagonal of the visible map in metres, the unit of
     * Location.distanceBetween. The !! operators require the map and its projection to exist.
     * Example: a view 6000 m wide and 8000 m tall has a 10000 m diagonal, so the result is 5000.
     */
    private fun getMapVisibleRadius(): Double
    {

        val visibleRegion: VisibleRegion? = googleMap?.projection?.visibleRegion

        val distanceWidth = FloatArray(1)
        val distanceHeight = FloatArray(1)

        val farRight = visibleRegion?.farRight

        val farLeft = visibleRegion?.farLeft

        val nearRight = visibleRegion?.nearRight

        val nearLeft = visibleRegion?.nearLeft

        //calculate the distance between left <-> right of map on screen

        Location.distanceBetween(
            (farLeft!!.latitude + nearLeft!!.latitude) / 2,
            farLeft.longitude,
            (farRight!!.latitude + nearRight!!.latitude) / 2,
            farRight.longitude,
            distanceWidth
        )
        //calculate the distance between top <-> bottom of map on screen

        Location.distanceBetween(
            farRight.latitude,
            (farRight.longitude + farLeft.longitude) / 2,
            nearRight.latitude,
            (nearRight.longitude + nearLeft.longitude) / 2,
            distanceHeight
        )

        // The floats pass through a string before becoming doubles; the result is the Pythagorean
        // diagonal of the height and width.
        val smaller = Math.sqrt(
            distanceHeight[0].toString().toDouble().pow(2) +
                    distanceWidth[0].toString().toDouble().pow(2)
        )

        return smaller / 2
    }

    /**
     * Searches around the current camera centre instead of the user's fixed location, after
     * closing any open ATM detail.
     */
    private fun onSearchHereClick()
    {
        binding.detailLayoutCoordinatorChild.setGone()
        selectionMarker?.remove()

        // Integer division by 1500 after rounding: for example, 15000 m becomes 10, and any
        // distance under 1500 m becomes 0.
        val radius = (getMapVisibleRadius().roundToInt() / 1500)

        // When the list was expanded before a selection, the saved state is lowered to collapsed
        // so a later dismiss does not expand it again over the new results.
        if (detailBottomSheetState == BottomSheetBehavior.STATE_EXPANDED)
        {
            detailBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
        }

        currentLoc = googleMap!!.cameraPosition.target

        viewModel.updateLocation(currentLoc!!, radius)
    }

    /**
     * Hides the detail sheet and highlight marker and puts the list sheet back into the state it
     * had before the last selection, if one was saved.
     */
    fun dismissATMSelection()
    {
        binding.detailLayoutCoordinatorChild.setGone()

        selectionMarker?.remove()

        detailBottomSheetState?.let {
            behavior.state = detailBottomSheetState!!
        }
    }

    /**
     * Only ATMs that currently have a marker in atmList can be selected; any other location is
     * ignored.
     */
    private fun selectATM(location: AtmLocation)
    {
        atmList.firstOrNull { it.first == location }?.let { result ->
            detailBottomSheetState = behavior.state
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED

            selectionMarker?.remove()
            val icon = DataHelper().bitmapDescriptorFromVector(R.drawable.ic_atm_blue, this)
            val position = result.second.position
            val option = MarkerOptions().apply {
                position(position)
                icon(icon)
                // Anchors the icon at its horizontal centre and 80% of its height, so that point
                // sits on the ATM's position.
                anchor(0.5f, 0.8f)
            }
            selectionMarker = googleMap?.addMarker(option)

            val currentLocation =
                LatLng(position.latitude, position.longitude)

            binding.detailLayoutCoordinatorChild.setVisible()

            // The detail view is filled only when a fixed location exists, because distance,
            // travel time and directions start from the user's location, not from the map centre.
            viewModel.getCurrentState().fixedLocation?.let {
                setupDetailView(result.first, it)
            }
            detailBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Shown when the cardless withdrawal screen reports that the feature is disabled; the single
     * button only closes the dialog.
     */
    private fun onFeatureDisabled()
    {
        val dialog = OkDialog.newInstance(
            getString(R.string.cardlessWithdrawalDisabledTitle),
            getString(R.string.cardlessWithdrawalDisabledMsg),
            getString(R.string.ok_string),
            imageVisible = true,
            imageDrawable = R.drawable.ic_alert
        )

        dialog.setOnYes {
            dialog.dismiss()
        }

        dialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Fills the detail sheet for one ATM and wires its buttons. Distance, travel time and
     * directions are all measured from currentLocation, the user's fixed position.
     */
    private fun setupDetailView(atm: AtmLocation, currentLocation: LatLng)
    {
        binding.llDetailToolbar.appToolbarHelp.setVisible()

        binding.llDetailToolbar.imvToolbarClose.apply {
            scopedClickAndDebounce().onEach {
                dismissATMSelection()
            }.launchIn(lifecycleScope)
        }

        binding.btnViewDetails.apply {
            scopedClickAndDebounce().onEach {
                val title = getString(R.string.coin_cash_help_title)
                // The help message fills both format slots with the same ATM fee.
                val message =
                    String.format(
                        getString(R.string.coin_cash_help_msg),
                        MoneyUtil.formatAmountNoCurrency(atm.feeAmt),
                        MoneyUtil.formatAmountNoCurrency(atm.feeAmt)
                    )
                with(
                    LyftInfoBottomSheet.newInstance(
                        title,
                        message,
                        getString(R.string.ok_string)
                    )
                ){
                    onButtonClick = {
                                  dismiss()
                    }
                    show(supportFragmentManager, "LyftInfoBottomSheet")
                }
            }.launchIn(lifecycleScope)
        }

        binding.llDetailToolbar.appToolbarHelp.apply {
            scopedClickAndDebounce().onEach {
                val helpDialog = HelpScreenBottomSheetDialog.newInstance(HelpScreenName.ATM_DETAIL)
                helpDialog.show(supportFragmentManager, "HelpScreenBottomSheetDialog")
            }.launchIn(lifecycleScope)
        }

        // The get-directions and secondary buttons share one action: open directions from the user
        // to the ATM, record the event, then close the detail sheet.
        for (button in listOf(
            binding.dialogAtmGetDirectionsButton, binding.dialogAtmSecondaryButton
        ))
        {
            button.apply {
                scopedClickAndDebounce().onEach {
                    openDirections(
                        this@AtmLocatorActivity,
                        currentLocation.latitude,
                        currentLocation.longitude,
                        atm.latitude, atm.longitude
                    )
                    trackEvent("ATM Directions")
                    this@AtmLocatorActivity.dismissATMSelection()
                }.launchIn(lifecycleScope)
            }
        }

        binding.startWithdrawalButton.apply {
            scopedClickAndDebounce().onEach {
                openActivityForResult.launch(CardLessWithdrawalActivity.getIntent(this@AtmLocatorActivity))
                trackEventWithSource(this@AtmLocatorActivity, "Cardless Withdrawal", getString(R.string.atmLocator_trackAction_helpText))
            }.launchIn(lifecycleScope)
        }

        binding.llDetailToolbar.tvToolbarScreenTitle.setVisible()
        binding.llDetailToolbar.tvToolbarScreenTitle.text = atm.locName
        binding.llDetailToolbar.tvToolbarScreenTitle.setTextAppearance(R.style.token_typography_h1)
        binding.tvATMLocation.text = atm.address
        binding.dialogAtmLocationAddr.text = atm.city

        binding.dialogAtmLocationDistance.text =
            atm.formattedDistance(currentLocation)

        binding.dialogAtmLocationTime.text =
            atm.timeToTravel(currentLocation)

        binding.atmTypeAmount.text = MoneyUtil.formatAmountNoCurrency(atm.feeAmt)

        // A null fee counts as zero. A positive fee hides the free chip and shows the fee text;
        // zero or null shows the free chip and hides the fee panel.
        if ((atm.feeAmt ?: 0.0) > 0.0)
        {
            binding.tvFreeChip.setGone()
            binding.tvFee.text = String.format(getString(R.string.feeText),
                MoneyUtil.formatAmountNoCurrency(atm.feeAmt))
        }
        else
        {
            binding.tvFreeChip.setVisible()
            binding.clFeeInfo.setGone()
        }
    }


    /**
     * Removes every marker stored in atmList from the map before emptying it, then puts the new
     * rows in the latest adapter. It waits for setAtmList to emit an adapter if none exists yet.
     */
    fun setUpdatedListToAdapter(locations: List<AtmLocation>)
    {
        atmList.forEach {
            it.second.remove()
        }
        atmList.clear()
        // An empty result becomes a single NoData item, which the NoDataDelegate registered in
        // setAtmList renders.
        val updatedList = locations.ifEmpty { listOf(NoData()) }
        atmListAdapter.take(1).onEach { adapter ->
            adapter.items = updatedList
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
    }

    /**
     * Builds a new adapter for the given reference location each time it is called; a row tap
     * selects the ATM just as a marker tap does.
     */
    fun setAtmList(location: LatLng)
    {
        val atmLocationDelegateItem = AtmLocationDelegate(
            { atm, _ -> selectATM(atm) },
            {}
        )
        // The delegate uses this location for the distance it shows on each row; loadLocations
        // updates it when new results arrive.
        atmLocationDelegateItem.setLocation(location)

        atmListAdapter.tryEmit(RecyclerViewAdapterImpl<Any>().also { rVal ->
            rVal.delegatesManager.addDelegate(NoDataDelegate())
            rVal.delegatesManager.addDelegate(atmLocationDelegateItem)
        })

        atmLocationDelegate.tryEmit(atmLocationDelegateItem)

        atmListAdapter.take(1).onEach {
            binding.viewAtmLocatorList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
                // The divider is added only once, so repeated calls do not stack dividers.
                if (itemDecorationCount == 0)
                {
                    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                }
            }
        }.launchIn(lifecycleScope)

    }

    /**
     * Clears the search, hides search-this-area and moves back to the fixed location; it does
     * nothing more when no fixed location is known yet.
     */
    private fun goToMyCurrentLocation()
    {
        viewModel.hideSearchThisArea()
        binding.cvSearchArea.setGone()
        binding.viewAtmLocatorFilterField.setText("")
        val loc = viewModel.getCurrentState().fixedLocation
        loc?.let { getCurrentLocationSuccessfullyFetched(loc) }
    }

    /**
     * Stores the point as the camera target, then moves there; the view model hears of the
     * position only once the animation finishes.
     */
    fun getCurrentLocationSuccessfullyFetched(currentLocation: LatLng)
    {
        currentLoc = currentLocation
        moveMap()
    }

    /**
     * Zooms to currentLoc at level 12 by default with a 2 ms animation. On finish the point is
     * sent to the view model without a radius; a cancelled animation sends nothing. A missing map
     * or location throws inside the try and is only logged.
     */
    private fun moveMap(zoom: Float = 12f)
    {
        try
        {
            googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    currentLoc!!,
                    zoom
                ),
                2,
                object : GoogleMap.CancelableCallback
                {
                    override fun onFinish()
                    {
                        viewModel.updateLocation(currentLoc!!)
                    }

                    override fun onCancel()
                    {
                    }
                })
        }
        catch (exception: Exception)
        {
            Timber.d(exception)
        }
    }

    /**
     * Draws a new result set. Only ATMs inside the map's current visible bounds are kept; the list
     * and markers are replaced, and the camera and sheet are adjusted to the count.
     */
    private fun loadLocations(currentLocation: LatLng, allLocations: List<AtmLocation>)
    {
        // Both the search adapter and the row delegate receive the fixed location, so suggestions
        // and row distances use the same reference point.
        placesAdapter.take(1).onEach {
            it.setLocation(currentLocation)
        }.launchIn(lifecycleScope)

        atmLocationDelegate.take(1).onEach {
            it.setLocation(currentLocation)
        }.launchIn(lifecycleScope)

        val markerList = mutableListOf<AtmLocation>().apply {
            allLocations.forEach {
                // If the map or its projection is missing, the check is not true, so no ATMs are
                // kept and the empty branch runs.
                if (googleMap?.projection?.visibleRegion?.latLngBounds?.contains(
                        LatLng(it.latitude, it.longitude)
                    ) == true
                )
                {
                    add(it)
                }
            }
        }

        setUpdatedListToAdapter(markerList)

        viewModel.hideSearchThisArea()
        // Dismissing before clear() restores the list sheet from any open selection; clear() then
        // also removes the highlight marker.
        dismissATMSelection()
        googleMap?.clear()

        if (markerList.isNotEmpty())
        {
            val builder = LatLngBounds.Builder()
            markerList.forEachIndexed{ index, it ->
                // Plot Marker to each location item
                val icon = if ((it.feeAmt ?: 0.0) > 0.0)
                    DataHelper().bitmapDescriptorFromVector(R.drawable.ic_atm_cardless_pin, this)
                else
                    DataHelper().bitmapDescriptorFromVector(R.drawable.ic_atm_cash_pin, this)
                val location = LatLng(it.latitude, it.longitude)
                val markerOptions = MarkerOptions().apply {
                    position(location)
                    title(it.locName)
                    snippet(it.address)
                    zIndex(1f)
                    icon(icon)
                }
                // Only markers the map actually added are stored, so atmList can be shorter than
                // markerList.
                googleMap?.addMarker(markerOptions)?.let { it1 -> atmList.add(Pair(it, it1)) }

                // Only the first ten ATMs shape the camera bounds, so a long result list does not
                // zoom the map far out.
                if (index < 10)
                {
                    builder.include(location)
                }
            }
            // Padding is 10% of the screen width; for example, 1080 pixels wide gives 108 pixels.
            val padding = (resources.displayMetrics.widthPixels * 0.1).toInt()
            val bounds = builder.build()
            // The camera is refit only when the user has neither picked a place nor moved the map
            // since the last reset.
            if (!isAutoComplete && !isTouchEnabled)
            {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
            }

            // A fully expanded sheet is lowered to half so the new markers are visible above it.
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED)
            {
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }

            behavior.isDraggable = true
            binding.viewAtmLocatorList.setVisible()

            binding.tvATMCount.text =
                getString(R.string.atmLocations, markerList.size.toString())

        }
        else
        {
            // With no results the sheet is locked open at full height and the list is hidden,
            // leaving the count text to report that no ATMs were found.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            binding.viewAtmLocatorList.setGone()

            binding.tvATMCount.text =
                getString(R.string.atmLocations, getString(R.string.none))
        }
    }

    /**
     * Only the first result is checked, which is fine location given the order of PERMISSIONS.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE)
        {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // On a grant the map is set up if it is not already; the location fetch itself
                // waits for onResume, which calls checkPermission.
                initializeGoogleMap()
            }
            else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                // If the system will still show a rationale, the sheet offers to ask again;
                // otherwise the sheet is shown with the settings label.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                {
                    showPermissionDialog(getString(R.string.locationPermissionMsg)) {
                        requestPermissions()
                    }
                }
                else
                {
                    showPermissionDialog(getString(R.string.openSettings)) {
                    }
                }
            }
        }
    }

    /**
     * Returns false as soon as any permission in PERMISSIONS is not granted; true only when all
     * are.
     */
    private fun checkPermission(): Boolean
    {
        for (permission in PERMISSIONS)
        {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            )
            {
                return false
            }
        }
        return true
    }

    /**
     * Re-checks location settings on every resume, so returning from system dialogs or settings
     * starts a new location fetch.
     */
    override fun onResume()
    {
        super.onResume()
        if (checkPermission())
        {
            displayLocationSettingsRequest()
        }
    }

    /**
     * Disconnects the settings client first, if one was built, before the activity is torn down.
     */
    override fun onDestroy()
    {
        locationApiClient?.disconnect()
        super.onDestroy()
    }

    companion object
    {
        private const val BOTTOM_SHEET_PEEK_HEIGHT = 200
        private const val ATM_FILTER = "AtmFilter"

        // The filter is stored as a Serializable extra, which setupView reads back and casts.
        // Callers that omit it get NONE.
        fun getIntent(context: Context, atmFilter: ATMFilters = ATMFilters.NONE) =
            Intent(context, AtmLocatorActivity::class.java).apply {
                putExtra(ATM_FILTER, atmFilter)
            }
    }
}
