/*
 * Wraps the token-validation reply as a status, a message and a ValidateOnboardingTokenData
 * payload, and makes it Parcelable. The status is stored by enum name, followed by the message and
 * then the payload's fields inline. createFromParcel reads them back in that order, delegating to
 * the payload's CREATOR.
 */
package com.jaltatix.api.client.model.new_onboarding

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class ValidateOnboardingTokenResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: ValidateOnboardingTokenData,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(message)
        // The payload is appended inline with no presence flag, so the reader assumes a payload
        // always follows the message.
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateOnboardingTokenResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateOnboardingTokenResponse {
            // valueOf throws when the stored name matches no current RequestStatus constant.
            val status: RequestStatus = RequestStatus.valueOf(parcel.readString()!!)

            val message = parcel.readString()

            val data =
                ValidateOnboardingTokenData.CREATOR.createFromParcel(parcel)
            return ValidateOnboardingTokenResponse(status, message!!, data)
        }

        override fun newArray(size: Int): Array<ValidateOnboardingTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
