/*
 * Carries the parameters of a card request, such as channel, locale codes, user and app version,
 * and parcels them in a fixed order. writeToParcel and Creator.createFromParcel must list the
 * fields identically, because the parcel holds no field names.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable

/**
 * app_version is the only property without a default, so every caller must supply it.
 */
class MobileCardRequestData(
    val channel: String? = "",
    val country_code: String? = "",
    val lang_code: String? = "",
    val user_id: String? = "",
    val id: Int? = 0,
    val company_id: String? = null,
    val app_version: String,
    val app_type: AppType = AppType.ANDROID
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileCardRequestData> = Creator()
    }

    override fun describeContents() = 0

    // The optional id is preceded by a 0/1 presence flag; the app type is stored by name.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(channel)
        writeString(country_code)
        writeString(lang_code)
        writeString(user_id)
        // A null id writes just 0, while id = 7 writes 1 and then 7, so the reader checks the flag
        // before reading the value.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(company_id)
        writeString(app_version)
        // The app type is restored with valueOf, which throws if the stored name matches no
        // constant.
        writeString(app_type.name)
    }

    class Creator : Parcelable.Creator<MobileCardRequestData> {
        override fun createFromParcel(parcel: Parcel): MobileCardRequestData =
            MobileCardRequestData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<MobileCardRequestData?> = arrayOfNulls(size)
    }
}
