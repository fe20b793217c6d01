/*
 * Shows a Google map of brand clusters inside a FrameLayout. Callers call init once to create the
 * inner MapView and request the map, then call updateClusters whenever the data changes. The
 * latest input is stored and applied both on that call and again in onMapReady, so whichever of
 * the two happens last draws it. Each refresh clears and redraws every marker using icons from
 * BrandMarkerGenerator, then moves the camera on the next pre-draw and fires onMarkersReady.
 */
package com.solsaren.poweredby.ui.common.brandmap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import com.google.maps.android.clustering.Cluster

import x7.BrandMapBinding

class BrandMapView : FrameLayout, OnMapReadyCallback {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding = BrandMapBinding.inflate(LayoutInflater.from(context), this).apply {
        mapView.setClickable(false)
    }

    private val markerGenerator: BrandMarkerGenerator = BrandMarkerGenerator(context)
    private var input: Input? = null
    /**
     * Maps each drawn cluster to its marker so that a store icon finished later can be swapped in;
     * it is emptied on every redraw.
     */
    private val markersMap: MutableMap<Cluster<BrandClusterItem>, Marker> = mutableMapOf()

    /**
     * Guards init so the MapView is created and the map is requested only once.
     */
    private var initialized: Boolean = false

    private var map: GoogleMap? = null
    /**
     * Invoked after the camera move that follows each refresh.
     */
    var onMarkersReady: (() -> Unit)? = null

    private fun refresh() {
        input?.let {
            updateMarkers(clusters = it.clusters)
            zoomToBounds(zoomLevel = it.zoomLevel, center = it.center)
        }
    }

    private fun setInput(value: Input) {
        input = value
        refresh()
    }

    private fun updateMarkers(clusters: Set<Cluster<BrandClusterItem>>) {
        markersMap.clear()
        // Without a map yet, the input stays stored and onMapReady redraws it.
        val map = map ?: return
        map.clear()

        // Multi-item clusters share the cluster icon; single stores get zIndex 2, above clusters
        // and the location marker at 1, and an empty cluster is skipped.
        clusters.forEach { cluster ->
            val (markerIcon, zIndex) = if (cluster.items.size > 1) {
                markerGenerator.createClusterMarker() to 1.0f
            } else {
                // A store icon may first lack its logo; the callback replaces it on the marker
                // recorded for this cluster once the logo loads.
                cluster.items.firstOrNull()?.let {
                    when (it) {
                        is BrandClusterItem.Store ->
                            markerGenerator.createBrandMarker(
                                store = it,
                                callback = { _, bitmap -> markersMap[cluster]?.setIcon(bitmap) },
                            ) to 2.0f
                        is BrandClusterItem.CurrentLocation ->
                            markerGenerator.createCurrentLocationMarker() to 1.0f
                    }
                } ?: return@forEach
            }

            val markerOptions = MarkerOptions().apply {
                icon(markerIcon)
                zIndex(zIndex)
                position(cluster.position)
            }

            map.addMarker(markerOptions)?.let {
                markersMap[cluster] = it
            }
        }
    }

    private fun zoomToBounds(zoomLevel: Double, center: LatLng) {
        // Moves the camera once the view is about to be drawn, so it has its final size.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                // Removing the listener first makes the move run once, and each refresh adds its
                // own listener.
                viewTreeObserver.removeOnPreDrawListener(this)
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoomLevel.toFloat()))
                onMarkersReady?.invoke()
                return true
            }
        })
    }

    fun init() {
        if (!initialized) {
            initialized = true
            // MapView must get onCreate before getMapAsync; no saved state is passed.
            binding.mapView.onCreate(null)
            binding.mapView.getMapAsync(this)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.uiSettings.apply {
            isMapToolbarEnabled = false
        }
        refresh()
    }

    /**
     * Stores the new input and redraws at once if the map is already ready.
     */
    fun updateClusters(
        clusters: Set<Cluster<BrandClusterItem>>,
        zoomLevel: Double,
        center: LatLng
    ) {
        setInput(
            Input(
                clusters = clusters,
                zoomLevel = zoomLevel,
                center = center
            )
        )
    }

    private data class Input(
        val clusters: Set<Cluster<BrandClusterItem>>,
        val zoomLevel: Double,
        val center: LatLng
    )
}
