/*
 * A single hysa_form entry, which is null when the reply leaves it out.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxFormResponse(
    @Json(name = "hysa_form")
    val hysaForm: HysaForms? = null
): Parcelable
