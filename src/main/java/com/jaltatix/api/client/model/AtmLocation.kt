/*
 * Describes a map location, decoded from JSON through Moshi's @Json names, that can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order, because a Parcel holds no field names. Each nullable nested
 * object, the nullable fee and the nullable free flag carry a leading 1/0 presence int. The
 * derived getters read the stored fields, and feeAmt can be overwritten later through
 * addMetaDataAsFeeAmount.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AtmLocation(
    @Json(name = "id") val id: String? = null,
    @Json(name = "place_id") val placeId: String? = null,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "address") val address: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    @Json(name = "loc_name") val locName: String,
    @Json(name = "phone") val phone: String? = "",
    @Json(name = "formatted_address") val formatted_address: String? = null,
    @Json(name = "offer_amount") val offer_amount: String? = null,
    @Json(name = "business_hours") val businessHours: LocationBusinessHours? = null,
    @Json(name = "fee_amt") var feeAmt: Double? = null,
    @Json(name = "cuisine") val cuisine: String? = null,
    @Json(name = "diet") val diet: List<String>? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "upside_reward") val upsideReward: UpsideReward? = null,
    @Json(name = "terminal_id") val terminalId: String? = null,
    @Json(name = "free") val free: Boolean? = null,
    @Json(name = "cashback") var cashback: List<String>? = null,
    @Json(name = "boost_reward") val boostReward: List<String>? = null,
    @Json(name = "meta_data") val metaData: String? = null,
    @Json(name = "sponsored") val sponsored: Boolean = false,
    var isMarkerGotSelected:Boolean = false,
    var isMarkerSelectable:Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placeId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(locName)
        parcel.writeString(phone)
        parcel.writeString(formatted_address)
        parcel.writeString(offer_amount)
        // Writes 1 followed by the nested object's own fields, or a lone 0 when it is null; the
        // reader checks this int before delegating to LocationBusinessHours.CREATOR.
        businessHours?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // A Parcel double cannot encode null, so the same presence int tells the reader whether a
        // double follows.
        feeAmt?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(cuisine)
        // writeStringList also accepts a null list, and createStringArrayList on the reading side
        // returns null for it, so diet, cashback and boostReward keep their nullness.
        parcel.writeStringList(diet)
        parcel.writeString(logoUrl)
        upsideReward?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(terminalId)
        // Stores three states in one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        free?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (free) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeStringList(cashback)
        parcel.writeStringList(boostReward)
        parcel.writeString(metaData)
        // These Booleans are non-null, so each one is a single 1/0 int with no presence flag.
        parcel.writeInt(if (sponsored) 1 else 0)
        parcel.writeInt(if (isMarkerGotSelected) 1 else 0)
        parcel.writeInt(if (isMarkerSelectable) 1 else 0)

    }

    // Returns 0 because no file descriptors are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }

    val offerAmount: Int get() {
        // The regex removes a dot and everything after it, together with any run of non-digit,
        // non-dot characters just before that dot. For example, "25.50" becomes "25" and yields
        // 25. A null or non-numeric result yields 0, so "$25.50" gives 0 because the "$" is kept.
        return this.offer_amount?.replace("[^\\d.]*\\..*".toRegex(), "")?.toIntOrNull() ?: 0

    }

    /** A fee given in the meta data replaces feeAmt; meta data that is not a number leaves it. */
    fun addMetaDataAsFeeAmount(metaData: String?) {
        metaData?.toDoubleOrNull()?.let { feeAmt = it }
    }

    val isCostco:Boolean
        get(){
           // Matches the text anywhere in the name, ignoring case.
           return locName.contains("costco",true)
        }
    val isFree:Boolean
        get(){
           // An explicit free value wins. Otherwise the location counts as free only with no fee
           // or a fee of exactly 0.0; for example, free = null and feeAmt = 2.5 gives false.
           return free ?: (feeAmt == null || feeAmt == 0.0)
        }

    // Android finds this static CREATOR to rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<AtmLocation> {
        override fun createFromParcel(parcel: Parcel): AtmLocation {
            // Kotlin evaluates the named arguments in the order they are written, so the reads
            // happen in this order, which must match writeToParcel.
            return AtmLocation(
                id = parcel.readString(),
                placeId = parcel.readString(),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                address = parcel.readString(),
                city = parcel.readString(),
                region = parcel.readString(),
                country = parcel.readString(),
                postalCode = parcel.readString(),
                locName = parcel.readString()!!,
                phone = parcel.readString(),
                formatted_address = parcel.readString(),
                offer_amount = parcel.readString(),
                businessHours = if (parcel.readInt() == 0) null else LocationBusinessHours.CREATOR.createFromParcel(
                    parcel
                ),
                feeAmt = if (parcel.readInt() == 0) null else parcel.readDouble(),
                cuisine = parcel.readString(),
                diet = parcel.createStringArrayList(),
                logoUrl = parcel.readString(),
                upsideReward = if (parcel.readInt() == 0) null else UpsideReward.CREATOR.createFromParcel(
                    parcel
                ),
                terminalId = parcel.readString(),
                free = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                cashback = parcel.createStringArrayList(),
                boostReward = parcel.createStringArrayList(),
                metaData = parcel.readString(),
                sponsored = parcel.readInt() != 0,
                isMarkerGotSelected = parcel.readInt() != 0,
                isMarkerSelectable = parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AtmLocation?> {
            return arrayOfNulls(size)
        }
    }
}
