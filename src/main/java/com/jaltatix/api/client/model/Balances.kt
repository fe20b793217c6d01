/*
 * Holds account balances parsed from JSON by Moshi, every field optional, with both plain Double
 * and DatabaseResponse forms for card, savings and high-yield savings. Parcelable is implemented
 * by hand: writeToParcel writes the fields in constructor order, each nullable one except goalInfo
 * preceded by an int flag, and CREATOR.createFromParcel reads them back in that same order.
 * Adding, removing or reordering a field means changing both methods together, or later fields are
 * read from the wrong bytes.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json

data class Balances(
    @Json(name = "card") val card: Double? = null,
    @Json(name = "card_v2") val cardV2: DatabaseResponse? = null,
    @Json(name = "savings_v2") val savingsV2: DatabaseResponse? = null,
    @Json(name = "savings") val savings: Double? = null,
    @Json(name = "hysa") val highSavings: Double? = null,
    @Json(name = "hysa_v2") val highSavingsV2: DatabaseResponse? = null,
    @Json(name = "goal_deprecation_info") val goalDeprecationInfo: DeprecationData? = null,
    @Json(name = "goal_info") val goalInfo: PurseGoalInfo? = null
): Parcelable {

    /**
     * Flag 0 means null and nothing follows; flag 1 is followed by the value, e.g. card = 12.5
     * writes 1 then 12.5, while a null cardV2 writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(card)
        }
        if (cardV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardV2.writeToParcel(parcel, flags)
        }
        if (savingsV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savingsV2.writeToParcel(parcel, flags)
        }
        if (savings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(savings)
        }
        if (highSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(highSavings)
        }
        if (highSavingsV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highSavingsV2.writeToParcel(parcel, flags)
        }
        if (goalDeprecationInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goalDeprecationInfo.writeToParcel(parcel, flags)
        }
        // No flag here: writeParcelable handles null itself, matching the readParcelable call at
        // the end of createFromParcel.
        parcel.writeParcelable(goalInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Balances> {
        override fun createFromParcel(parcel: Parcel): Balances {
            // Arguments are positional, so each read pairs its flag with the field written at the
            // same position.
            return Balances(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcelableCreator<DatabaseResponse>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DatabaseResponse>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcelableCreator<DatabaseResponse>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeprecationData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PurseGoalInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Balances?> {
            return arrayOfNulls(size)
        }
    }
}
