/*
 * Describes a popup with its buttons, colours, dates, texts and extra information. Moshi fills it
 * from JSON, and the non-null defaults keep every field except secondaryActionButton set.
 * writeToParcel emits the fields in declared order. Only secondaryActionButton gets a presence
 * flag, and the Parcel constructor reads back in that same sequence. Reordering a field on one
 * side alone shifts every later read.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

 data class Popup (
    @Json(name = "accept_button") val acceptButton : AcceptButton = AcceptButton(),
    @Json(name = "background_color") val backgroundColor : String = "",
    @Json(name = "device") val device : String = "",
    @Json(name = "dismiss_button") val dismissButton : DismissButton = DismissButton(),
    @Json(name = "end_date") val endDate : String = "",
    @Json(name = "icon") val icon : String = "",
    @Json(name = "id") val id : Int = 0,
    @Json(name = "start_date") val startDate : String = "",
    @Json(name = "text") val text : String = "",
    @Json(name = "title") val title : String = "",
    @Json(name = "view") val view : String = "",
    val additional_information: AdditionalPopUpInfo = AdditionalPopUpInfo(),
    @Json(name = "secondary_action_button") val secondaryActionButton : DismissButton? = null,
    @Json(name = "full_screen") val full_screen: Boolean = false,
    @Json(name = "alternative_text") val alternativeText: String = ""
) : Parcelable {
    /**
     * Each `!!` asserts that the string is non-null. That holds for parcels written by
     * writeToParcel, since those fields cannot be null, but a parcel carrying a null string would
     * throw here.
     */
    constructor(parcel: Parcel) : this(
        AcceptButton.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        DismissButton.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        AdditionalPopUpInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DismissButton.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        acceptButton.writeToParcel(parcel, flags)
        parcel.writeString(backgroundColor)
        parcel.writeString(device)
        dismissButton.writeToParcel(parcel, flags)
        parcel.writeString(endDate)
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(startDate)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(view)
        // The nested objects are written with no flag because their fields are non-null, and the
        // reader calls their CREATORs directly.
        additional_information.writeToParcel(parcel, flags)
        // Optional button: presence flag, then its contents
        if (secondaryActionButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryActionButton.writeToParcel(parcel, flags)
        }
        // full_screen is stored as 1 or 0, and the reader maps any nonzero value to true.
        parcel.writeInt(if (full_screen) 1 else 0)
        parcel.writeString(alternativeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(parcel)
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }
}
