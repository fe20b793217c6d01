/*
 * Holds the data section of a goal target reply, where the goal_target JSON key maps to a single
 * GoalTarget.
 */
package com.jaltatix.api.client.model.goal.target

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GoalTargetResponseData(
    @Json(name = "goal_target") val goalTargetResponseData: GoalTarget? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GoalTarget.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 1 and then the GoalTarget's own fields inline, or just a 0 when it is absent;
        // the constructor reads that flag to decide whether to call GoalTarget.CREATOR.
        goalTargetResponseData?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoalTargetResponseData> {
            override fun createFromParcel(parcel: Parcel): GoalTargetResponseData = GoalTargetResponseData(parcel)

            override fun newArray(size: Int): Array<GoalTargetResponseData?> = arrayOfNulls(size)
        }
    }
}
