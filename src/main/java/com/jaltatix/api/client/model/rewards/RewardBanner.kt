/*
 * Models a reward banner that Moshi decodes from the JSON keys title, text, icon, background_color
 * and banner_click, and lets it travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must use the same field order. That order is four nullable strings, then an int
 * flag, then the nested RewardBannerClick written inline only when the flag is 1.
 */
package com.jaltatix.api.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardBanner(
    @Json(name = "title")
    val title : String? = null,
    @Json(name = "text")
    val text : String? = null,
    @Json(name = "icon")
    val icon : String? = null,
    @Json(name = "background_color")
    val backgroundColor : String? = null,
    @Json(name = "banner_click")
    val bannerClick : RewardBannerClick? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag of 0 gives a null click
     * and reads nothing more, while any other value reads a click.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RewardBannerClick.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(icon)
        parcel.writeString(backgroundColor)
        // A leading 0/1 marks whether a click target follows
        if (bannerClick == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerClick.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardBanner> {
        override fun createFromParcel(parcel: Parcel): RewardBanner {
            return RewardBanner(parcel)
        }

        override fun newArray(size: Int): Array<RewardBanner?> {
            return arrayOfNulls(size)
        }
    }
}
