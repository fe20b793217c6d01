/*
 * Holds the request body for checking a two-factor code during a password reset, and Moshi maps
 * each property to the JSON key given in its @Json annotation. The same object can also travel in
 * an Android Parcel. writeToParcel flattens the properties in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must always
 * be changed together. Enum-like values are stored by their name and rebuilt with valueOf, while
 * nullable non-string values are preceded by an int flag: 0 for null, 1 for present.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.Language
import com.jaltatix.api.client.model.RegisterDeviceRequest
import com.squareup.moshi.Json

/**
 * phone and email default to an empty string rather than null, so a caller can supply only one of
 * them and the other is still written as a non-null string.
 */
data class ForgotPasswordValidate2FaCodeRequest(
    /**
     * Phone number.
     */
    @Json(name = "phone") val phone: String = "",

    /**
     * Email address.
     */
    @Json(name = "email") val email: String = "",

    @Json(name = "channel") val channel: Channel,

    @Json(name = "company_id") val company: Company? = null,

    /**
     * Language code.
     */
    @Json(name = "lang_code") val langCode: Language,

    /**
     * Country code.
     */
    @Json(name = "country_code") val countryCode: Country,

    /**
     * Currency code.
     */
    @Json(name = "currency") val currency: Currency,

    /**
     * Application version.
     */
    @Json(name = "app_version") val appVersion: String,

    /**
     * Application type.
     */
    @Json(name = "app_type") val appType: AppType,

    /**
     * Two-factor code.
     */
    @Json(name = "twofac") val twofac: String? = null,

    @Json(name = "multistage") val multistage: Boolean? = null,

    /**
     * Whether to remember the device.
     */
    @Json(name = "remember_device") val remember_device: Boolean? = null,

    /**
     * Device ID.
     */
    @Json(name = "device_id") val device_id: String? = null,

    /**
     * Firebase token.
     */
    @Json(name = "firebase_token") val firebaseToken: String? = null,

    /**
     * Cell carrier.
     */
    @Json(name = "cell_carrier") val cellCarrier: String? = null,

    @Json(name = "enabled") val enabled: Boolean? = null,

    /**
     * OS version.
     */
    @Json(name = "os_version") val osVersion: String? = null,

    /**
     * OS type.
     */
    @Json(name = "os_type") val osType: RegisterDeviceRequest.OsType? = null,

    /**
     * Manufacturer name.
     */
    @Json(name = "manufacturer") val manufacturer: String? = null,

    /**
     * Device model.
     */
    @Json(name = "model") val model: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordValidate2FaCodeRequest> = Creator()
    }

    class Creator : Parcelable.Creator<ForgotPasswordValidate2FaCodeRequest> {
        /**
         * Reads must mirror writeToParcel slot for slot. Each !! assumes that slot was written
         * non-null, and a name that matches no constant makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel): ForgotPasswordValidate2FaCodeRequest =
            ForgotPasswordValidate2FaCodeRequest(
                source.readString()!!,
                source.readString()!!,
                Channel.valueOf(source.readString()!!),
                if (source.readInt() != 0) {
                    // The company name is read only when the preceding flag is non-zero, matching
                    // the 0/1 flag written for company.
                    Company.valueOf(source.readString()!!)
                } else null,
                Language.valueOf(source.readString()!!),
                Country.valueOf(source.readString()!!),
                Currency.valueOf(source.readString()!!),
                source.readString()!!,
                AppType.valueOf(source.readString()!!),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                if (source.readInt() != 0) RegisterDeviceRequest.OsType.valueOf(source.readString()!!) else null,
                source.readString(),
                source.readString()
            )

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ForgotPasswordValidate2FaCodeRequest?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(channel.name)
        // For example, a null company writes just 0, while a present company writes 1 followed by
        // its name, two slots in total.
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(currency.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
        // writeString accepts null directly, so nullable strings need no flag; readString returns
        // that null.
        parcel.writeString(twofac)
        // Each nullable Boolean uses two ints when set: true writes 1,1, false writes 1,0, and
        // null writes only 0, so false and null stay distinct.
        if (multistage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (multistage) 1 else 0)
        }
        if (remember_device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (remember_device) 1 else 0)
        }
        parcel.writeString(device_id)
        parcel.writeString(firebaseToken)
        parcel.writeString(cellCarrier)
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(osVersion)
        // osType follows the company pattern: a flag, then the name that createFromParcel passes
        // to OsType.valueOf.
        if (osType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(osType.name)
        }
        parcel.writeString(manufacturer)
        // model is the final slot, so any new field appended here must also be read last in
        // createFromParcel.
        parcel.writeString(model)
    }
}
