package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.DynamicColor
import dosh.core.model.Image

/** What a feed bonus shows in its current state. */
data class BonusMetadata(
    val state: ContentFeedItemBonusState,
    val title: String?,
    val subtitle: String?,
    val titleColor: DynamicColor?,
    val image: Image?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ContentFeedItemBonusState.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { DynamicColor(it, parcel.readString()) },
        parcel.readSerializable() as Image?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The dark colour follows the light one only when there is a colour.
        parcel.writeString(titleColor?.light)
        titleColor?.let { parcel.writeString(it.dark) }
        parcel.writeSerializable(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusMetadata> {
        override fun createFromParcel(parcel: Parcel) = BonusMetadata(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BonusMetadata>(size)
    }
}
