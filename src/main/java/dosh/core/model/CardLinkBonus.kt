/*
 * Holds a bonus amount and whether it is available, and passes them between Android components as
 * a Parcel. writeToParcel writes the Balance first and then the flag, and createFromParcel must
 * read them back in that same order.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.wallet.Balance

data class CardLinkBonus(
    val amount: Balance,
    val available: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CardLinkBonus> {
        override fun createFromParcel(parcel: Parcel): CardLinkBonus {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            return CardLinkBonus(Balance.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CardLinkBonus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount.writeToParcel(parcel, flags)
        parcel.writeInt(if (available) 1 else 0)
    }
}
