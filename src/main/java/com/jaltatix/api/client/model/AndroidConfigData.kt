/*
 * Holds an optional Fields value from the JSON key fields and parcels it with a presence flag: an
 * int 0 for null, or 1 followed by the Fields contents.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AndroidConfigData (
    @Json(name = "fields")
    val fields: Fields?

): Parcelable{

    class Creator : Parcelable.Creator<AndroidConfigData> {
        override fun createFromParcel(parcel: Parcel): AndroidConfigData {
            return AndroidConfigData(
                if (parcel.readInt() == 0) {
                    null
                } else
                    Fields.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AndroidConfigData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidConfigData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (fields == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fields.writeToParcel(out, flags)
        }
    }
}
