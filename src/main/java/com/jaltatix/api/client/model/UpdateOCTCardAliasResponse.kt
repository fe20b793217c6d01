/*
 * Response to the alias update, holding a status, a message and the nested details, parcelled in
 * field order with the status stored by its enum name.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateOCTCardAliasResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: UpdateOCTCardAliasResponseDetails,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        // The details are written inline with no presence flag because data is non-null, and the
        // reader calls the details CREATOR directly at the same position.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateOCTCardAliasResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateOCTCardAliasResponse {
            return UpdateOCTCardAliasResponse(
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                UpdateOCTCardAliasResponseDetails.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UpdateOCTCardAliasResponse?> {
            return arrayOfNulls(size)
        }
    }
}
