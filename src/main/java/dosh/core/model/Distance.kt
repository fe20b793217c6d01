package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

/** How far a venue is, in metres, with the text to show for it ("0.3 mi"). */
data class Distance(val meters: Double, val display: String) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(meters)
        parcel.writeString(display)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Distance> {
        override fun createFromParcel(parcel: Parcel): Distance = Distance(parcel)
        override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
    }
}
