/*
 * Parcels a nearby offer: the id goes first, then a 0 or 1 flag that tells whether a cash back
 * follows, and the cash back writes itself with its own writeToParcel.
 */
package dosh.core.model.brand

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.CashBackRepresentableDetails

/** The offer of a brand at a nearby venue, with its cash back if any. */
data class BrandOfferNearbyDetails(val id: String, val cashBack: CashBackRepresentableDetails?) : Parcelable {

    /**
     * The flag is read before the cash back, in the order writeToParcel wrote them. Any nonzero
     * flag counts as a cash back being present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else CashBackRepresentableDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (cashBack == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cashBack.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrandOfferNearbyDetails> {
        override fun createFromParcel(parcel: Parcel): BrandOfferNearbyDetails = BrandOfferNearbyDetails(parcel)
        override fun newArray(size: Int): Array<BrandOfferNearbyDetails?> = arrayOfNulls(size)
    }
}
