/*
 * Carries one money-transfer recipient record as seventeen nullable strings, which Moshi fills
 * from the JSON keys named in the @Json annotations and which an Android Parcel carries between
 * components. writeToParcel writes every field with writeString in declaration order, and
 * createFromParcel reads them back by position with readString. Nothing in the parcel names a
 * field, so the write sequence and the constructor argument order must match one for one.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MoneyTransferRecipientDataItem(
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "bank_number") val bankNumber: String? = null,
    @Json(name = "account_type") val accountType: String? = null,
    @Json(name = "recipient_ting") val recipientTing: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "routing_number") val routingNumber: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "transit") val transit: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "user_ting") val userTing: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "curp") val curp: String? = null,
    @Json(name = "status") val status: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MoneyTransferRecipientDataItem> {
        override fun createFromParcel(parcel: Parcel): MoneyTransferRecipientDataItem {
            // Arguments are positional: the first readString becomes accountNumber and the
            // seventeenth becomes status. Reordering a constructor parameter without also
            // reordering writeToParcel silently swaps values, for example firstName and lastName.
            return MoneyTransferRecipientDataItem(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoneyTransferRecipientDataItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field is written as null and readString returns null for it, so absent values
        // survive a round trip rather than turning into empty strings.
        out.writeString(accountNumber)
        out.writeString(bankNumber)
        out.writeString(accountType)
        out.writeString(recipientTing)
        out.writeString(lastName)
        out.writeString(createdAt)
        out.writeString(routingNumber)
        out.writeString(updatedAt)
        out.writeString(phone)
        out.writeString(transit)
        out.writeString(nickname)
        out.writeString(bankName)
        out.writeString(firstName)
        out.writeString(userTing)
        out.writeString(email)
        out.writeString(curp)
        out.writeString(status)
    }
}
