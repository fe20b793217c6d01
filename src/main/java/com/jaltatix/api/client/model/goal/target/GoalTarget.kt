/*
 * Holds one goal target as Moshi maps it from JSON and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.jaltatix.api.client.model.goal.target

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GoalTarget(
    @Json(name = "user_ting") val userTing: String? = null,
    @Json(name = "ting") val ting: String? = null,
    @Json(name = "target_amount") val targetAmount: Double? = null,
    @Json(name = "destination_type") val destinationType: String? = null,
    @Json(name = "destination_name") val destinationName: String? = null,
    @Json(name = "enabled") val enabled: Int? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userTing)
        parcel.writeString(ting)
        // A nullable Double can't be written directly, so an int flag (1 for present, 0 for null)
        // goes first; the reader checks that flag before it reads a double.
        targetAmount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(destinationType)
        parcel.writeString(destinationName)
        enabled?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoalTarget> {
            override fun createFromParcel(parcel: Parcel): GoalTarget = GoalTarget(parcel)

            override fun newArray(size: Int): Array<GoalTarget?> = arrayOfNulls(size)
        }
    }
}
