/*
 * Bundles a nearby venue's id, location, brand, offer and optional distance, and writes them to a
 * Parcel by handing each nested object the same Parcel in turn. createFromParcel reads the fields
 * back in the same sequence, so each nested reader must consume exactly what its writer produced,
 * or every later field is misread.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

import dosh.core.Location
import dosh.core.model.Distance
import dosh.core.model.brand.Brand
import dosh.core.model.brand.BrandOfferNearbyDetails

/**
 * Represents a Venue for nearby offers.
 */
data class Venue(
        val id: String,
        val location: Location,
        val brand: Brand,
        val offer: BrandOfferNearbyDetails,
        val distance: Distance?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        location.writeToParcel(dest, flags)
        brand.writeToParcel(dest, flags)
        offer.writeToParcel(dest, flags)
        // A 0/1 flag precedes distance; on read, 0 yields null and any other int means a Distance
        // follows.
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            distance.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Venue> {
        override fun createFromParcel(dest: Parcel): Venue {
            return Venue(
                    dest.readString()!!,
                    Location.CREATOR.createFromParcel(dest),
                    Brand.CREATOR.createFromParcel(dest),
                    BrandOfferNearbyDetails.CREATOR.createFromParcel(dest),
                    if (dest.readInt() == 0) null else Distance.CREATOR.createFromParcel(dest)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Venue>(size)
    }

    override fun describeContents() = 0
}
