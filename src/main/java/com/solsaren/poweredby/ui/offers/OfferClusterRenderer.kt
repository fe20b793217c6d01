/*
 * Draws offer markers for a Google Maps cluster manager, with icons from OfferMarkerGenerator.
 * Clusters get a centred icon labelled with their bucket text, and single offers get a
 * bottom-anchored icon titled with their cash-back display. markerItems lists the items currently
 * drawn as single markers: an item is added when it renders alone and removed when a cluster
 * containing it renders. clearMarkerItems resets that list.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class OfferClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<OfferClusterItem>,
) : DefaultClusterRenderer<OfferClusterItem>(context, googleMap, clusterManager) {

    private val markerGenerator = OfferMarkerGenerator(context)
    /**
     * Callers can read this to see which offers are shown individually rather than inside a
     * cluster.
     */
    var markerItems: MutableList<OfferClusterItem> = mutableListOf()

    companion object {
        private const val MIN_CLUSTER_SIZE = 2
    }

    fun clearMarkerItems() = markerItems.clear()

    override fun onBeforeClusterRendered(cluster: Cluster<OfferClusterItem>, markerOptions: MarkerOptions) {
        // The maximum z-index keeps cluster icons drawn above individual offer markers.
        markerOptions
            .zIndex(Float.MAX_VALUE)
            .anchor(0.5f, 0.5f)
            .icon(markerGenerator.getClusterIcon(getClusterText(getBucket(cluster))))
        // These items are now inside this cluster, so they are no longer shown as single markers.
        markerItems.removeAll(cluster.items)
    }

    override fun onClusterUpdated(cluster: Cluster<OfferClusterItem>, marker: com.google.android.gms.maps.model.Marker) {
        // A reused cluster marker gets a new icon so its label follows the current bucket.
        marker.setIcon(markerGenerator.getClusterIcon(getClusterText(getBucket(cluster))))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<OfferClusterItem>): Boolean {
        // Items stacked on the exact same position are always clustered
        if (cluster.size >= MIN_CLUSTER_SIZE) {
            // Items at identical coordinates would overlap at every zoom level. For example, three
            // items at one lat/lng pass every loop check, so they cluster even when the default
            // size rule would not cluster them.
            val items = cluster.items.toTypedArray()
            val latLngPoint = items[0].position
            var allSamePos = true
            for (i in 1 until items.size) {
                if (latLngPoint.latitude != items[i].position.latitude ||
                    latLngPoint.longitude != items[i].position.longitude
                ) {
                    allSamePos = false
                    break
                }
            }
            if (allSamePos) return true
        }
        // Mixed positions, or fewer than MIN_CLUSTER_SIZE items, fall back to the default rule.
        return super.shouldRenderAsCluster(cluster)
    }

    override fun onBeforeClusterItemRendered(item: OfferClusterItem, markerOptions: MarkerOptions) {
        // With no cash back, the marker title stays null.
        val cashBack = with(item.offer.brandOfferNearbyDetails.cashBack) {
            this?.display
        }

        markerOptions.title(cashBack)
            .anchor(0.5f, 1f)
            .icon(markerGenerator.getOfferIcon(item))
        markerItems.add(item)
    }
}
