/*
 * Wraps the data object of the add-payee response, which carries the created recipient as a
 * BillPayee. Its parcel form is exactly BillPayee's, with nothing written before or after it.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddCustomBillPayeeResponseData(
    @Json(name = "recipient")
    val recipient: BillPayee
) : Parcelable {

    class Creator : Parcelable.Creator<AddCustomBillPayeeResponseData> {
        override fun createFromParcel(parcel: Parcel): AddCustomBillPayeeResponseData {
            return AddCustomBillPayeeResponseData(
                BillPayee.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AddCustomBillPayeeResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCustomBillPayeeResponseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing is fully delegated to BillPayee, whose CREATOR reads the same bytes back in
        // createFromParcel.
        recipient.writeToParcel(parcel, flags)
    }
}
