/*
 * Recipient model with names, a phone number, an own-account flag and a nested ACHBankAccount,
 * decoded from JSON and made Parcelable by hand for passing between Android components. The Parcel
 * constructor has to read the fields in exactly the order writeToParcel writes them.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ACHRecipient(
    @Json(name = "ting") val ting: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "own_account") val ownAccount: Boolean? = null,
    @Json(name = "bank_account") val bankAccount: ACHBankAccount? = null
) : Parcelable {
    /**
     * Reads six strings, then the Boolean, then the flagged bank account.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        if (parcel.readInt() == 0) null else ACHBankAccount.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ting)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(nickname)
        parcel.writeString(displayName)
        parcel.writeString(phoneNumber)
        // writeValue and readValue keep a null Boolean as null instead of turning it into false.
        parcel.writeValue(ownAccount)
        // An int flag comes before the bank account: 0 means null, and 1 means the account's own
        // fields follow.
        if (bankAccount == null) parcel.writeInt(0) else { parcel.writeInt(1); bankAccount.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ACHRecipient> {
        override fun createFromParcel(parcel: Parcel): ACHRecipient = ACHRecipient(parcel)

        override fun newArray(size: Int): Array<ACHRecipient?> = arrayOfNulls(size)
    }
}
