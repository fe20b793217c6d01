/*
 * Shows offer venues as clustered markers on a Google map and moves the camera to follow the
 * search location and the marker bounds. init attaches the map through attachGoogleMap, which
 * creates the cluster manager, its renderer and the listeners, then renders any marker data
 * already set. Assigning mapMarkerData rebuilds one OffersMapMarkerView per venue, and
 * imageReadyCallback turns each ready view into a cluster item, so items reach the clusterer over
 * time. Registered Callback objects hear about marker clicks, gesture camera moves and camera
 * idle. The view model is only usable once viewModelFactory and feedActionDeepLink are both set,
 * and the user marker needs onCreate to have run.
 */
package com.solsaren.poweredby.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.common.brandmap.BrandMarkerGenerator
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.offers.selection.OfferSelectionFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.OffersMapMarkerData

/**
 * viewModelFactory may be null here, but reading viewModel without it throws, and same-position
 * cluster clicks then do nothing.
 */
class OffersGoogleMapFragment(
    private val viewModelFactory: ViewModelProvider.Factory? = null
) : SupportMapFragment() {

    // region Companion Object
    companion object {
        @Deprecated("Default zoom of 12.5f is replaced by the bounds of current visible markers")
        private const val DEFAULT_ZOOM = 12.5f

        @Deprecated("Set by minimum offset provided when in Map View")
        private const val ZOOM_PADDING_DP = 48
    }
    // endregion

    // region Callbacks
    val callbacks: MutableList<Callback> = mutableListOf()

    /**
     * onCameraMoved fires only for moves started by a user gesture, while onCameraStopped fires on
     * every camera idle, including programmatic moves.
     */
    interface Callback {
        fun onMarkerClicked(location: Location, venue: OffersMapMarkerData)
        fun onCameraMoved()
        fun onCameraStopped()
    }
    // endregion

    // region Properties
    var googleMap: GoogleMap? = null
        private set

    var clusterManager: ClusterManager<OfferClusterItem>? = null
        private set

    var location: Location? = null
        //This property is used to move the camera around, without considering the scannedLocation.
        set(value) {
            // Locations are compared by their toString text, so two instances that print the same
            // count as the same search and only re-fit the markers.
            if (field != null && value != null) {
                if (field.toString() != value.toString()) {
                    // the search has changed, so reset the markers
                    // and zoom to the new search location
                    this@OffersGoogleMapFragment.mapMarkerData = emptyList()
                    zoom(value)
                } else if (mapMarkerData.isNotEmpty()) {
                    // restore normal bounds
                    zoomToBounds()
                }
            } else if (field == null && value != null) {
                //this is the first time to initializing this field
                if (mapMarkerData.isNotEmpty()) {
                    zoomToBounds()
                } else {
                    zoom(value)
                }
            }

            // Assigned only after the branches, so anything they read through location still sees
            // the previous value; assigning null moves nothing and just clears the field.
            field = value
        }

    /** Set to the camera target whenever the camera stops moving, see [Callback.onCameraStopped] */
    var scannedLocation: Location? = null

    var mapMarkerData: List<OffersMapMarkerData> = emptyList()
        set(value) {
            // Compared with ==, so assigning an equal list skips both the marker rebuild and the
            // camera fit.
            if (value == field) {
                // redundant triggers
                return
            }
            field = value
            updateMarkers()
            zoomToBounds()
        }

    var showUserLocation = true
        set(value) {
            // updateUserMarker reads the view model, so changing this before the factory and
            // feedActionDeepLink are set throws.
            field = value
            updateUserMarker()
        }

    var userMarker: Marker? = null

    /** Invoked once with the map; runs immediately if the map is already attached */
    var onGoogleMapReady: ((GoogleMap) -> Unit)? = null
        set(value) {
            field = value
            // If the map is already attached the block runs at once and is cleared; otherwise
            // attachGoogleMap runs it once and clears it.
            if (value != null) {
                googleMap?.let {
                    value(it)
                    field = null
                }
            }
        }

    private lateinit var markerGenerator: BrandMarkerGenerator

    /**
     * Built on first access only, copying feedActionDeepLink at that moment; later changes to the
     * fragment property do not reach the view model.
     */
    private val viewModel: OffersViewModel by lazy {
        if (viewModelFactory != null && feedActionDeepLink != null) {
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(OffersViewModel::class.java).apply {
                this.feedActionDeepLink = this@OffersGoogleMapFragment.feedActionDeepLink!!
            }
        } else {
            throw IllegalStateException("VM Factory and feedActionDeepLink are both required for the OffersGoogleMapFragment")
        }
    }

    private val imageReadyCallback = object : OffersMapMarkerView.ImageReadyCallback {
        override fun attachOfferMarkerToMap(
            offersMapMarkerData: OffersMapMarkerData?,
            userLocation: Location?,
            markerView: OffersMapMarkerView
        ) {
            // Venues without a location never become cluster items.
            offersMapMarkerData?.location?.let { brandLocation ->
                val latLng = LatLng(brandLocation.lat, brandLocation.lon)
                clusterManager?.addItem(OfferClusterItem(
                    latLng,
                    "",
                    offersMapMarkerData,
                    markerView))
                // Debounces clustering: each new item cancels the pending run and schedules
                // another, so items arriving 30 ms apart trigger a single cluster() 100 ms after
                // the last one.
                clusterHandler.removeCallbacksAndMessages(null)
                clusterHandler.postDelayed({
                    clusterManager?.cluster()
                }, 100)
            }
        }
    }

    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null

    /**
     * Bound to the main looper, so the delayed cluster() runs on the UI thread.
     */
    private val clusterHandler: Handler = Handler(Looper.getMainLooper())

    /** Custom map padding as [left, top, right, bottom], applied when the map is attached */
    var mapPadding: IntArray? = null
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before updateUserMarker, which uses this lateinit generator.
        markerGenerator = BrandMarkerGenerator(requireContext(), 16)
    }

    override fun onPause() {
        super.onPause()
        // A pending cluster run is dropped while paused.
        clusterHandler.removeCallbacksAndMessages(null)
    }
    // endregion

    // region Init
    fun init(callback: () -> Unit) {
        // callback runs only after attachGoogleMap has finished with the map.
        this.getMapAsync { map ->
            attachGoogleMap(map)
            callback()
        }
    }
    // endregion

    // region Configuration
    private fun attachGoogleMap(value: GoogleMap?) {
        googleMap = value
        value ?: return
        // Without an activity the map is stored but no cluster manager, listeners or markers are
        // set up.
        val context = activity ?: return
        // Add Cluster Manager
        if (clusterManager == null) {
            // The cluster manager is reused across attachments, but the renderer is replaced each
            // time.
            clusterManager = ClusterManager<OfferClusterItem>(context, value)
        }
        clusterManager?.run {
            renderer = OfferClusterRenderer(context, value, this)
        }

        value.uiSettings?.isMapToolbarEnabled = false
        // Routing marker clicks through the cluster manager is what lets the item and cluster
        // click listeners below fire.
        value.setOnMarkerClickListener(clusterManager)

        // Listeners
        // Camera stopped
        value.setOnCameraIdleListener {
            // Lets the cluster manager re-cluster for the new zoom before callbacks run.
            clusterManager?.onCameraIdle()
            callbacks.forEach { it.onCameraStopped() }
            value.cameraPosition?.target?.let { pos -> scannedLocation = Location(pos.latitude, pos.longitude) }
        }

        // Camera moved
        value.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                callbacks.forEach { it.onCameraMoved() }
            }
        }

        // Apply custom padding
        mapPadding?.let {
            // Padding is read only here, so it must be set before init and hold four values.
            value.setPadding(it[0], it[1], it[2], it[3])
        }

        clusterManager?.run {
            // Cluster item click notifies the callbacks
            setOnClusterItemClickListener {
                val localLocation = Location(it.location.lat, it.location.lon)
                callbacks.forEach { callback -> callback.onMarkerClicked(localLocation, it.offer) }
                // Returning true marks the click as handled, so the map's default marker behaviour
                // does not run.
                true
            }

            // Cluster click: show the offer selection when the items share a position, else zoom to them
            setOnClusterClickListener { cluster ->
                val offers = arrayListOf<OffersMapMarkerData>()
                val locations = arrayListOf<Location>()
                val builder = LatLngBounds.builder()
                cluster.items.iterator().forEach { offerItem ->
                    builder.include(offerItem.position)
                    offers.add(offerItem.offer)
                    locations.add(offerItem.location)
                }
                // Items at (40.0, -75.0) and (40.0, -75.0) give a single-point bounds and open the
                // selection; a third at (40.1, -75.0) makes the bounds span and the map zooms
                // instead.
                val bounds = builder.build()
                // Equal north and south latitudes and equal east and west longitudes mean every
                // item in the cluster sits on one position, and the offer selection is shown
                // instead of zooming.
                if (bounds.northeast.latitude == bounds.southwest.latitude &&
                    bounds.northeast.longitude == bounds.southwest.longitude) {
                    val selectionArguments = OfferSelectionFragment.buildArguments(
                        offers,
                        locations)
                    // Without a factory a same-position cluster click does nothing.
                    viewModelFactory?.let {
                        val fragment = OfferSelectionFragment(it)
                        fragment.arguments = selectionArguments
                        activity?.supportFragmentManager?.let { fm ->
                            fragment.show(fm, OfferSelectionFragment.TAG)
                        }
                    }
                } else {
                    zoomToBounds(bounds)
                }
                true
            }
        }

        // Marker data assigned before the map was attached is rendered here.
        if (mapMarkerData.isNotEmpty()) {
            updateMarkers()
            zoomToBounds()
        }

        updateUserMarker()
        onGoogleMapReady?.invoke(value)
        onGoogleMapReady = null
    }
    // endregion

    // region Markers
    private fun updateMarkers() {
        val context = context ?: return

        clusterManager?.run {
            // Old items are cleared and re-clustered first so stale markers disappear before new
            // views report back.
            clearItems()
            cluster()

            (renderer as? OfferClusterRenderer)?.clearMarkerItems()
            // Each venue view gets the next number from 0; with three venues they get 0, 1 and 2
            // and the location view gets 3.
            var inc = 0f
            mapMarkerData.forEach { venue ->
                venue.location
                OffersMapMarkerView(context, inc).bindTo(venue, imageReadyCallback)
                inc += 1f
            }

            // Put user at top of z-index
            OffersMapMarkerView(context, inc).bindTo(location, imageReadyCallback)
        }
    }

    private fun updateUserMarker() {
        // Removed first so repeated calls keep at most one user marker, and none when
        // showUserLocation is false.
        userMarker?.remove()
        if (showUserLocation) {
            // Positioned from the view model's search location, not from the location property.
            viewModel.getSearchLocation()?.let { location ->
                userMarker = googleMap?.addMarker(MarkerOptions().icon(markerGenerator.createCurrentLocationMarker())
                    .position(LatLng(location.lat, location.lon)))
                userMarker?.alpha = viewModel.getUserMarkerAlpha()
            }
        }
    }
    // endregion

    private fun zoom(location: Location?) {
        // Moves instantly, whereas the bounds fitting below animates.
        location?.let {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lon),
                DEFAULT_ZOOM))
        }
    }

    fun getVisibleMarkers() =
        if (viewModel != null) {
            // Both the visible region and the renderer's items can be null before the map is
            // attached; the view model receives them as they are.
            val visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds
            val items = (clusterManager?.renderer as? OfferClusterRenderer)?.markerItems
            viewModel.getVisibleMarkers(visibleBounds, items)
        } else {
            null
        }

    /**
     * No points leave the camera alone; one point animates to DEFAULT_ZOOM; two or more fit their
     * bounds.
     */
    private fun zoomToBounds() {
        val latLngBounds = mutableListOf<LatLng>()
        mapMarkerData.forEach { item ->
            val pos = item.location
            latLngBounds.add(LatLng(pos.lat, pos.lon))
        }

        // Use default zoom if only one point
        if (latLngBounds.size == 1) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.first(),
                DEFAULT_ZOOM))
            return
        }

        if (latLngBounds.size > 1) {
            val builder = LatLngBounds.builder()
            latLngBounds.forEach(builder::include)

            // Account for the view dimensions not being ready in general
            view?.let { mapView ->
                if (mapView.width == 0 || mapView.height == 0) {
                    // newLatLngBounds needs a laid-out map, so the fit waits for the next
                    // pre-draw; the listener removes itself first so it runs once and skips the
                    // fit if the size is still zero.
                    mapView.viewTreeObserver.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            mapView.viewTreeObserver.removeOnPreDrawListener(this)
                            if (mapView.width > 0 && mapView.height > 0) {
                                zoomToBounds(builder.build())
                            }
                            return true
                        }
                    })
                } else {
                    val bounds = builder.build()
                    zoomToBounds(bounds)
                }
            }
        }
    }

    internal fun zoomToBounds(bounds: LatLngBounds) {
        // ZOOM_PADDING_DP goes through the dp extension and is used as the padding around the
        // bounds.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ZOOM_PADDING_DP.dp))
    }
}
