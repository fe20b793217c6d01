/*
 * Holds an account's overdraft figures, eligibility flags, status and due date, mapped from JSON
 * keys through Moshi, and lets the object be passed between Android components as a Parcelable.
 * writeToParcel flattens the nine properties in declaration order, and the nested Creator rebuilds
 * them by reading the same sequence, so the two methods must change together.
 * OverdraftResponseData embeds this class by calling both of them directly.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class OverdraftData(
    @Json(name = "overdraft_balance") val overdraftAmount: Double? = null,
    @Json(name = "eligible_amount") val eligibleAmount: Double? = null,
    @Json(name = "previous_eligible_amount") val previousEligibleAmount: Double? = null,
    @Json(name = "enrolled") val enrolled: Boolean? = null,
    @Json(name = "eligible") val eligible: Boolean? = null,
    @Json(name = "previously_eligible") val previouslyEligible: Boolean? = null,
    @Json(name = "overdraft_status") val overdraftStatus: String? = null,
    @Json(name = "overdraft_due_date") val overdraftDueDate: OffsetDateTime? = null,
    @Json(name = "show_balance_protection") val showBalanceProtection: Boolean? = false
) : Parcelable {
    
    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number or flag is written as a presence int (0 for null, 1 for set), followed
     * by its value only when set. For example, overdraftAmount 25.0 writes 1 then 25.0, while null
     * writes just 0. A Boolean is written as a second int, so enrolled = false writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write nullable Double
        if (overdraftAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(overdraftAmount)
        }
        if (eligibleAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(eligibleAmount)
        }
        if (previousEligibleAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(previousEligibleAmount)
        }
        // Write nullable Boolean
        if (enrolled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enrolled) 1 else 0)
        }
        if (eligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (eligible) 1 else 0)
        }
        if (previouslyEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (previouslyEligible) 1 else 0)
        }
        // Write nullable String
        parcel.writeString(overdraftStatus)
        // Write nullable Serializable
        parcel.writeSerializable(overdraftDueDate)
        // Write nullable Boolean
        if (showBalanceProtection == null) {
            // A null written here is read back as null, not as the false constructor default,
            // because the Creator passes every argument explicitly.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showBalanceProtection) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<OverdraftData> {
        /**
         * Each ternary reads the presence int first and reads a value only if that int was
         * nonzero. Strings need no flag because readString gives back the null that writeString
         * stored.
         */
        override fun createFromParcel(parcel: Parcel): OverdraftData {
            return OverdraftData(
                overdraftAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                eligibleAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                previousEligibleAmount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                enrolled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                eligible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                previouslyEligible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                overdraftStatus = parcel.readString(),
                overdraftDueDate = parcel.readSerializable() as OffsetDateTime?,
                showBalanceProtection = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<OverdraftData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverdraftData> = Creator()
    }
}
