/*
 * Holds one reward offer, read from JSON through the Moshi names on each property, and flattens it
 * into an Android Parcel so it can pass between components. writeToParcel emits the properties in
 * constructor order, and Creator.createFromParcel reads them back in that same order straight into
 * the constructor, so the two sequences must stay aligned. Nullable numbers, the offer list and
 * the store object each carry a leading int presence flag, while strings are written directly.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.upside.GasGradeOffer
import com.squareup.moshi.Json

data class UpsideReward(
    @Json(name = "offer_id")
    var offerId: String? = null,
    @Json(name = "reward_detail_text_1")
    var rewardDetailText1: String? = null,
    @Json(name = "reward_detail_text_2")
    var rewardDetailText2: String? = null,
    @Json(name = "reward_detail_text_3")
    var rewardDetailText3: String? = null,
    @Json(name = "original_fuel_price")
    var originalFuelPrice: Double? = null,
    @Json(name = "discounted_fuel_price")
    var discountedFuelPrice: Double? = null,
    @Json(name = "discount")
    var discount: Double? = null,
    @Json(name = "isClaimed")
    var isClaimed: Boolean = false,
    @Json(name = "category")
    val category: String? = "",
    @Json(name = "gas_grade")
    val gasGrade: String? = "",
    @Json(name = "offer_status")
    var offerStatus: String? = "",
    @Json(name = "gas_grade_offer_list")
    val gasGradeOfferList: List<GasGradeOffer>? = null,
    @Json(name = "location_id")
    var locationId: String? = null,
    @Json(name = "convenience_store_discount")
    var convenienceStore: ConvenienceStore? = null,
    @Json(name = "reward_detail_info")
    var rewardDetailInfo: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(rewardDetailText1)
        parcel.writeString(rewardDetailText2)
        parcel.writeString(rewardDetailText3)
        // A null price writes only the flag 0; a price of 3.49 writes 1 then 3.49, and the reader
        // reads the int and then reads a double only when that int is nonzero.
        if (originalFuelPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalFuelPrice!!)
        }
        if (discountedFuelPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountedFuelPrice!!)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount!!)
        }
        // The boolean travels as an int and is read back as true for any nonzero value.
        parcel.writeInt(if (isClaimed) 1 else 0)
        parcel.writeString(category)
        parcel.writeString(gasGrade)
        parcel.writeString(offerStatus)
        if (gasGradeOfferList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader can size its list and know how
            // many GasGradeOffer records to read; each element writes itself with the same flags.
            parcel.writeInt(gasGradeOfferList.size)
            gasGradeOfferList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(locationId)
        if (convenienceStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The store writes its own fields, and ConvenienceStore.CREATOR must consume exactly
            // those values before rewardDetailInfo is read.
            convenienceStore!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(rewardDetailInfo)
    }

    /**
     * Zero means no contents need special handling, such as file descriptors.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UpsideReward> {
        /**
         * Each argument reads one value in turn, so the argument order here is also the wire
         * format; adding a property means adding a write and a read at the same position.
         */
        override fun createFromParcel(parcel: Parcel): UpsideReward = UpsideReward(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                ArrayList<GasGradeOffer>(listSize).apply {
                    repeat(listSize) {
                        add(GasGradeOffer.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else ConvenienceStore.CREATOR.createFromParcel(parcel),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UpsideReward?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for the creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UpsideReward> = Creator()
    }

}
