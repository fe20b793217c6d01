/*
 * Describes what a banner click does and how its button looks, parsed by Moshi from snake_case
 * JSON keys and made Parcelable for Android bundles. The private constructor must read fields in
 * the exact order writeToParcel writes them. That order is the type presence flag, the type's enum
 * name, then the seven nullable strings in declaration order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BannerClick(
    @Json(name = "type")
    val type: BannerType? = null,
    @Json(name = "android_value")
    val androidValue: String? = null,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "button_text")
    val buttonText: String? = null,
    @Json(name = "button_type")
    val buttonType: String? = null,
    @Json(name = "button_text_color")
    val buttonTextColor: String? = null,
    @Json(name = "button_background_color")
    val buttonBackgroundColor: String? = null,
    @Json(name = "button_placement")
    val buttonPlacement: String? = null
) : Parcelable {

    /**
     * Reads the object back from a parcel.
     *
     * @param parcel [Parcel]
     */
    private constructor(parcel: Parcel) : this(
        type = if (parcel.readInt() != 0) {
            // valueOf matches the constant's Kotlin name, not its value property.
            // FULL_SCREEN_WEB_VIEW is stored as "FULL_SCREEN_WEB_VIEW", not "FullScreenWebView",
            // and a name with no matching constant makes valueOf throw.
            parcel.run { BannerType.valueOf(readString()!!) }
        } else null,
        androidValue = parcel.readString(),
        value = parcel.readString(),
        buttonText = parcel.readString(),
        buttonType = parcel.readString(),
        buttonTextColor = parcel.readString(),
        buttonBackgroundColor = parcel.readString(),
        buttonPlacement = parcel.readString()
    )
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes this object into the parcel; [type] is preceded by a presence flag
     * and stored by its enum name.
     *
     * @param parcel [Parcel]
     * @param flag [Int]
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // Parcel.writeString accepts null and readString returns it, so these strings need no
        // presence flag.
        parcel.writeString(androidValue)
        parcel.writeString(value)
        parcel.writeString(buttonText)
        parcel.writeString(buttonType)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonBackgroundColor)
        parcel.writeString(buttonPlacement)
    }

    enum class BannerType(val value: String) {
        @Json(name = "contentful")
        CONTENTFUL("contentful"),
        @Json(name = "navigation")
        NAVIGATION("navigation"),
        @Json(name = "FullScreenWebView")
        FULL_SCREEN_WEB_VIEW("FullScreenWebView"),
        @Json(name = "")
        DEFAULT(""),
        @Json(name = "exlink")
        EXTLINK("exlink"),
        @Json(name = "helpTopic")
        HELP_TOPIC("helpTopic"),
        @Json(name = "webview")
        WEB_VIEW("webview")
    }

    companion object CREATOR : Parcelable.Creator<BannerClick> {
        override fun createFromParcel(parcel: Parcel): BannerClick {
            return BannerClick(parcel)
        }

        override fun newArray(size: Int): Array<BannerClick?> {
            return arrayOfNulls(size)
        }
    }
}
