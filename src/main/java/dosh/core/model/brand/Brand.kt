/*
 * Carries a brand across Android parcels: writeToParcel writes id, name and logo in that order,
 * and the parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package dosh.core.model.brand

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.Image

/** A merchant brand: its id, name and logo. */
data class Brand(val id: String, val name: String, val logo: Image?) : Parcelable {

    /**
     * Throws when the id or name read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Image?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeSerializable(logo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand = Brand(parcel)
        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }
}
