/*
 * Result details of an alias update: two required strings, parcelled in declaration order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateOCTCardAliasResponseDetails(
    @Json(name = "recipient_card_ting") val recipientCardTing: String,
    @Json(name = "card_alias") val cardAlias: String,
) : Parcelable {

    /**
     * recipientCardTing is written first and read first, and createFromParcel applies !! to both,
     * so a null read at either position throws instead of building the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientCardTing)
        parcel.writeString(cardAlias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateOCTCardAliasResponseDetails> {
        override fun createFromParcel(parcel: Parcel): UpdateOCTCardAliasResponseDetails {
            return UpdateOCTCardAliasResponseDetails(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UpdateOCTCardAliasResponseDetails?> {
            return arrayOfNulls(size)
        }
    }
}
