/*
 * Holds the request body for checking a two-factor email code, with Moshi mapping each property to
 * a snake_case JSON key. It also implements Parcelable so the request can travel between Android
 * components. writeToParcel and CREATOR.createFromParcel must handle fields in the same order.
 * Enum-typed values are stored by their name. The nullable company and osType values are each
 * preceded by an int flag saying whether a name follows.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Validate2FaEmailCodeRequestEWA (
    @Json(name = "onboard_token")
    val onboardToken: String,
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
    @Json(name = "twofac_code")
    val twofac: String,
    @Json(name = "device_id")
    val device_id:String? = null,
    @Json(name = "firebase_token")
    val firebaseToken: String? = null,
    @Json(name = "cell_carrier")
    val cellCarrier: String? = null,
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
    val deviceVersion: String? = null
):Parcelable {
    /**
     * Android looks up the CREATOR object to rebuild instances, so createFromParcel must read
     * values in exactly the order writeToParcel writes them; one misplaced read shifts every later
     * field.
     */
    companion object CREATOR : Parcelable.Creator<Validate2FaEmailCodeRequestEWA> {
        override fun createFromParcel(parcel: Parcel): Validate2FaEmailCodeRequestEWA {
            return Validate2FaEmailCodeRequestEWA(
                onboardToken = parcel.readString()!!,
                channel = Channel.valueOf(parcel.readString()!!),
                company = if (parcel.readInt()==0)null else Company.valueOf(parcel.readString()!!),
                langCode = Language.valueOf(parcel.readString()!!),
                countryCode = Country.valueOf(parcel.readString()!!),
                currency = Currency.valueOf(parcel.readString()!!),
                appVersion = parcel.readString()!!,
                appType = AppType.valueOf(parcel.readString()!!),
                twofac = parcel.readString()!!,
                device_id = parcel.readString(),
                firebaseToken = parcel.readString(),
                cellCarrier = parcel.readString(),
                osVersion = parcel.readString(),
                osType = if (parcel.readInt()!=0)RegisterDeviceRequest.OsType.valueOf(parcel.readString()!!)else null,
                manufacturer = parcel.readString(),
                model = parcel.readString(),
                deviceType = parcel.readString(),
                deviceVersion = parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<Validate2FaEmailCodeRequestEWA?> {
            // The array starts as all nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(onboardToken)
        parcel.writeString(channel.name)
        // A null company writes only the 0 flag; otherwise 1 is written, followed by the enum
        // name.
        if(company == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(currency.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
        parcel.writeString(twofac)
        // Optional strings are written directly, with null included.
        parcel.writeString(device_id)
        parcel.writeString(firebaseToken)
        parcel.writeString(cellCarrier)
        parcel.writeString(osVersion)
        // This mirrors the company flag so that the read side knows whether an OS type name
        // follows.
        if(osType == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(osType.name)
        }
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(deviceType)
        parcel.writeString(deviceVersion)
    }

}
