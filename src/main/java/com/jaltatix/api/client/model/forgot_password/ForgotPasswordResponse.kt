/*
 * Holds a forgot-password reply made of status, message and a nested data object, flattened into a
 * single parcel. The status goes first as its enum name, then the message, then the nested object
 * writes its own fields inline.
 */
package com.jaltatix.api.client.model.forgot_password

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.RequestStatus
import com.squareup.moshi.Json

data class ForgotPasswordResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: TwoFacForgotPasswordResponseData
) :Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(status.name)
		writeString(message)
		data.writeToParcel(this, flags)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ForgotPasswordResponse> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// Reads follow the write order, and the nested `CREATOR` consumes the remaining
				// fields from this same parcel. A null string read here fails at `!!` with
				// `NullPointerException`.
				ForgotPasswordResponse(RequestStatus.valueOf(readString()!!),
					readString()!!,
					TwoFacForgotPasswordResponseData.CREATOR.createFromParcel(this)
				)
			}
	
			override fun newArray(size: Int) = arrayOfNulls<ForgotPasswordResponse?>(size)
		}
	}
}
