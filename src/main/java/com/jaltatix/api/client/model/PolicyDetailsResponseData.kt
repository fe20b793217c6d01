/*
 * Holds a policy-details payload that Moshi fills from the JSON keys legacy, plan, policy and
 * vehicles, and lets Android move it between components as a Parcel. writeToParcel and the Parcel
 * constructor form one format: fields go in declared order, and both sides must keep the same
 * order and flag layout, or every later read is misaligned. The CREATOR companion is the entry
 * point Android uses to rebuild instances.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

 data class PolicyDetailsResponseData (
    @Json(name = "legacy") val legacy : Boolean? = false,
    @Json(name = "plan") val plan : Plan? = null,
    @Json(name = "policy") val policy : Policy? = null,
    @Json(name = "vehicles") val vehicles : List<RoadSideVehicle>? = arrayListOf()
) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Plan.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Policy.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The list is written as a count followed by each element, so two vehicles give 1, 2,
            // vehicle A, vehicle B.
            val size = parcel.readInt()
            val list = ArrayList<RoadSideVehicle>(size)
            for (i in 0 until size) {
                list.add(RoadSideVehicle.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (legacy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (legacy) 1 else 0)
        }
        if (plan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plan.writeToParcel(parcel, flags)
        }
        if (policy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            policy.writeToParcel(parcel, flags)
        }
        if (vehicles == null) {
            parcel.writeInt(0)
            // Returning here is fine only because vehicles is the last field, so a field added
            // after it would be skipped when vehicles is null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(vehicles.size)
        for (vehicle in vehicles) {
            vehicle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PolicyDetailsResponseData> {
        override fun createFromParcel(parcel: Parcel): PolicyDetailsResponseData {
            return PolicyDetailsResponseData(parcel)
        }

        override fun newArray(size: Int): Array<PolicyDetailsResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
