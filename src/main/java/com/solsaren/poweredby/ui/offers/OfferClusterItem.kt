/*
 * Wraps one offer's map marker data, address, marker view and coordinates as a ClusterItem, so the
 * clustering library can place and group it.
 */
package com.solsaren.poweredby.ui.offers

import b8.LatLngConverter
import com.google.android.gms.maps.model.LatLng
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import com.google.maps.android.clustering.ClusterItem

data class OfferClusterItem(
  private val latLng: LatLng,
  val address: String,
  val offer: OffersMapMarkerData,
  val markerView: OffersMapMarkerView
) : ClusterItem {

  override fun getPosition(): LatLng {
    return latLng
  }

  /**
   * Converted from latLng on every read, never stored.
   */
  val location: Location
    get() = LatLngConverter.toLocation(latLng)

  override fun getTitle() = offer.name

  override fun getSnippet() = ""

  override fun getZIndex(): Float? = null
}
