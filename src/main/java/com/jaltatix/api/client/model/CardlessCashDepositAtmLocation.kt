/*
 * Holds one ATM location record that Moshi builds from JSON, each @Json annotation mapping a
 * snake_case key to a property, and every property is nullable with a null default. Implementing
 * Parcelable lets Android pass instances between components: writeToParcel writes the fields in
 * declaration order and CREATOR.createFromParcel reads them back by position in that same order.
 * Nullable numbers carry an int presence flag ahead of the value, while strings go through
 * writeString, which accepts null. Adding, removing or reordering a field means changing both
 * methods in step.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardlessCashDepositAtmLocation(

    @Json(name = "atm_id")
    val id: String? = null,

    @Json(name = "atm_lat")
    val latitude: Double? = null,

    @Json(name = "atm_lng")
    val longitude: Double? = null,

    @Json(name = "distant")
    val distant: Double? = null,

    @Json(name = "distant_unit")
    val distantUnit: String? = null,

    @Json(name = "distant_in_meters")
    val distantInMeters: Long? = null,

    @Json(name = "location_name")
    val locationName: String? = null,

    @Json(name = "location_address")
    val locationAddress: String? = null,

    @Json(name = "location_city")
    val city: String? = null,

    @Json(name = "location_state")
    val state: String? = null,

    @Json(name = "location_country")
    val country: String? = null,

    @Json(name = "location_zip")
    val postalCode: String? = null,

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "image_url")
    val imageUrl: String? = null,

    @Json(name = "fee")
    val fee: Double? = null,

    @Json(name = "map_url")
    val mapUrl: String? = null,

    @Json(name = "terminal_id")
    val terminalId: String? = null

) : Parcelable  {

    /**
     * The write order here is the whole parcel format, because the reader has no field names;
     * swapping the city and state writes, for example, would swap those values on read with no
     * error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A null latitude writes only the 0 flag and no double, so the reader must test the flag
        // first, or it would take the next field's bytes as the latitude.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (distant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distant)
        }
        parcel.writeString(distantUnit)
        // This Long uses writeLong, and createFromParcel matches it with readLong in the same
        // slot.
        if (distantInMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(distantInMeters)
        }
        parcel.writeString(locationName)
        parcel.writeString(locationAddress)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(phone)
        parcel.writeString(imageUrl)
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fee)
        }
        parcel.writeString(mapUrl)
        parcel.writeString(terminalId)
    }

    /**
     * Zero says the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CardlessCashDepositAtmLocation> {
        override fun createFromParcel(parcel: Parcel): CardlessCashDepositAtmLocation {
            // Nullable numbers are preceded by a presence flag (0 = null)
            return CardlessCashDepositAtmLocation(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework fills the null slots of the returned array afterwards.
         */
        override fun newArray(size: Int): Array<CardlessCashDepositAtmLocation?> {
            return arrayOfNulls(size)
        }
    }
}
