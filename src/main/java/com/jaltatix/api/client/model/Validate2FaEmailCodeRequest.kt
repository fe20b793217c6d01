/*
 * Carries the data for a request that validates a two-factor email code, with each field given a
 * snake_case JSON key for Moshi and the whole object made Parcelable so Android components can
 * pass it. writeToParcel and the CREATOR companion must handle the fields in exactly the same
 * order, because a Parcel holds no field names. Both rely on that shared order: writeToParcel
 * writes it and createFromParcel reads it back into the constructor by position.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The first eight constructor parameters have no default, and company is the only nullable one
 * among them. The rest default to null and are left out of the request unless set.
 * createFromParcel passes its arguments by position, so reordering or adding a parameter here
 * means changing both parcel methods to match.
 */
data class Validate2FaEmailCodeRequest(

    @Json(name = "email")
    val email: String,

    @Json(name = "channel")
    val channel: Channel,

    @Json(name = "company_id")
    val company: Company? = null,

    @Json(name = "lang_code")
    val langCode: Language,

    @Json(name = "country_code")
    val countryCode: Country,

    @Json(name = "currency")
    val currency: Currency,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: AppType,


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // optional parameters
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Json(name = "twofac")
    val twofac: String? = null,

    @Json(name = "multistage")
    val multistage: Boolean? = null,

    @Json(name = "remember_device")
    val remember_device: Boolean? = null,

    @Json(name = "device_id")
    val device_id: String? = null,

    @Json(name = "firebase_token")
    val firebaseToken: String? = null,

    @Json(name = "cell_carrier")
    val cellCarrier: String? = null,

    @Json(name = "enabled")
    val enabled: Boolean? = null,

    @Json(name = "os_version")
    val osVersion: String? = null,

    @Json(name = "os_type")
    val osType: RegisterDeviceRequest.OsType? = null,

    @Json(name = "manufacturer")
    val manufacturer: String? = null,

    @Json(name = "model")
    val model: String? = null,

    @Json(name = "device_type")
    val deviceType: String? = null,

    @Json(name = "device_version")
    val deviceVersion: String? = null,

    @Json(name = "change_password")
    val changePassword: Boolean? = null

): Parcelable {

    /**
     * Fields are written in the order they are declared. Each nullable Boolean or enum-like field
     * first gets a presence int: 0 for null, 1 followed by its value. For example, multistage =
     * false writes 1 then 0, while multistage = null writes only 0. Nullable Strings go straight
     * to writeString, which accepts null, so they need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(channel.name)
        // company is written by its name behind the same presence flag, so a missing company costs
        // one int and nothing more.
        if (company == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(currency.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
        parcel.writeString(twofac)
        if (multistage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (multistage) 1 else 0)
        }
        if (remember_device == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (remember_device) 1 else 0)
        }
        parcel.writeString(device_id)
        parcel.writeString(firebaseToken)
        parcel.writeString(cellCarrier)
        if (enabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(osVersion)
        if (osType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(osType.name)
        }
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(deviceType)
        parcel.writeString(deviceVersion)
        if (changePassword == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (changePassword) 1 else 0)
        }
    }

    /**
     * 0 means no field holds a file descriptor that needs special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Validate2FaEmailCodeRequest> {
        /**
         * Reads each value in the order writeToParcel wrote it. Required strings and names are
         * unwrapped with !!, and each name is turned back into its type with valueOf. A presence
         * flag of 0 gives null and skips the value read. If the order here and in writeToParcel
         * drift apart, every later read picks up the wrong value.
         */
        override fun createFromParcel(parcel: Parcel): Validate2FaEmailCodeRequest {
            return Validate2FaEmailCodeRequest(
                parcel.readString()!!,
                Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else RegisterDeviceRequest.OsType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Gives the framework an empty array of the requested size, which it fills when it
         * unparcels arrays of these requests.
         */
        override fun newArray(size: Int): Array<Validate2FaEmailCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
