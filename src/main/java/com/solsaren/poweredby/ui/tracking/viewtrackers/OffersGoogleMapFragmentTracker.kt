/*
 * Reports the offer markers that fall inside the map's current visible lat/lng bounds as
 * impressions. startTracking registers this tracker as a fragment callback and stopTracking
 * removes it. Only onCameraStopped emits changes, so impressions are recomputed once the camera
 * settles rather than on every move. Each marker item that carries an offer becomes an
 * OffersSpec.OfferViewed event, wrapped in ImpressionMetadata.
 */
package com.solsaren.poweredby.ui.tracking.viewtrackers

import com.solsaren.poweredby.ui.offers.OfferClusterRenderer
import com.solsaren.poweredby.ui.offers.OffersGoogleMapFragment
import com.solsaren.poweredby.ui.tracking.ImpressionViewTracker
import dosh.cae.event.ImpressionMetadata
import dosh.cae.spec.generated.OffersSpec
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import dosh.core.utils.noOp

/**
 * Impression tracker for offer markers visible on an [OffersGoogleMapFragment] map.
 */
internal class OffersGoogleMapFragmentTracker(private val offersGoogleMapFragment: OffersGoogleMapFragment) : ImpressionViewTracker(), OffersGoogleMapFragment.Callback {

    override fun startTracking() {
        offersGoogleMapFragment.callbacks.add(this)
    }

    override fun stopTracking() {
        offersGoogleMapFragment.callbacks.remove(this)
    }

    override fun onCameraMoved() {
        noOp()
    }

    override fun onCameraStopped() {
        trackContentChanges()
    }

    override fun onMarkerClicked(location: Location, venue: OffersMapMarkerData) {
        noOp()
    }

    /**
     * An empty list is returned if the map, projection, region or bounds is null. It is also
     * returned if the cluster manager is null or its renderer is not an OfferClusterRenderer,
     * through the final elvis.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        //get map
        val map = offersGoogleMapFragment.googleMap ?: return emptyList()
        //get map projection
        val projection = map.projection ?: return emptyList()
        //get visible region
        val visibleRegion = projection.visibleRegion ?: return emptyList()
        //get visible region lat long bounds

        val visibleRegionBounds = visibleRegion.latLngBounds ?: return emptyList()
        //get clusterManager
        val clusterManager = offersGoogleMapFragment.clusterManager
        //get renderer
        val renderer = clusterManager?.renderer as? OfferClusterRenderer
        //get expected visible map marker items

        val visibleExpectedMapMarkerItems = renderer?.markerItems

        return visibleExpectedMapMarkerItems
            ?.asSequence()
            ?.mapNotNull { if(visibleRegionBounds.contains(it.position)) it else null } //filter by map visible bounds
            ?.mapNotNull { it.offer }?.mapNotNull { offer ->
                val analyticAmount = offer.brandOfferNearbyDetails.cashBack?.analyticAmount ?: 0f
                val analyticType = offer.brandOfferNearbyDetails.cashBack?.analyticType ?: ""
                OffersSpec.OfferViewed(offer.name,analyticAmount,offer.venueId,analyticType,OffersSpec.Source.CATEGORY_MAP).let {
                    // The id joins name, amount, venue id and type with no separator. For example,
                    // "A", 5.0f, "v1" and "pct" give "A5.0v1pct". Markers for the same offer at
                    // the same venue therefore share an id.
                    ImpressionMetadata("${offer.name}$analyticAmount${offer.venueId}$analyticType",it.name,it.attributes.asSequence().toList(),null)
                }
            }?.toList()?: emptyList()
    }
}
