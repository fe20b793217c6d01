/*
 * Holds a user's account flags, decoded from JSON through the Moshi @Json key names, and moves
 * them between Android components as a Parcelable. writeToParcel emits the seven fields in
 * declaration order, each as a presence flag optionally followed by an int.
 * Creator.createFromParcel reads the same sequence back into the constructor. The static CREATOR
 * hands that Creator to the Parcelable machinery.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserTags(
    val show_tour: Int? = 0,
    @Json(name = "needs_reauth")
    val needReAuth: Int? = 0,
    @Json(name = "kyc_completed")
    val kycCompleted: Int? = 0,
    @Json(name = "has_card")
    val hasCard: Int? = 0,
    @Json(name = "kycRequired")
    val kycRequired: Int? = 0,
    @Json(name = "hasCompletedSecurityQuestions")
    val hasCompletedSecurityQuestions: Int? = 0,
    @Json(name = "auto_payout_answered")
    val autoPayoutAnswered: Boolean? = null,
) : Parcelable {
    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows).
    class Creator : Parcelable.Creator<UserTags> {
        override fun createFromParcel(parcel: Parcel): UserTags {
            // Arguments are positional, so their order must match writeToParcel exactly. Each null
            // field consumes one int and each set field consumes two: null needReAuth is stored as
            // [0], and needReAuth = 5 as [1, 5].
            return UserTags(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Fills the array with nulls; the Parcelable machinery fills it in later.
         */
        override fun newArray(size: Int): Array<UserTags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTags> = Creator()
    }

    /**
     * Writes between 7 and 14 ints depending on how many fields are null; reordering these blocks
     * would shift every later read in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (show_tour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(show_tour)
        }

        if (needReAuth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(needReAuth)
        }

        if (kycCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kycCompleted)
        }

        if (hasCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hasCard)
        }

        if (kycRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kycRequired)
        }

        if (hasCompletedSecurityQuestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hasCompletedSecurityQuestions)
        }

        if (autoPayoutAnswered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0, and createFromParcel turns any nonzero value back
            // into true.
            parcel.writeInt(if (autoPayoutAnswered) 1 else 0)
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
