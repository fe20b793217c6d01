/*
 * Holds the ATM location lookup result (a status, a message and a list of locations), mapped by
 * Moshi and also sent as a Parcelable. Status uses the same 0/1 presence flag and enum name as the
 * request. The list is written as a flag, a size, then each item's own writeToParcel output, and
 * it is read back through the item type's CREATOR.
 */
package com.jaltatix.api.client.model

import com.squareup.moshi.Json

data class CardlessCashDepositAtmLocationResponse(
  @Json(name = "status") val status: RequestStatus? = null,
  @Json(name = "message") val message: String? = null,
  @Json(name = "data") val data: List<CardlessCashDepositAtmLocation>? = null
) : android.os.Parcelable {
  
  companion object {
    @JvmField
    val CREATOR = object : android.os.Parcelable.Creator<CardlessCashDepositAtmLocationResponse> {
        override fun createFromParcel(parcel: android.os.Parcel) = CardlessCashDepositAtmLocationResponse(
            status = parcel.readInt().let { if (it == 0) null else RequestStatus.valueOf(parcel.readString()!!) },
            message = parcel.readString(),
            data = parcel.readInt().takeIf { it != 0 }?.let {
                // After a nonzero flag, the size says how many items follow. Flag 1 with size 2
                // reads two locations. An empty list (flag 1, size 0) returns as an empty list,
                // not null.
                val size = parcel.readInt()
                val list = ArrayList<CardlessCashDepositAtmLocation>(size)
                repeat(size) { list.add(CardlessCashDepositAtmLocation.CREATOR.createFromParcel(parcel)) }
                list
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<CardlessCashDepositAtmLocationResponse>(size)
    }
  }
  
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    status?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
    parcel.writeString(message)
    data?.let { 
        parcel.writeInt(1)
        parcel.writeInt(it.size)
        it.forEach { item -> item.writeToParcel(parcel, flags) }
    } ?: parcel.writeInt(0)
  }
  
}
