package dosh.core.model.feed

import android.os.Parcel
import android.os.Parcelable
import dosh.core.model.ActionButton
import dosh.core.model.FormattedText
import org.joda.time.DateTime
import dosh.core.model.DynamicColor
import dosh.core.model.Image

/** What a feed bonus shows in its current state. */
data class BonusMetadata(
    val state: ContentFeedItemBonusState,
    val title: String?,
    val subtitle: String?,
    val titleColor: DynamicColor?,
    val image: Image?,
    /** What the bonus's modal shows: its texts, until when it runs and the button that acts on it. */
    val alert: Alert? = null
) : Parcelable {

    data class Alert(
        val title: String?,
        val body: FormattedText?,
        val expiration: DateTime?,
        val actionButton: ActionButton?
    ) : java.io.Serializable

    constructor(parcel: Parcel) : this(
        ContentFeedItemBonusState.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { DynamicColor(it, parcel.readString()) },
        parcel.readSerializable() as Image?,
        parcel.readSerializable() as Alert?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The dark colour follows the light one only when there is a colour.
        parcel.writeString(titleColor?.light)
        titleColor?.let { parcel.writeString(it.dark) }
        parcel.writeSerializable(image)
        parcel.writeSerializable(alert)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusMetadata> {
        override fun createFromParcel(parcel: Parcel) = BonusMetadata(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BonusMetadata>(size)
    }
}
