/*
 * Wraps the user's payment method, which is null when the payment_method key is missing.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPaymentMethodData(
    @Json(name = "payment_method")
    val paymentMethod: PaymentMethod? = null
): Parcelable
