/*
 * Wraps a single transaction receipt taken from the JSON result field. It becomes Parcelable by
 * handing all parceling to the receipt's own format.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransferMoneyResponseData(
    @Json(name = "result")
    val result: TransactionConfirmationReceipt
) : Parcelable {
    /**
     * Reads the receipt directly, with no marker before it, because writeToParcel writes only the
     * receipt's own fields.
     */
    constructor(parcel: Parcel) : this(
        TransactionConfirmationReceipt.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferMoneyResponseData> {
        override fun createFromParcel(parcel: Parcel): TransferMoneyResponseData {
            return TransferMoneyResponseData(parcel)
        }

        override fun newArray(size: Int): Array<TransferMoneyResponseData?> {
            return arrayOfNulls(size)
        }
    }

}
