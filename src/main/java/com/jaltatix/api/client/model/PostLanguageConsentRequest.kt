/*
 * Builds the request body for posting a language choice and consent, with Moshi names for JSON and
 * a Parcelable form for passing it between Android components. Each enum field is parcelled as its
 * constant name behind a presence flag, plain strings go straight through writeString, and the
 * user id uses a flag plus a long. createFromParcel must read the ten fields in the same order
 * writeToParcel writes them.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Because of the defaults, a request built with no arguments still carries isConsent "1" and
 * userId 0, so the user id writes a presence flag of 1 unless it is set to null explicitly.
 */
data class PostLanguageConsentRequest(
    @Json(name = "channel")
    val channel: Channel? = null,
    @Json(name = "lang_code")
    val langCode: Language? = null,
    @Json(name = "country_code")
    val countryCode: Country? = null,
    @Json(name = "currency")
    val currency: Currency? = null,
    @Json(name = "app_version")
    val appVersion: String? = null,
    @Json(name = "app_type")
    val appType: AppType? = null,
    @Json(name = "preferred_lang")
    val preferredLanguage: String? = "",
    @Json(name = "is_consent")
    val isConsent: String? = "1",
    @Json(name = "user_id")
    val userId: Long? = 0,
    @Json(name = "company_id")
    val company: Company? = null,
) : Parcelable {

    // Nullable enums and the user id are written behind a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        channel?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        langCode?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        countryCode?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        currency?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(appVersion)
        appType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(preferredLanguage)
        parcel.writeString(isConsent)
        // A userId of 0 writes 1 and then 0L, while null writes a single 0, so the two values stay
        // distinct after a round trip.
        userId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        company?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostLanguageConsentRequest> {
        override fun createFromParcel(parcel: Parcel): PostLanguageConsentRequest {
            // Every enum read calls valueOf on the stored name, which throws
            // IllegalArgumentException if the name matches no constant; the last check uses != 0
            // with its branches swapped, which behaves the same as the == 0 form above it.
            return PostLanguageConsentRequest(
                if (parcel.readInt() == 0) null else Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Language.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Country.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Currency.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) Company.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<PostLanguageConsentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
