@file:JvmName("Iso3166Kt")

package com.jaltatix.core.custom

import android.location.Address

/**
 * Returns an ISO 3166 code for a given US State
 */
fun Address.getStateIso3166Code(): String? {
    // Null when adminArea is null or is not an exact name in the table.
    return Iso3166.codes.find { it.second == adminArea }?.first
}
