/*
 * Holds a nullable fraud verdict, parcelled as one or two ints so that null, true and false stay
 * distinct.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FraudCheck(@Json(name = "is_fraud") val isFraud: Boolean? = false) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FraudCheck> {
        override fun createFromParcel(parcel: Parcel): FraudCheck {
            return FraudCheck(parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null })
        }

        override fun newArray(size: Int): Array<FraudCheck?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, null writes [0], true writes [1, 1] and false writes [1, 0];
        // createFromParcel reads the second int only after a nonzero first.
        if (isFraud == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFraud) 1 else 0)
        }
    }
}
