package com.solsaren.poweredby.ui.common.brandmap

import com.google.android.gms.maps.model.LatLng
import rd.b_2

/**
 * Cluster item of a brand map
 */
sealed class BrandClusterItem : b_2 {
    abstract val location: LatLng

    override fun getPosition() = location
    /**
     * Every item has an empty title and snippet.
     */
    override fun getTitle(): String = ""
    override fun getSnippet(): String = ""

    data class CurrentLocation(
        override val location: LatLng
    ) : BrandClusterItem()

    data class Store(
        val item: BrandStoreItem
    ) : BrandClusterItem() {
        /**
         * Rebuilt from item.location on every read.
         */
        override val location: LatLng
            get() = LatLng(item.location.latitude, item.location.longitude)
    }
}
