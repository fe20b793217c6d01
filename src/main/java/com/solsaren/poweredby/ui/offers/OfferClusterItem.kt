package com.solsaren.poweredby.ui.offers

import b8.a_2
import com.google.android.gms.maps.model.LatLng
import dosh.core.Location
import dosh.core.model.OffersMapMarkerData
import rd.b_2

/**
 * Only the position is private; it is exposed through getPosition.
 */
data class OfferClusterItem(
  private val position: LatLng,
  val address: String,
  val offer: OffersMapMarkerData,
  val markerView: OffersMapMarkerView
) : b_2 {

  override fun getPosition(): LatLng {
    return position
  }

  val location: Location
    get() = a_2.a.b(position)

  override fun getTitle() = offer.name

  /**
   * No snippet is ever shown.
   */
  override fun getSnippet() = ""
}
