/*
 * Wraps an optional Configs for JSON mapping and Parcel transfer, with a leading int flag telling
 * the reader whether a nested Configs body follows.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Fields(@Json(name = "configs") val configs: Configs?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Fields> {
        override fun createFromParcel(parcel: Parcel): Fields {
            return Fields(parcel.readInt().let { if (it != 0) Configs.CREATOR.createFromParcel(parcel) else null })
        }

        override fun newArray(size: Int): Array<Fields?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (configs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Configs writes its own fields inline into the same Parcel, so Configs.CREATOR must
            // consume exactly what it writes here.
            configs.writeToParcel(dest, flags)
        }
    }
}
