/*
 * Map cluster items are one of two kinds: the user's current location or a wrapped store. Both
 * give their location as the cluster position, an empty title and snippet, and a null z-index.
 */
package com.solsaren.poweredby.ui.common.brandmap

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Cluster item of a brand map
 */
sealed class BrandClusterItem : ClusterItem {
    abstract val location: LatLng

    override fun getPosition() = location
    override fun getTitle(): String = ""
    override fun getSnippet(): String = ""
    override fun getZIndex(): Float? = null

    data class CurrentLocation(
        override val location: LatLng
    ) : BrandClusterItem()

    data class Store(
        val item: BrandStoreItem
    ) : BrandClusterItem() {
        /**
         * Each read builds a new LatLng from the store's stored latitude and longitude.
         */
        override val location: LatLng
            get() = LatLng(item.location.latitude, item.location.longitude)
    }
}
