/*
 * Wraps a single required recipient. Parcelling delegates entirely to the recipient: writeToParcel
 * calls its writeToParcel, and createFromParcel calls its CREATOR. As a result, this wrapper adds
 * no bytes of its own.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EditCustomBillPayeeResponseData(
    @Json(name = "recipient") val recipient: BillPayee
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        recipient.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditCustomBillPayeeResponseData> {
        override fun createFromParcel(parcel: Parcel): EditCustomBillPayeeResponseData {
            // This reads from the parcel's current position, so an enclosing object can embed this
            // payload right after its own fields.
            return EditCustomBillPayeeResponseData(
                BillPayee.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EditCustomBillPayeeResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCustomBillPayeeResponseData> = Creator()
    }
}
