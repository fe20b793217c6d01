/*
 * Converts a geocoder Address to a ProfileAddress, joining the street number and street name.
 */
package com.jaltatix.lyft.ui.settings

import android.location.Address

fun Address.toProfileAddress() = ProfileAddress(
    "${this.subThoroughfare.orEmpty()} ${this.thoroughfare.orEmpty()}",
    "",
    this.locality,
    this.adminArea,
    this.postalCode
)
