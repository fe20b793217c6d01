/*
 * Carries the request body for a goal target, with JSON keys set through Moshi annotations, and
 * can travel inside Android parcels. writeToParcel and the Parcel constructor share one field
 * order. Each nullable field is written after a presence flag, while enabled, appVersion and
 * appType are always written without one.
 */
package com.jaltatix.api.client.model.goal.target

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

data class GoalTargetRequest(
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "country_code") val countryCode: Country? = null,
    @Json(name = "lang_code") val langCode: Language? = null,
    @Json(name = "target_amount") val targetAmount: Double? = null,
    @Json(name = "enabled") val enabled: Int,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "app_type") val appType: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Channel.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Country.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else Language.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Channel, Country and Language go into the parcel as their name string and come back
        // through valueOf, so a stored name with no matching constant makes valueOf fail on read.
        channel?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        countryCode?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        langCode?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        targetAmount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeInt(enabled)
        parcel.writeString(appVersion)
        parcel.writeString(appType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoalTargetRequest> {
            override fun createFromParcel(parcel: Parcel): GoalTargetRequest = GoalTargetRequest(parcel)

            override fun newArray(size: Int): Array<GoalTargetRequest?> = arrayOfNulls(size)
        }
    }
}
