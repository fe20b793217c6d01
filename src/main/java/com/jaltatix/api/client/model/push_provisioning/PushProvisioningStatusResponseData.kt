/*
 * Holds one boolean reply flag and flattens it into a Parcel so it can sit inside
 * PushProvisioningStatusResponse's parcel.
 */
package com.jaltatix.api.client.model.push_provisioning

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PushProvisioningStatusResponseData(
    @Json(name = "status")
    val status: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushProvisioningStatusResponseData> {
        override fun createFromParcel(parcel: Parcel): PushProvisioningStatusResponseData {
            // Any nonzero int reads as true, so 1 gives true and 0 gives false.
            return PushProvisioningStatusResponseData(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PushProvisioningStatusResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
