/*
 * Carries the data for a shared offer image preview through a Parcel, writing and reading its
 * fields by hand in one fixed order.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.OfferLocation

data class ShareOfferImagePreviewData(
    val display: String,
    val offerTitle: String,
    val url: String?,
    val locations: List<OfferLocation>,
    val shareText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, since a Parcel stores no
     * field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(display)
        out.writeString(offerTitle)
        out.writeString(url)
        // The count goes first so the reader knows how many locations to read back; an empty list
        // writes 0 and reads none.
        out.writeInt(locations.size)
        for (location in locations) {
            out.writeParcelable(location, flags)
        }
        out.writeString(shareText)
    }

    companion object CREATOR : Parcelable.Creator<ShareOfferImagePreviewData> {
        override fun createFromParcel(parcel: Parcel): ShareOfferImagePreviewData {
            // Only url may come back null; the other strings are asserted non-null.
            val display = parcel.readString()!!
            val title = parcel.readString()!!
            val url = parcel.readString()
            val size = parcel.readInt()
            val locations = ArrayList<OfferLocation>(size)
            for (i in 0 until size) {
                locations.add(parcel.readParcelable<OfferLocation>(ShareOfferImagePreviewData::class.java.classLoader)!!)
            }
            val shareText = parcel.readString()!!
            return ShareOfferImagePreviewData(display, title, url, locations, shareText)
        }

        override fun newArray(i: Int): Array<ShareOfferImagePreviewData?> {
            return arrayOfNulls(i)
        }
    }
}
