/*
 * Holds a list of mobile cards and parcels it as a count followed by each card's own fields;
 * writeToParcel writes that layout and createFromParcel reads it back.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

data class MobileCardResponseData(
    val mobile_cards: List<MobileCard> = emptyList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MobileCardResponseData> {
        override fun createFromParcel(parcel: Parcel): MobileCardResponseData {
            // Count followed by each card's own parcel data
            val size = parcel.readInt()
            // The count presizes the list; a count of 2 reads two consecutive cards, and a count
            // of 0 yields an empty list.
            val list = ArrayList<MobileCard>(size)
            for (i in 0 until size) {
                list.add(MobileCard.CREATOR.createFromParcel(parcel))
            }
            return MobileCardResponseData(list)
        }

        override fun newArray(size: Int): Array<MobileCardResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first, because createFromParcel reads it to know how many cards
        // follow.
        out.writeInt(mobile_cards.size)
        for (card in mobile_cards) {
            card.writeToParcel(out, flags)
        }
    }
}
