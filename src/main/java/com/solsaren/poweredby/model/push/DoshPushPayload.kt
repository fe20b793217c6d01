/*
 * Parcelable wrapper around exactly one CashBackRecieved, so the whole nested payload parcels as a
 * unit.
 */
package com.solsaren.poweredby.model.push

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DoshPushPayload(val cashBackReceived: CashBackRecieved) : Parcelable
