/*
 * Holds the list of security questions and parcels it by hand. writeToParcel writes a count first
 * and then each Question's fields inline. createFromParcel uses that count to know how many
 * Question records to read back.
 */
package com.jaltatix.api.client.model.new_onboarding

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SecurityQuestionsData(
    @Json(name = "questions")
    val questions: List<Question>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Question is written without its own length, so this count is the only way the
        // reader knows where the list ends.
        dest.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecurityQuestionsData> {
        override fun createFromParcel(parcel: Parcel): SecurityQuestionsData {
            val size = parcel.readInt()
            // With a size of 3, the loop reads three consecutive Question records. With a size of
            // 0, it returns an empty list.
            val list = ArrayList<Question>(size)
            for (i in 0 until size) {
                list.add(Question.CREATOR.createFromParcel(parcel))
            }
            return SecurityQuestionsData(list)
        }

        override fun newArray(size: Int): Array<SecurityQuestionsData?> {
            return arrayOfNulls(size)
        }
    }
}
