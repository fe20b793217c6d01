/*
 * Holds one requirement code and whether it is met, with Parcelable support. The nullable Boolean
 * takes one int when null and two ints otherwise: a presence flag, then the value.
 */
package com.jaltatix.api.client.model.balance_protect

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EligibilityRequirement(
    @Json(name = "code")
    val code: String?,
    @Json(name = "valid")
    val valid: Boolean? = false
) : Parcelable {
    /**
     * valid = true travels as 1, 1 and reads back as true. A null travels as a single 0, so the
     * second readInt is skipped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader treats any nonzero int as true.
            parcel.writeInt(if (valid) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibilityRequirement> {
        override fun createFromParcel(parcel: Parcel): EligibilityRequirement {
            return EligibilityRequirement(parcel)
        }

        override fun newArray(size: Int): Array<EligibilityRequirement?> {
            return arrayOfNulls(size)
        }
    }
}
