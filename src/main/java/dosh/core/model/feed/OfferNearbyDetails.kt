/*
 * Carries a nearby offer's id, optional cash back, activation details and expiration, and
 * round-trips them through a Parcel; writeToParcel and createFromParcel must keep the same field
 * order.
 */
package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.OfferItemActivationDetails
import org.joda.time.DateTime

/**
 * A nearby offer with its cash back details, if any.
 */
data class OfferNearbyDetails(
        val id: String,

        val cashBack: CashBackRepresentableDetails?,
        val activationDetails: OfferItemActivationDetails? = null,
        val expiration: DateTime? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0/1 flag precedes cash back so the reader knows whether a CashBackRepresentableDetails
        // body follows; reading 0 yields null.
        if (cashBack == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cashBack.writeToParcel(dest, flags)
        }
        // writeValue tags each value with its type, so nulls need no separate flag; readValue
        // later needs a class loader that resolves that type.
        dest.writeValue(activationDetails)
        dest.writeValue(expiration)
    }

    companion object CREATOR : Parcelable.Creator<OfferNearbyDetails> {
        override fun createFromParcel(dest: Parcel): OfferNearbyDetails {
            return OfferNearbyDetails(
                    dest.readString()!!,
                    if (dest.readInt() == 0) null else CashBackRepresentableDetails.CREATOR.createFromParcel(dest),
                    dest.readValue(OfferItemActivationDetails::class.java.classLoader) as OfferItemActivationDetails?,
                    dest.readValue(DateTime::class.java.classLoader) as DateTime?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OfferNearbyDetails>(size)
    }

    override fun describeContents() = 0
}
