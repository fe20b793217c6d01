/*
 * Describes one saved way to pay: its type, its ting and the partial or masked account and card
 * details. All fields are nullable, and paymentMethodType maps from the lowercase strings listed
 * in PaymentMethodType.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    @Json(name = "payment_method_type")
    val paymentMethodType: PaymentMethodType? = null,
    @Json(name = "ting")
    val ting: String? = null,
    @Json(name = "last4")
    val last4: String? = null,
    @Json(name = "bank_name")
    val bankName: String? = null,
    @Json(name = "account_number")
    val accountNumber: String? = null,
    @Json(name = "card_number_masked")
    val cardNumberMasked: String? = null
): Parcelable
