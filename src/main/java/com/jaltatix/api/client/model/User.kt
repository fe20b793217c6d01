/*
 * The user profile as the API sends it, with every field optional. The Parcelable code is written
 * by hand rather than generated, so the read and write sequences must match exactly.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class User(
    @Json(name = "ting") val ting: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "onboarded") val onboarded: Boolean? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "reward_tier") val reward_tier: String? = null
) : Parcelable {
    /**
     * Reads eight values in writeToParcel's order. The fourth is onboarded, read with readValue so
     * that null survives; all the others are strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding a field means adding it here and in the Parcel constructor at the same position;
     * otherwise every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ting)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeValue(onboarded)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(createdAt)
        parcel.writeString(reward_tier)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
