/*
 * Holds a two-factor code validation request: phone, channel, locale and app fields, the optional
 * code and optional device details, each mapped to a snake_case JSON key through Moshi's @Json. It
 * also implements Parcelable by hand. writeToParcel writes the fields in a fixed order, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order. Enums
 * travel as their name strings and are rebuilt with valueOf. Nullable enums and Booleans are
 * preceded by an int presence flag, while nullable Strings are written directly.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Validate2FaCodeRequest(
    @Json(name = "phone")
    val phone: String,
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

    ): Parcelable {

    /**
     * Returns 0 to declare no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The write order here must match the read order in the private constructor exactly; adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(phone)
        dest.writeString(channel.name)

        // Presence flag: 1 followed by the enum name, or 0 alone. A null company writes just 0,
        // and the reader then returns null without consuming a string.
        company?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(langCode.name)
        dest.writeString(countryCode.name)
        dest.writeString(currency.name)
        dest.writeString(appVersion)
        dest.writeString(appType.name)
        dest.writeString(twofac)

        // A nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value. For
        // example, multistage = false writes 1, 0, and null writes only 0.
        multistage?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        remember_device?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        // Nullable Strings need no flag because writeString and readString carry null themselves.
        dest.writeString(device_id)

        dest.writeString(firebaseToken)
        dest.writeString(cellCarrier)

        enabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(osVersion)

        // Uses the same flag-then-name scheme as company, here for OsType.
        osType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(manufacturer)
        dest.writeString(model)
        dest.writeString(deviceType)
        dest.writeString(deviceVersion)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Validate2FaCodeRequest> {
            override fun createFromParcel(source: Parcel) = Validate2FaCodeRequest(source)
            override fun newArray(size: Int) = arrayOfNulls<Validate2FaCodeRequest>(size)
        }
    }

    /**
     * Non-null fields use !!, so a null string throws NullPointerException, and valueOf throws
     * IllegalArgumentException when a name matches no constant.
     */
    private constructor(source: Parcel) : this(
        phone = source.readString()!!,
        channel = source.readString()!!.let {
            Channel.valueOf(it)
        },
        company = source.readInt().let {
            // The name is read only when the flag is nonzero, which mirrors the write side.
            if (it == 0) null else source.readString()!!.let {
                Company.valueOf(it)
            }
        },
        langCode = source.readString()!!.let {
            Language.valueOf(it)
        },
        countryCode = source.readString()!!.let {
            Country.valueOf(it)
        },
        currency = source.readString()!!.let {
            Currency.valueOf(it)
        },
        appVersion = source.readString()!!,
        appType = source.readString()!!.let {
            AppType.valueOf(it)
        },
        twofac = source.readString(),
        multistage = source.readInt().let {
            // Any nonzero value int maps to true, not only 1.
            if (it == 0) null else source.readInt() != 0
        },
        remember_device = source.readInt().let {
            if (it == 0) null else source.readInt() != 0
        },
        device_id = source.readString(),
        firebaseToken = source.readString(),
        cellCarrier = source.readString(),
        enabled = source.readInt().let {
            if (it == 0) null else source.readInt() != 0
        },
        osVersion = source.readString(),
        osType = source.readInt().let {
            if (it == 0) null else source.readString()!!.let {
                RegisterDeviceRequest.OsType.valueOf(it)
            }
        },
        manufacturer = source.readString(),
        model = source.readString(),
        deviceType = source.readString(),
        deviceVersion = source.readString(),
    )
}
