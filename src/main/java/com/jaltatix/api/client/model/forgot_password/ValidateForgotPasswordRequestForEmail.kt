/*
 * Holds a forgot-password validation request: an email, a two-factor code, and client metadata
 * (channel, language, country, app version, app type). Every field is nullable and has a default,
 * so a caller can supply only the email and code. Strings go into the parcel directly, and enums
 * are stored by constant name behind a presence flag. The Creator rebuilds enums with valueOf, and
 * its read order has to match writeToParcel exactly.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

/**
 * The defaults apply only when an argument is omitted; passing null explicitly stores null and
 * overrides the default.
 */
data class ValidateForgotPasswordRequestForEmail(
    @Json(name = "email") val email: String? = "",
    @Json(name = "channel") val channel: Channel? = Channel.PAID_APP,
    @Json(name = "lang_code") val langCode: Language? = Language.EN,
    @Json(name = "country_code") val countryCode: Country? = Country.US,
    @Json(name = "app_version") val appVersion: String? = "",
    @Json(name = "app_type") val appType: AppType? = AppType.ANDROID,
    @Json(name = "twofac") val twoFacCode: String? = ""
) : Parcelable{

    // Nullable enums are written as a presence flag (0 or 1) followed by the constant's name
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Plain strings need no flag, because writeString accepts null and readString returns it
        // unchanged.
        parcel.writeString(email)
        if (channel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // For example, Channel.PAID_APP writes 1 followed by "PAID_APP", and the reader sees
            // 1, reads the name, and valueOf returns the same constant.
            parcel.writeString(channel.name)
        }
        if (langCode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(langCode.name)
        }
        if (countryCode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(countryCode.name)
        }
        parcel.writeString(appVersion)
        if (appType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(appType.name)
        }
        parcel.writeString(twoFacCode)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ValidateForgotPasswordRequestForEmail> {
        /**
         * A null enum writes only 0 and no string, so the reader gets null without consuming a
         * string, and its next readInt is the following field's flag. valueOf throws
         * IllegalArgumentException if a stored name has no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): ValidateForgotPasswordRequestForEmail = ValidateForgotPasswordRequestForEmail(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else Channel.valueOf(parcel.readString()!!) },
            parcel.readInt().let { if (it == 0) null else Language.valueOf(parcel.readString()!!) },
            parcel.readInt().let { if (it == 0) null else Country.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else AppType.valueOf(parcel.readString()!!) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ValidateForgotPasswordRequestForEmail?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateForgotPasswordRequestForEmail> = Creator()
    }
}
