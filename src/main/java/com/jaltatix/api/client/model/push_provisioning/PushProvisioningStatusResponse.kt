/*
 * Carries an API reply made of a nested status flag, a request status and a message, and moves it
 * between Android components as a Parcel. writeToParcel writes the nested data first, then the
 * status enum name, then the message. createFromParcel reads them back in that same order, so the
 * two methods must change together.
 */
package com.jaltatix.api.client.model.push_provisioning

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class PushProvisioningStatusResponse(
    @Json(name = "data")
    val `data`: PushProvisioningStatusResponseData,
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeString(status.name)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushProvisioningStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PushProvisioningStatusResponse {
            // The nested creator consumes its own fields first; valueOf throws if the stored name
            // matches no RequestStatus constant.
            return PushProvisioningStatusResponse(
                PushProvisioningStatusResponseData.CREATOR.createFromParcel(parcel),
                RequestStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PushProvisioningStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
