/*
 * ContentfulData holds display text parsed from JSON by Moshi through the @Json names, and copies
 * it through a Parcel. The strings are written in declaration order, and the named arguments in
 * createFromParcel read them back in that same order. Adding a field means inserting it at the
 * same position in both methods. rank is written as a flag followed by a value, because
 * Parcel.writeInt cannot carry null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ContentfulData(

    @Json(name = "icon") val icon: String? = "",
    @Json(name = "disclaimer") val disclaimer: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "title_short") val shortTitle: String? = "",
    @Json(name = "merchant_name") val merchantName: String? = "",
    @Json(name = "button_text") val buttonText: String? = "",
    @Json(name = "header") val header: String? = "",
    @Json(name = "subheading_html") val subheading: String? = "",
    @Json(name = "paragraph_html") val paragraph: String? = "",
    @Json(name = "footer_text_html") val footerText: String? = "",
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "reward_name") val rewardName: String? = null,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(disclaimer)
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeString(merchantName)
        parcel.writeString(buttonText)
        parcel.writeString(header)
        parcel.writeString(subheading)
        parcel.writeString(paragraph)
        parcel.writeString(footerText)
        // A null rank writes only 0. Otherwise the code writes 1 and then the value, so a rank of
        // 5 becomes 1, 5 and reads back as 5.
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        parcel.writeString(rewardName)
    }

    companion object CREATOR : Parcelable.Creator<ContentfulData> {
        /**
         * Kotlin evaluates arguments in the written order, so these reads follow the parcel
         * layout. A string written as null reads back as null, not as the "" default.
         */
        override fun createFromParcel(parcel: Parcel) = ContentfulData(
            icon = parcel.readString(),
            disclaimer = parcel.readString(),
            title = parcel.readString(),
            shortTitle = parcel.readString(),
            merchantName = parcel.readString(),
            buttonText = parcel.readString(),
            header = parcel.readString(),
            subheading = parcel.readString(),
            paragraph = parcel.readString(),
            footerText = parcel.readString(),
            rank = if (parcel.readInt() == 0) null else parcel.readInt(),
            rewardName = parcel.readString()
        )

        override fun newArray(size: Int): Array<ContentfulData?> {
            return arrayOfNulls(size)
        }
    }
}
