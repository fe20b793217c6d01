package dosh.core.model.wallet

import android.os.Parcel
import android.os.Parcelable

/** An amount of money in minor units (cents) with its currency, and the text to show for it. */
data class Balance(val amount: Long, val currency: String, val display: String) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(currency)
        parcel.writeString(display)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Balance> {
        override fun createFromParcel(parcel: Parcel): Balance = Balance(parcel)
        override fun newArray(size: Int): Array<Balance?> = arrayOfNulls(size)
    }
}
