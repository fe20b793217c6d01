/*
 * Holds one reward tile decoded from JSON and lets it travel through an Android Parcel.
 * writeToParcel and createFromParcel use one fixed field order, with the button's parcel data
 * embedded between description and tileImage.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardTile(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "button") val tileButton: TileButton,
    @Json(name = "tile_image") val tileImage: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardTile> {
        override fun createFromParcel(parcel: Parcel): RewardTile {
            return RewardTile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TileButton.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardTile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(title)
            writeString(description)
            // TileButton writes into this same parcel, and its reader must consume exactly these
            // values, or tileImage is read from the wrong position.
            tileButton.writeToParcel(this, flags)
            writeString(tileImage)
        }
    }
}
