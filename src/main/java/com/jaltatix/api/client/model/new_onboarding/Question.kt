/*
 * Represents one security question with its server id and text, plus a mutable questionSelected
 * field with no @Json name that holds a value set on the client. The Parcelable code writes the
 * three fields in order and reads them back in the same order.
 */
package com.jaltatix.api.client.model.new_onboarding

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Question(
    @Json(name = "id")
    val id: Int,
    @Json(name = "security_question")
    val securityQuestion: String,
    var questionSelected: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(securityQuestion)
        dest.writeString(questionSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            val id = parcel.readInt()

            val securityQuestion = parcel.readString()

            val questionSelected = parcel.readString()
            // Both strings were written from non-null properties, so these assertions hold for
            // parcels made by writeToParcel.
            return Question(id, securityQuestion!!, questionSelected!!)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

}
