/*
 * Holds one error entry from a server reply: Moshi fills it from JSON using the @Json names, and
 * Parcelable lets it pass between Android components. writeToParcel writes the fields in a fixed
 * order and the Parcel constructor reads them back in that same order, so the two must always
 * change together.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ServerError(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "field")
    val field: String? = null,
    @Json(name = "field_name")
    val fieldName: String? = null,
    @Json(name = "data")
    val data: Map<String, String>? = null,
    @Json(name = "lockout_time")
    val lockoutTime: String? = null,
    @Json(name = "login_attempt_left")
    val loginAttemptLeft: Int? = null
): Parcelable {
    /**
     * Rebuilds an instance from a parcel made by writeToParcel; code and message are forced
     * non-null with !!, so a parcel holding null there throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        message = parcel.readString()!!,
        field = parcel.readString(),
        fieldName = parcel.readString(),
        data = parcel.run {
            // A 0 flag means data was null; otherwise a size and that many key-value pairs follow,
            // so {"a":"b"} arrives as 1, 1, "a", "b".
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val map = LinkedHashMap<String, String>(size)
                repeat(size) {
                    map[readString()!!] = readString()!!
                }
                map
            }
        },
        lockoutTime = parcel.readString(),
        loginAttemptLeft = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(field)
        parcel.writeString(fieldName)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(lockoutTime)
        // The 0/1 flag tells null apart from a real count, so 3 is written as 1, 3 and null as 0
        // alone.
        if (loginAttemptLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loginAttemptLeft)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServerError> {
        override fun createFromParcel(parcel: Parcel): ServerError {
            return ServerError(parcel)
        }

        override fun newArray(size: Int): Array<ServerError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerError> = Creator()
    }
}
