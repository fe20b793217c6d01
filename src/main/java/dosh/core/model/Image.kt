/*
 * An image loaded from a URL, with how it fits its view and an optional accessibility text; it can
 * be written to a Parcel or Java-serialized.
 */
package dosh.core.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class Image(
    uri: String,
    val scalingMode: ScalingMode = ScalingMode.FILL,
    val accessibilityText: AccessibilityText? = null
) : Serializable, Parcelable {

    val url: String = uri

    enum class ScalingMode { FILL, FIT, UNKNOWN }

    override fun equals(other: Any?): Boolean =
        other is Image && url == other.url && scalingMode == other.scalingMode &&
            accessibilityText == other.accessibilityText

    /**
     * Hashes the same three fields that equals compares; a null accessibility text hashes to 0.
     */
    override fun hashCode(): Int = (url.hashCode() * 31 + scalingMode.hashCode()) * 31 + accessibilityText.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(scalingMode.name)
        // A 0 or 1 flag tells the reader whether the two accessibility strings follow.
        parcel.writeInt(if (accessibilityText == null) 0 else 1)
        accessibilityText?.let {
            parcel.writeString(it.text)
            parcel.writeString(it.accessibilityLabel)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Reads back in the order written; the scaling mode is restored from its enum name.
         */
        override fun createFromParcel(parcel: Parcel): Image = Image(
            parcel.readString()!!,
            ScalingMode.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else AccessibilityText(parcel.readString(), parcel.readString())
        )

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
