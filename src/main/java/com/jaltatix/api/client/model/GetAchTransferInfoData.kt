/*
 * Holds optional transfer types and limits from JSON and parcels them with integer flags so that
 * nulls survive the round trip. Each nullable value is preceded by 0 for null or 1 for present.
 * The list also carries its size, and each of its elements carries its own flag. createFromParcel
 * reads the same flags in the same order, so the two methods must change together.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetAchTransferInfoData(
    @Json(name = "transfer_types") val transferTypes: List<TransferTypesItem?>? = null,
    @Json(name = "limits") val limits: Limits? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout example: the list [A, null] with no limits writes 1, 2, 1, A's fields, 0, then 0
        // for limits.
        if (transferTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transferTypes.size)
            transferTypes.forEach { transferType ->
                if (transferType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    transferType.writeToParcel(parcel, flags)
                }
            }
        }
        if (limits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limits.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAchTransferInfoData> {
        override fun createFromParcel(parcel: Parcel): GetAchTransferInfoData {
            // Only 0 means null; any other value is treated as present, which matches the 1
            // written above.
            val transferTypesIsNull = parcel.readInt()
            val transferTypes =
                if (transferTypesIsNull == 0) {
                    null
                } else {
                    val transferTypeLength = parcel.readInt()
                    // The initial capacity comes from the parceled size, and elements are added in
                    // order, so null entries keep their positions.
                    val transferTypesList = ArrayList<TransferTypesItem?>(transferTypeLength)
                    (0 until transferTypeLength).forEach { _ ->
                        val transferType = parcel.readInt()
                        transferTypesList.add(
                            if (transferType == 0) {
                                null
                            } else {
                                TransferTypesItem.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                    transferTypesList
                }
            // This flag is read only after the whole list, because limits were written after it.
            val limitTypeIsNull = parcel.readInt()
            val limit =
                if (limitTypeIsNull == 0) {
                    null
                } else {
                    Limits.CREATOR.createFromParcel(parcel)
                }
            return GetAchTransferInfoData(transferTypes, limit)
        }

        override fun newArray(size: Int): Array<GetAchTransferInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
