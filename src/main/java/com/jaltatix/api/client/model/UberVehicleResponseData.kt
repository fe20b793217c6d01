/*
 * Wraps an optional Vehicles value for Moshi decoding and Parcel transport, writing a presence
 * flag before the nested value so the reader can rebuild a null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UberVehicleResponseData(
    @Json(name = "vehicles") val vehicles: Vehicles? = Vehicles(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicles.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UberVehicleResponseData> {
        /**
         * A zero flag yields null here, so the constructor's default Vehicles() is not applied
         * when unparcelling an absent value.
         */
        override fun createFromParcel(parcel: Parcel): UberVehicleResponseData {
            return UberVehicleResponseData(
                parcel.readInt().takeIf { it != 0 }?.let { Vehicles.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<UberVehicleResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
