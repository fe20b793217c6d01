/*
 * Reply to sending an e-Transfer: a status and a message wrapping the transfer's id, amount and
 * status string. These types are plain data classes with no parcel support.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * Every field is optional, so a reply that lacks data yields a null data.
 */
data class ETransferMoneyResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: ETransferMoneyData? = null
)

/**
 * A sent e-Transfer; its ting is what a cancel names.
 */
data class ETransferMoneyData(
    @Json(name = "transfer_ting") val transferTing: String? = null,
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "status") val status: String? = null
)
