/*
 * Holds a forgot-password request keyed by email, with Moshi `@Json` names as the JSON keys and
 * `Parcelable` support for passing it between Android components. `writeToParcel` writes the
 * fields in constructor order. `CREATOR.createFromParcel` reads them back in that same order, so
 * the two must change together. Each nullable enum is written as an int flag, followed by its
 * constant name only when the flag is 1.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

data class ForgotPasswordRequestForEmail(
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "channel")
    val channel: Channel? = Channel.PAID_APP,
    @Json(name = "lang_code")
    val langCode: Language? = Language.EN,
    @Json(name = "country_code")
    val countryCode: Country? = Country.US,
    @Json(name = "app_version")
    val appVersion: String? = "",
    @Json(name = "app_type")
    val appType: AppType? = AppType.ANDROID

) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(email)
		// A 0 flag with no string after it stands for null. For example, channel `PAID_APP` writes
		// 1 and then "PAID_APP".
		if(channel == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(channel.name)
		}
		if(langCode == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(langCode.name)
		}
		if(countryCode == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(countryCode.name)
		}
		writeString(appVersion)
		if(appType == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeString(appType.name)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ForgotPasswordRequestForEmail> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// Kotlin evaluates these arguments left to right, so each `readInt`/`readString`
				// pair meets its matching write. A 0 flag skips the string read. `valueOf` throws
				// `IllegalArgumentException` for a name no constant has.
				ForgotPasswordRequestForEmail(readString(),
					if(readInt() == 0) null else Channel.valueOf(readString()!!),
					if(readInt() == 0) null else Language.valueOf(readString()!!),
					if(readInt() == 0) null else Country.valueOf(readString()!!),
					readString(),
					if(readInt() == 0) null else AppType.valueOf(readString()!!)
				)
			}
	
			override fun newArray(size: Int) = arrayOfNulls<ForgotPasswordRequestForEmail?>(size)
		}
	}
}
