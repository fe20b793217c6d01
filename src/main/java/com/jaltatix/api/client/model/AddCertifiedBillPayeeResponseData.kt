/*
 * Wraps the single BillPayee returned after a payee is added. Parcelling is delegated entirely to
 * BillPayee's own writeToParcel and CREATOR, so the written and read layouts stay paired.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddCertifiedBillPayeeResponseData (

    @Json(name = "recipient")
    val recipient: BillPayee
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCertifiedBillPayeeResponseData> = Creator()
    }

    class Creator : Parcelable.Creator<AddCertifiedBillPayeeResponseData> {
        /**
         * Reads nothing itself, so the parcel must be positioned at the start of a BillPayee
         * written by writeToParcel, as the enclosing response arranges.
         */
        override fun createFromParcel(parcel: Parcel):AddCertifiedBillPayeeResponseData = AddCertifiedBillPayeeResponseData(
            BillPayee.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<AddCertifiedBillPayeeResponseData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            recipient.writeToParcel(out, flags)
        }
    }
}
