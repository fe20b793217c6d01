/*
 * Holds a card list payload of an optional Card array, an optional AutoMethod and an optional
 * showTour int, all filled by Moshi from JSON. In the parcel layout each field is preceded by a
 * presence int, and the array also by its length. equals and hashCode compare arrays by content
 * rather than by reference.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json

data class CardResponseData(
    @Json(name = "cards") val cards: Array<Card>? = null,
    @Json(name = "auto_method") val autoMethod: AutoMethod? = null,
    @Json(name = "show_tour") val showTour: Int? = null
): Parcelable
{
    companion object CREATOR : Parcelable.Creator<CardResponseData>
    {
        override fun createFromParcel(parcel: Parcel): CardResponseData {
            // Reads in the order writeToParcel writes; for cards the first int is the presence
            // flag and the second the length, so a written sequence 1, 2, card, card yields a
            // two-element array.
            return CardResponseData(
                if (parcel.readInt() == 0) null
                else Array(parcel.readInt()) { parcelableCreator<Card>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null
                else AutoMethod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other == null || other !is CardResponseData) {
            return false
        }

        // contentEquals compares elements one by one, and treats two null arrays as equal.
        if (!cards.contentEquals(other.cards)) return false
        if (autoMethod != other.autoMethod) return false
        if (showTour != other.showTour) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Uses contentHashCode so the hash agrees with equals, and each null field contributes 0.
        var result = cards?.contentHashCode() ?: 0
        result = 31 * result + (autoMethod?.hashCode() ?: 0)
        result = 31 * result + (showTour?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (cards == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            // The length goes before the elements so createFromParcel knows how many Card objects
            // to read.
            parcel.writeInt(cards.size)
            for (i in cards.indices)
            {
                cards[i].writeToParcel(parcel, flags)
            }
        }
        if (autoMethod == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            autoMethod.writeToParcel(parcel, flags)
        }
        if (showTour == null)
        {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(showTour)
        }
    }
}
