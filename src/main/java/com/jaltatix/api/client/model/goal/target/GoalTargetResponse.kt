/*
 * Wraps a server reply that has a status, a message and optional goal target data, and is
 * parcelable so the whole reply can be handed between Android components.
 */
package com.jaltatix.api.client.model.goal.target

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class GoalTargetResponse(
    @Json(name = "status") val status: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: GoalTargetResponseData? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else GoalTargetResponseData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // The nested data is written inline after a presence flag. The constructor reads it back
        // through GoalTargetResponseData.CREATOR at the same parcel position, so that class's own
        // field order must stay in step.
        data?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoalTargetResponse> {
            override fun createFromParcel(parcel: Parcel): GoalTargetResponse = GoalTargetResponse(parcel)

            override fun newArray(size: Int): Array<GoalTargetResponse?> = arrayOfNulls(size)
        }
    }
}
