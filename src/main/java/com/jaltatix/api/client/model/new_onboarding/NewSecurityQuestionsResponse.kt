/*
 * Wraps the security-questions reply as a status, a message and a SecurityQuestionsData payload,
 * and makes it Parcelable. writeToParcel writes the status by enum name, then the message, then
 * the payload's own fields inline. createFromParcel must read them back in that exact order.
 */
package com.jaltatix.api.client.model.new_onboarding

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class NewSecurityQuestionsResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: SecurityQuestionsData,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The status is stored by constant name, so renaming a RequestStatus constant makes older
        // parcels fail in valueOf.
        dest.writeString(status.name)
        dest.writeString(message)
        // The payload is written inline with no presence flag, which relies on data being
        // non-null.
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSecurityQuestionsResponse> {
        override fun createFromParcel(parcel: Parcel): NewSecurityQuestionsResponse {
            // valueOf throws IllegalArgumentException when the stored name matches no
            // RequestStatus constant.
            val status: RequestStatus = RequestStatus.valueOf(parcel.readString()!!)

            val message = parcel.readString()

            val data =
                SecurityQuestionsData.CREATOR.createFromParcel(parcel)
            return NewSecurityQuestionsResponse(status, message!!, data)
        }

        override fun newArray(size: Int): Array<NewSecurityQuestionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
