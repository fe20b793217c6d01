/*
 * Carries the fee that Moshi reads from the JSON key net_fee.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Constructing it without an argument gives a fee of 0.0.
 */
@Parcelize
data class FeeData(
    @Json(name = "net_fee")
    val applicableFees:Double = 0.0
) : Parcelable
