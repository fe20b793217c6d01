/*
 * Holds the query for finding cardless-cash-deposit ATMs, mapped to JSON keys by Moshi's @Json
 * names and also passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * handle the fields in the same order. Each nullable enum or Long goes out as an int flag (0 for
 * null, 1 for present) followed by the value. Enums travel by constant name and are rebuilt with
 * valueOf.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

data class CardlessCashDepositAtmLocationRequest(
  @Json(name = "channel") val channel: Channel? = null,
  @Json(name = "lang_code") val langCode: Language? = null,
  @Json(name = "country_code") val countryCode: Country? = null,
  @Json(name = "user_id") val userId: Long? = null,
  @Json(name = "lat") val latitude: String? = null,
  @Json(name = "long") val longitude: String? = null,
  @Json(name = "amount") val amount: Long? = 20
) : android.os.Parcelable {
  
  companion object {
    @JvmField
    val CREATOR = object : android.os.Parcelable.Creator<CardlessCashDepositAtmLocationRequest> {
        // Each read mirrors a write in writeToParcel, and a flag of 0 yields null. A null amount
        // comes back null, not the default 20, because null is passed in explicitly: for example,
        // flag 0 gives amount = null.
        override fun createFromParcel(parcel: android.os.Parcel) = CardlessCashDepositAtmLocationRequest(
            channel = parcel.readInt().let { if (it == 0) null else Channel.valueOf(parcel.readString()!!) },
            langCode = parcel.readInt().let { if (it == 0) null else Language.valueOf(parcel.readString()!!) },
            countryCode = parcel.readInt().let { if (it == 0) null else Country.valueOf(parcel.readString()!!) },
            userId = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            latitude = parcel.readString(),
            longitude = parcel.readString(),
            amount = parcel.readInt().let { if (it == 0) null else parcel.readLong() }
        )
        override fun newArray(size: Int) = arrayOfNulls<CardlessCashDepositAtmLocationRequest>(size)
    }
  }
  
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    channel?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
    langCode?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
    countryCode?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
    userId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
    // Parcel.writeString records null itself, so latitude and longitude need no presence flag.
    parcel.writeString(latitude)
    parcel.writeString(longitude)
    amount?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
  }
  
}
