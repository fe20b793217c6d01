/*
 * Wraps an optional list of BankList entries under the JSON key bank_list and writes it into a
 * parcel as a presence flag, a count and then each entry in turn, so the parcel constructor must
 * read exactly what writeToParcel writes.
 */
package com.jaltatix.api.client.model.didi_spei

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BankListData(
    @Json(name = "bank_list")
    val bank_list: List<BankList>?
) : Parcelable{
    // A leading 0 marks a null list; otherwise the size and the items follow
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<BankList>(size)
            repeat(size) {
                list.add(BankList.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * For two banks the parcel holds 1, 2, then the code and name of the first bank and the code
     * and name of the second; an empty list writes 1 and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = bank_list
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankListData> {
        override fun createFromParcel(parcel: Parcel): BankListData {
            return BankListData(parcel)
        }

        override fun newArray(size: Int): Array<BankListData?> {
            return arrayOfNulls(size)
        }
    }
}
