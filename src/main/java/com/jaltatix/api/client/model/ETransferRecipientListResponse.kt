/*
 * Reply listing saved e-Transfer recipients, with an optional list under data.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

data class ETransferRecipientListResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: ETransferRecipientListData? = null
) {
    /**
     * Computed on each read; a null status, or any status other than SUCCESS, gives false.
     */
    val success: Boolean get() = status == RequestStatus.SUCCESS
}

data class ETransferRecipientListData(
    @Json(name = "recipients") val recipients: List<RecipientsItem>? = null
)
