/*
 * Carries the optional overdraft object from the response's data field and parcels it by
 * delegating to OverdraftData's writer and Creator.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class OverdraftResponseData(
    @Json(name = "overdraft") val overdraft: OverdraftData? = null
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 marks a missing overdraft. Otherwise a 1 is followed by OverdraftData's fields, which
     * createFromParcel reads back through OverdraftData.CREATOR once that flag is nonzero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write nullable Parcelable
        if (overdraft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overdraft.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<OverdraftResponseData> {
        override fun createFromParcel(parcel: Parcel): OverdraftResponseData {
            return OverdraftResponseData(
                overdraft = if (parcel.readInt() != 0) OverdraftData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OverdraftResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverdraftResponseData> = Creator()
    }
}
