/*
 * Holds a card's reward restriction status as optional strings plus a day count, taken from JSON
 * and carried as a Parcelable. The nullable Int is parcelled as a presence flag, with the value
 * following only when it is present. writeToParcel and createFromParcel must therefore keep the
 * same field order and the same flag rule.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RewardRestrictionStatusData(
    @Json(name = "card_ting") val cardTing: String? = null,
    @Json(name = "last_trans_date") val lastTransDate: String? = null,
    @Json(name = "cashback_status") val cashbackStatus: String? = null,
    @Json(name = "due_date") val dueDate: String? = null,
    @Json(name = "card_status") val cardStatus: String? = null,
    @Json(name = "days_to_restricted") val daysToRestricted: Int? = REWARD_RESTRICTED_DAYS
): Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RewardRestrictionStatusData> =
            object : Parcelable.Creator<RewardRestrictionStatusData> {
                // Strings are read in write order. For the day count the flag comes first, so a
                // flag of 0 gives null and a flag of 1 reads the next Int: 1 then 45 gives 45. A
                // null read here is passed explicitly and does not fall back to
                // REWARD_RESTRICTED_DAYS.
                override fun createFromParcel(parcel: Parcel): RewardRestrictionStatusData {
                    return RewardRestrictionStatusData(
                        cardTing = parcel.readString(),
                        lastTransDate = parcel.readString(),
                        cashbackStatus = parcel.readString(),
                        dueDate = parcel.readString(),
                        cardStatus = parcel.readString(),
                        daysToRestricted = if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<RewardRestrictionStatusData?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * This value is used only when the constructor argument is omitted; an explicit null stays
         * null.
         */
        const val REWARD_RESTRICTED_DAYS = 90
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardTing)
        parcel.writeString(lastTransDate)
        parcel.writeString(cashbackStatus)
        parcel.writeString(dueDate)
        parcel.writeString(cardStatus)
        // Writes 1 when a value follows and 0 when none does, so null adds one Int and a value
        // adds two.
        parcel.writeInt(daysToRestricted?.let { 1 } ?: 0)
        daysToRestricted?.let { parcel.writeInt(it) }
    }
}
