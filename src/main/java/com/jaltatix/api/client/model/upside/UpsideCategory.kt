/*
 * Describes a merchant category tile used as a BenefitTile and parsed from JSON. Its bitmap is
 * attached after parsing and is skipped by JSON serialization through @Transient. writeToParcel
 * writes the fields in declaration order and writes the nested button's fields inline.
 * createFromParcel reads them back in that same order, so reordering or adding a field means
 * changing both methods.
 */
package com.jaltatix.api.client.model.upside

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.BenefitTile
import com.squareup.moshi.Json

data class UpsideCategory(
    val id: UpsideMerchantCategory,
    val title: String,
    val description: String,
    val button: UpsideCategoryButton,
    @Json(name = "tile_image")
    val image: String,
    @Json(name = "user_tags")
    val userTags: List<String> = listOf(),
    val rank: Int = 0,
    // Not serialized to JSON; loaded separately
    @Transient
    var imageBitmap: Bitmap? = null,

    @Json(name = "expiry_date")
    val expiryDate: String? = null
) : BenefitTile, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name and restored with valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(id.name)
        parcel.writeString(title)
        parcel.writeString(description)
        // No marker or length precedes the button data, so reading depends on
        // UpsideCategoryButton.createFromParcel consuming exactly the strings written here.
        button.writeToParcel(parcel, flags)
        parcel.writeString(image)
        parcel.writeStringList(userTags)
        parcel.writeInt(rank)
        // Unlike JSON, the parcel carries the bitmap. writeParcelable accepts null, and
        // readParcelable then gives back null.
        parcel.writeParcelable(imageBitmap, flags)
        parcel.writeString(expiryDate)
    }

    companion object CREATOR : Parcelable.Creator<UpsideCategory> {
        override fun createFromParcel(parcel: Parcel): UpsideCategory {
            // The non-null assertions rely on writeToParcel having written non-null values, as the
            // property types require. Only expiryDate and the bitmap may come back null.
            return UpsideCategory(
                UpsideMerchantCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                UpsideCategoryButton.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readParcelable(UpsideCategory::class.java.classLoader),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UpsideCategory?> {
            return arrayOfNulls(size)
        }
    }
}
