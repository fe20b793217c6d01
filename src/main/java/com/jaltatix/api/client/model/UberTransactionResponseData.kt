/*
 * Holds decoded transactions and optional metadata, mapped from JSON by Moshi, and carries them
 * through an Android Parcel. writeToParcel emits a count, each transaction, then a presence flag
 * and the metadata, and CREATOR reads them back in that order because Parcel values carry no
 * names.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json

/**
 * @param transactions is the array of transactions
 */
data class UberTransactionResponseData(
    @Json(name = "transactions")
    val transactions: Array<UberTransaction>,
    @Json(name = "meta")
    val meta: TransactionResponseDataMeta? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel can size the array; two transactions write 2,
        // then both bodies.
        parcel.writeInt(transactions.size)
        transactions.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A zero flag marks absent meta, and the reader treats any non-zero flag as present.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UberTransactionResponseData> {
        override fun createFromParcel(parcel: Parcel): UberTransactionResponseData {
            return UberTransactionResponseData(
                Array(parcel.readInt()) { UberTransaction.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TransactionResponseDataMeta>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<UberTransactionResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
