/*
 * Holds one recipient record that Moshi decodes from JSON, with each property bound to the
 * snake_case key in its @Json annotation, and lets it pass through an Android Parcel. Every
 * property is nullable and defaults to null, so an absent key yields null rather than an error.
 * The parcel stores values by position only, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class RecipientsItem (
    @Json(name = "note")
    val note: kotlin.String? = null,
    @Json(name = "security_question")
    val securityQuestion: kotlin.String? = null,
    @Json(name = "security_answer")
    val securityAnswer: kotlin.String? = null,
    @Json(name = "ting")
    val ting: kotlin.String? = null,
    @Json(name = "nickname")
    val nickname: kotlin.String? = null,
    @Json(name = "last_name")
    val last_name: kotlin.String? = null,
    @Json(name = "first_name")
    val first_name: kotlin.String? = null,
    @Json(name = "user_ting")
    val userTing: kotlin.String? = null,
    @Json(name = "email")
    val email: kotlin.String? = null,
    @Json(name = "payment_type")
    val paymentType: kotlin.String? = null,
    @Json(name = "internal_status")
    val internalStatus: kotlin.String? = null,
    @Json(name = "created_at")
    val createdAt: OffsetDateTime? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eleven strings in constructor order and then createdAt. writeString accepts null,
     * so null fields come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
        parcel.writeString(securityQuestion)
        parcel.writeString(securityAnswer)
        parcel.writeString(ting)
        parcel.writeString(nickname)
        parcel.writeString(last_name)
        parcel.writeString(first_name)
        parcel.writeString(userTing)
        parcel.writeString(email)
        parcel.writeString(paymentType)
        parcel.writeString(internalStatus)
        // createdAt goes through Java serialization instead of a string, and the nullable cast on
        // read turns a written null back into null.
        parcel.writeSerializable(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<RecipientsItem> {
        override fun createFromParcel(parcel: Parcel): RecipientsItem {
            // Reads are positional: the fourth readString becomes ting because ting was the fourth
            // value written, so adding or moving a field needs the same change in writeToParcel.
            return RecipientsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as OffsetDateTime?
            )
        }

        override fun newArray(size: Int): Array<RecipientsItem?> {
            return arrayOfNulls(size)
        }
    }
}
