/*
 * Holds a KYC failure reason, an optional integer code and optional message, read from JSON
 * through Moshi field names and passed between Android components as a Parcelable. The companion
 * CREATOR is what Android uses to rebuild it, and its reads must mirror writeToParcel field for
 * field.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class KycFailReason(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable code follows
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KycFailReason> {
        override fun createFromParcel(parcel: Parcel): KycFailReason {
            // The flag is read first and the code only when the flag is nonzero: a null code
            // writes just 0, so reading stops there and the next int belongs to message.
            return KycFailReason(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KycFailReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycFailReason> = Creator()
    }
}
