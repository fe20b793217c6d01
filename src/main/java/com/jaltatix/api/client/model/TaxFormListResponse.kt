/*
 * Lists the hysa_forms entries. The list has no default, so the reply must include it.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxFormListResponse(
    @Json(name = "hysa_forms")
    val hysaForms: List<HysaForms>
): Parcelable
