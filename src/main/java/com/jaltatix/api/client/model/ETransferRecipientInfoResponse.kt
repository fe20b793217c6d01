package com.jaltatix.api.client.model

import com.squareup.moshi.Json

/**
 * One e-Transfer recipient, as the get, add and update calls answer it.
 */
data class ETransferRecipientInfoResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: ETransferRecipientInfoData? = null
) {
    val success: Boolean get() = status == RequestStatus.SUCCESS
}

data class ETransferRecipientInfoData(
    @Json(name = "recipient") val recipient: RecipientsItem? = null
)
