/*
 * Holds one banner's display data, filled by Moshi from the JSON keys named in each @Json
 * annotation, and lets Android pass it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order. Each nullable nested object
 * and the enum is preceded by an int flag, 0 for null and 1 for present. Plain strings rely on
 * Parcel's own null handling. Nested BannerClick, TextClick and TextAttributes values write and
 * rebuild themselves through their own writeToParcel and CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Banners(
	@Json(name = "title") val title: String? = null,
	@Json(name = "text") val text: String? = null,
	@Json(name = "textColor") val textColor: String? = null,
	@Json(name = "icon") val icon: String? = null,
	@Json(name = "backgroundColor") val backgroundColor: String? = null,
	@Json(name = "banner_click") val bannerClick: BannerClick? = null,
	@Json(name = "banner_type") val bannerType: BannerType? = null,
	@Json(name = "text_click") val textClick: TextClick? = null,
	@Json(name = "sideBackgroundColor") val sideBackgroundColor: String? = null,
	@Json(name = "sub_text") val subText: String? = null,
	// getTextClick is already taken by textClick, so this getter gets its own JVM name
	@Json(name = "sub_text_click") @get:JvmName("getSubTextClick") val TextClick: String? = null,
	@Json(name = "sub_text_attributes") val subTextAttribute: TextAttributes? = null,
	@Json(name = "footer_text_attributes") val footerTextAttributes: TextAttributes? = null,
	@Json(name = "text_attributes") val textAttributes: TextAttributes? = null,
	@Json(name = "footer_text") val footerText: String? = null,
	@Json(name = "footer_text_click") val footerTextClick: BannerClick? = null
) : Parcelable {
	/**
	 * Reads values in the order writeToParcel wrote them and passes them by position to the
	 * primary constructor, so the order must also match the parameter list: the third plain
	 * readString after the textClick object lands in the TextClick string for sub_text_click. The
	 * class reference is fully qualified so it names the model class, not the property of the same
	 * name.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else BannerClick.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else BannerType.valueOf(parcel.readString()!!),
		if (parcel.readInt() == 0) null else com.jaltatix.api.client.model.TextClick.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else TextAttributes.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else TextAttributes.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else TextAttributes.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else BannerClick.CREATOR.createFromParcel(parcel)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(text)
		parcel.writeString(textColor)
		parcel.writeString(icon)
		parcel.writeString(backgroundColor)
		if (bannerClick == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			bannerClick.writeToParcel(parcel, flags)
		}
		if (bannerType == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Writes the constant name, for example LOCK_CARD, not its value "lock_card", because
			// the read side uses valueOf.
			parcel.writeString(bannerType.name)
		}
		if (textClick == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			textClick.writeToParcel(parcel, flags)
		}
		parcel.writeString(sideBackgroundColor)
		parcel.writeString(subText)
		// This is the String property for sub_text_click, written as a plain string, unlike the
		// textClick object written above.
		parcel.writeString(TextClick)
		if (subTextAttribute == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			subTextAttribute.writeToParcel(parcel, flags)
		}
		if (footerTextAttributes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			footerTextAttributes.writeToParcel(parcel, flags)
		}
		if (textAttributes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			textAttributes.writeToParcel(parcel, flags)
		}
		parcel.writeString(footerText)
		if (footerTextClick == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			footerTextClick.writeToParcel(parcel, flags)
		}
	}

	/**
	 * No file descriptors are written, so there are no special content flags.
	 */
	override fun describeContents(): Int {
		return 0
	}

	enum class BannerType(val value: String) {
		@Json(name = "tile")
		TILE("tile"),
		@Json(name = "lock_card")
		LOCK_CARD("lock_card"),
		@Json(name = "contentful")
		CONTENTFUL("contentful"),
		@Json(name = "")
		DEFAULT("")
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Banners> = object : Parcelable.Creator<Banners> {
			override fun createFromParcel(parcel: Parcel): Banners {
				return Banners(parcel)
			}

			override fun newArray(size: Int): Array<Banners?> {
				return arrayOfNulls(size)
			}
		}
	}

}
