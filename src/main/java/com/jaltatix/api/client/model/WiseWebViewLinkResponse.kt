/*
 * Status, message and a nested Data holding the link read from wise_wv_link. Both levels are
 * nullable, and neither is Parcelable.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

data class WiseWebViewLinkResponse(
    @Json(name = "status") val status: RequestStatus? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: Data? = null
) {
    data class Data(
        @Json(name = "wise_wv_link") val wiseWebViewLink: String? = null
    )
}
