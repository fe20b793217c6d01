/*
 * Hosts the offers map screen around a child Google map fragment and wires it to the shared
 * OffersViewModel. The view model's LiveData drives what the screen shows: the title, the map
 * markers, the loading dialog, the no-results panel, error alerts and navigation to a brand's
 * offers. The map reports camera moves, camera stops and marker taps through mapCallback, which is
 * registered in onViewCreated and removed in onDestroyView. Location availability is checked again
 * on every resume, and it decides whether the map takes gestures and whether the enable-location
 * overlay shows.
 */
package com.solsaren.poweredby.ui.offers.map

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.dialogs.LoadingDialogUtil
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.offers.OffersViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.viewtrackers.OffersGoogleMapFragmentTracker
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.Location
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.UrlAction
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import lf.StateAnalyticsService
import s7.R
import w3.SearchButtonInterpolator
import w7.NavDestination
import w7.Voyage
import x7.FragmentOffersMapBinding

internal open class OffersMapFragment(
    private val stateAnalyticsService: StateAnalyticsService,
    private val locationUtils: LocationUtils,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
): Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentOffersMapBinding? = null

    private val viewModel: OffersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OffersViewModel::class.java)
    }

    /**
     * Looked up by id in the inflated layout, so it must not be read before onCreateView has run;
     * lazy keeps the first instance it finds.
     */
    private val offersMapFragment: OffersGoogleMapFragment by lazy {
        childFragmentManager.findFragmentById(R.id.offers_google_map) as OffersGoogleMapFragment
    }

    private val loadingDialogUtil by lazy { LoadingDialogUtil() }
    /**
     * Runs the delayed analytics posted by onCameraStopped; onDestroyView drops every pending task
     * before the binding goes away.
     */
    private val analyticsHandler by lazy { Handler() }
    private val args: OffersMapFragmentArgs by navArgs()

    private var impressionTrackerManager: ImpressionTrackerManager? = null

    private val mapCallback = object : OffersGoogleMapFragment.Callback {
        override fun onCameraMoved() {
            // A moving camera slides the bottom panel away at once and offers a search of the new
            // area.
            hideBottomView(binding.bottomView, false)
            showSearchButton()
        }

        // Each stop posts its own task, and earlier ones are not cancelled, so two stops 100 ms
        // apart report visible markers twice, at 300 ms and 400 ms; errors from getVisibleMarkers
        // are dropped by the empty handler.
        override fun onCameraStopped() {
            with(analyticsHandler) {
                postDelayed({
                    offersMapFragment.getVisibleMarkers()?.subscribe({ offers ->
                        viewModel.onOffersViewed(offers)
                    }, {})
                }, ANALYTICS_DELAY)
            }
        }

        override fun onMarkerClicked(location: Location, venue: OffersMapMarkerData) {
            viewModel.onMarkerClicked(location, venue)
        }
    }

    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "OffersMapFragment"

        /**
         * Request code passed to requestPermissions when the action button asks for location
         * access.
         */
        const val LOCATION_PERMISSION_REQUEST = 41
        private const val ANALYTICS_DELAY = 300L
        private const val HEADER_ANIM_DURATION = 250L
    }

    private fun hideBottomView(view: View, animate: Boolean) {
        // A view that has never been laid out reports height 0, so it is measured unconstrained to
        // estimate its real height.
        val height = if (view.height == 0) {
            view.measure(0, 0)
            view.measuredHeight
        } else {
            view.height
        }
        // Moves the view down by its height plus its bottom margin so it sits fully off the bottom
        // edge; for example, height 120 and margin 16 give 136. The cast requires the layout
        // params to carry margins.
        val translationY = height.toFloat() + (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        if (animate) {
            view.animate().translationY(translationY)
                .alpha(0f)
                .setDuration(HEADER_ANIM_DURATION)
                .setStartDelay(0)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { view.invisible() }
                .start()
        } else {
            // The view is hidden before it is moved, so the jump is never drawn.
            view.invisible()
            view.translationY = translationY
        }
    }

    private fun onLoadingError(error: Throwable) {
        // Falls back to an empty message when the fragment is detached; getString below still
        // needs an attached context.
        val errorMessage = context?.let { c -> j8.ErrorMapper.message(c, error) } ?: ""
        val dismissButtonText = getString(R.string.dosh_ok)
        val errorData = ErrorAlertData(
            true,
            null,
            errorMessage,
            R.drawable.ic_error,
            null,
            dismissButtonText,
            null
        )
        // Navigation goes through the Voyage singleton, and nothing happens when it has no
        // instance.
        Voyage.getInstance()?.navigate(NavDestination.ErrorAlert(errorData))
    }

    private fun showBottomView(view: View?) {
        // The panel stays hidden while the search button shows; the animation returns translationY
        // to 0 and alpha to 1 from wherever hideBottomView left them.
        if (binding.searchButton.visibility != View.VISIBLE && view != null) {
            view.animate().translationY(0f)
                .setDuration(HEADER_ANIM_DURATION)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .withStartAction { view.visible() }
                .start()
        }
    }

    private fun showNoResults() {
        // Without location access the enable-location overlay covers the screen, so the no-results
        // panel is not shown.
        if (locationUtils.locationSettingsAreEnabled() && locationUtils.locationPermissionGranted()) {
            showBottomView(binding.bottomView)
        }
    }

    private fun showSearchButton() {
        with(binding.searchButton) {
            // Only a GONE button fades in; one that is already visible is left as it is. The
            // search click sets it back to GONE, so the next camera move can show it again.
            if (visibility == View.GONE) {
                alpha = 0f
                visible()

                this.animate().alpha(1f)
                    .setDuration(300)
                    .setInterpolator(SearchButtonInterpolator())
                    .start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before onMapOpened so the view model already has the deep link; onCreate runs once
        // per fragment, not once per view.
        viewModel.feedActionDeepLink = args.feedNavigationDeepLink
        viewModel.onMapOpened()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOffersMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The tracker belongs to this view and is rebuilt in onViewCreated.
        impressionTrackerManager = null
        // The callback and pending analytics are removed before the binding is nulled, so a late
        // camera event cannot read a cleared binding.
        offersMapFragment.callbacks.remove(mapCallback)
        analyticsHandler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        impressionTrackerManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        impressionTrackerManager?.onResume()

        // Checked on every resume because the user may come back from system settings or a
        // permission dialog.
        if (locationUtils.locationSettingsAreEnabled() && locationUtils.locationPermissionGranted()) {
            binding.locationEnableOverlay.gone()
            // Replaces the map-ready hook: gestures are enabled, and the map recenters on the
            // scanned location when there is one.
            offersMapFragment.onGoogleMapReady = {
                it.uiSettings.setAllGesturesEnabled(true)
                offersMapFragment.scannedLocation?.let { location ->
                    viewModel.centerMapByLocationAndOffers(location)
                }
            }
        } else {
            binding.locationEnableOverlay.visible()
            offersMapFragment.onGoogleMapReady = {
                it.uiSettings.setAllGesturesEnabled(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.root) {
            val theme: PoweredByDoshTheme = PoweredByDoshTheme.getPoweredByDoshTheme(context)
            setBackgroundColor(theme.toolbarStyle.backgroundColor)
        }

        with(binding.titleText) {
            setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.titleColor)
            setTypeface(PoweredByDoshFontStyle.Bold)
        }

        with(binding.actionButton) {
            setTypeface(PoweredByDoshFontStyle.Medium)
            background = PoweredByDoshIconFactory.getInteractiveButtonBackground(context)
        }

        with(binding.floatingButton) {
            setTypeface(PoweredByDoshFontStyle.Medium)
            background = PoweredByDoshIconFactory.getPrimaryFloatingButtonBackground(context)
        }

        with(binding.noResultsText) {
            setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.titleColor)
            setTypeface(PoweredByDoshFontStyle.Bold)
        }

        with(binding.overlay) {
            setBackgroundOverlayColor(
                PoweredByDoshTheme.getPoweredByDoshTheme(context)
                    .toolbarStyle.backgroundColor.nativeColor
            )
        }

        offersMapFragment.feedActionDeepLink = args.feedNavigationDeepLink

        // The lambda copies the view model's search location into the map; when it runs is up to
        // init.
        offersMapFragment.init { offersMapFragment.location = viewModel.getSearchLocation() }
        offersMapFragment.callbacks.add(mapCallback)

        // Impression Trackers
        val offerFragmentTracker = OffersGoogleMapFragmentTracker(offersMapFragment)

        // Paused and resumed with the fragment in onPause and onResume.
        impressionTrackerManager = impressionTrackerManagerFactory
            .getImpressionTrackerManager(offerFragmentTracker)

        stateAnalyticsService.trackScreenView()

        //region Observers
        viewModel.hasOffers.observe(viewLifecycleOwner) { result ->
            if (result) {
                hideBottomView(binding.bottomView, false)
            } else {
                showNoResults()
            }
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) {
            it?.let { title ->
                binding.toolbar.setTitle(title)
            }
        }

        // The pair holds marker data first and an error second; a null pair or null data shows no
        // results, and a present error also raises an alert.
        viewModel.venuesLiveData.observe(viewLifecycleOwner) {
            it?.first?.let { data ->
                offersMapFragment.mapMarkerData = data
            } ?: showNoResults()

            it?.second?.let { error ->
                onLoadingError(error)
            }
        }

        viewModel.mapLocationsLoading.observe(viewLifecycleOwner) { isLoading ->
            activity?.let { loadingDialogUtil.updateLoading(isLoading, it, TAG) }
        }

        // Requested only after the observers above are registered, so the first results reach
        // them.
        viewModel.requestMapOffers()

        viewModel.navigationLiveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Marked handled before navigating so the same event is not delivered again to a
                // newly created view.
                viewModel.navigationHandled()
                // The empty first argument and the null fifth argument are passed as they stand;
                // the brand, name, icon URL and location come from the tapped venue.
                val action = DeepLinkAction.FeedNavigation.BrandOffers(
                    "",
                    data.venue.brandId,
                    data.venue.name,
                    data.venue.icon?.url,
                    null,
                    data.venue.location
                )
                Voyage.getInstance()?.navigate(NavDestination.DeepLink(UrlAction(action, null)))
            }
        }

        // Seeds the map with the last known nearby location, which may still be null.
        offersMapFragment.location = viewModel.nearbyLocationLiveData.value

        // Listener
        binding.toolbar.leftContainerClickListener = {
            activity?.onBackPressed()
        }

        binding.actionButton.setOnClickListener {
            // Location settings are checked before permission; when both are fine, the tap does
            // nothing.
            when {
                !locationUtils.locationSettingsAreEnabled() -> {
                    Voyage.getInstance()?.navigate(NavDestination.DeepLink(UrlAction(DeepLinkAction.LocationPermission, null)))
                }
                !locationUtils.locationPermissionGranted() -> {
                    activity?.let { activity ->
                        if (locationUtils.shouldRequestLocationPermission(activity)) {
                            requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                                LOCATION_PERMISSION_REQUEST
                            )
                        } else {
                            locationUtils.openAppSettings(activity)
                        }
                    }
                }
            }

        }

        binding.searchButton.setOnClickListener {
            // With no scanned location the search is skipped, but the button is still hidden.
            offersMapFragment.scannedLocation?.let {
                viewModel.onSearchClicked(it)
            }

            binding.searchButton.gone()
        }
        //endregion

        WindowInsetsHelper().apply {
            setTopViewForInsets(binding.toolbar)
            handleInsets(view, false)
        }
    }
   
}
