/*
 * Stores padding for four sides and flattens them into a Parcel as four ints, which
 * createFromParcel reads back by position.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the paddings on each side
 */
data class Insets(val left: Int,
                  val right: Int,
                  val top: Int,
                  val bottom: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Insets> {
        /**
         * Arguments are read in left, right, top, bottom order, matching writeToParcel; reordering
         * either side would silently swap paddings.
         */
        override fun createFromParcel(parcel: Parcel) = Insets(parcel.readInt(),
                                                               parcel.readInt(),
                                                               parcel.readInt(),
                                                               parcel.readInt())

        /**
         * newArray only allocates nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<Insets?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(left)
            writeInt(right)
            writeInt(top)
            writeInt(bottom)
        }
    }

    override fun describeContents(): Int = 0
}
