/*
 * Carries the result of validating an onboarding token: the bibson string, a user id and an
 * optional User. The Parcelable code writes bibson and userId, then an int flag, then the User
 * only when it is present. createFromParcel mirrors this order exactly.
 */
package com.jaltatix.api.client.model.new_onboarding

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.User
import com.squareup.moshi.Json

data class ValidateOnboardingTokenData(
    @Json(name = "bibson")
    val bibson: String,
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "user")
    val user: User? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bibson)
        // userId is a Long, so it is written with writeLong and must be read with readLong to keep
        // the following bytes aligned.
        dest.writeLong(userId)
        // Presence flag precedes the optional user
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateOnboardingTokenData> {
        override fun createFromParcel(parcel: Parcel): ValidateOnboardingTokenData {
            val bibson = parcel.readString()
            val userId = parcel.readLong()
            // A flag of 0 yields a null user. Any other value makes the User CREATOR read the
            // bytes that follow.
            val user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            return ValidateOnboardingTokenData(bibson!!, userId, user)
        }

        override fun newArray(size: Int): Array<ValidateOnboardingTokenData?> {
            return arrayOfNulls(size)
        }
    }

}
