/*
 * Holds the settings for an error alert modal and writes them to a Parcel by hand. Those settings
 * are the title and message, an image given as a resource id, URL or delegate, the cancel and drag
 * flags, button texts and a top-left label. createFromParcel reads the values in exactly the order
 * writeToParcel writes them, so any added or reordered property needs the same change in both.
 */
package com.solsaren.poweredby.ui.common.modals

import android.os.Parcel
import android.os.Parcelable

import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragment

/**
 * isInChildFragmentManager is the only var property, so it can change after construction. Its
 * value at write time is what gets parcelled.
 */
data class ErrorAlertData(
    val cancelable: Boolean = true,
    val title: String? = null,
    val message: String? = null,
    val imageResId: Int? = null,
    val imageUrl: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val draggable: Boolean = true,
    val topLeftLabelText: String? = null,
    var isInChildFragmentManager: Boolean = false,
    val imageDelegate: DoshAlertModalFragment.DrawableDelegate? = null,
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 ints. writeString keeps null strings null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (cancelable) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(message)
        // Presence flag followed by the value for the nullable resource id
        if (imageResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, an id of 42 writes 1 then 42, while null writes only the 0.
            parcel.writeInt(imageResId)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeInt(if (draggable) 1 else 0)
        parcel.writeString(topLeftLabelText)
        parcel.writeInt(if (isInChildFragmentManager) 1 else 0)
        // writeParcelable accepts null, so an absent delegate round-trips as null.
        parcel.writeParcelable(imageDelegate, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ErrorAlertData> {
        override fun createFromParcel(parcel: Parcel): ErrorAlertData {
            // The image id argument reads the presence flag first and reads the id only when the
            // flag is nonzero. This mirrors the writer, and the arguments follow the constructor's
            // parameter order.
            return ErrorAlertData(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(ErrorAlertData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ErrorAlertData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorAlertData> = Creator()
    }
}
