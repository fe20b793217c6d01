/*
 * Has the same shape as AdditionalPopUpInfo: three nullable strings with the same defaults,
 * parcelled as three consecutive strings in declaration order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class AdditonalInformation(
    val reward_category: String? = "",
    val device: String? = "",
    val isRotating: String? = "false"
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdditonalInformation> {
        override fun createFromParcel(parcel: Parcel): AdditonalInformation {
            return AdditonalInformation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdditonalInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order must stay in step with createFromParcel, which reads the three strings by
     * position. writeString accepts null, so null fields come back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reward_category)
        parcel.writeString(device)
        parcel.writeString(isRotating)
    }

    override fun describeContents(): Int = 0
}
