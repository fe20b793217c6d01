package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * The answer to an ACH send: the payment made, with its confirmation number.
 */
data class SendACHPaymentResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: SendACHPaymentResponseData
)

data class SendACHPaymentResponseData(
    @Json(name = "ach_payment") val achPayment: ACHPayment
)
