/*
 * Holds one offer-history record that Moshi decodes from JSON, with each property mapped by its
 * @Json key, and lets that record pass between Android components as a Parcelable. writeToParcel
 * writes the fields in constructor order. CREATOR.createFromParcel reads them back in that same
 * order and passes them by position to the constructor, so the two methods must always be changed
 * together. Nullable Doubles, the gas grade list and the convenience store are each preceded by an
 * int flag: 0 for null and 1 for present. Nested GasGradeOffer and ConvenienceStore values are
 * written inline by their own writeToParcel and read back by their own CREATOR.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.ConvenienceStore
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

/**
 * The three reward detail texts default to an empty string, not null, so a record built in code
 * without them parcels as empty text.
 */
data class UpsideOfferHistoryResponse(
    @Json(name = "address_line1") val addressLine: String,
    @Json(name = "city") val city: String,
    @Json(name = "discounted_fuel_price") val discountedFuelPrice: Double? = null,
    @Json(name = "duration_to_complete_purchase") val durationToCompletePurchase: Int,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "offer_accepted_expiry") val offerAcceptedExpiry: String? = null,
    @Json(name = "offer_category") val offerCategory: String,
    @Json(name = "offer_generated_expiry") val offerGeneratedExpiry: String? = null,
    @Json(name = "offer_status") val offerStatus: String,
    @Json(name = "offer_uuid") val offerUuid: String,
    @Json(name = "original_fuel_price") val originalFuelPrice: Double? = null,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "region") val region: String,
    @Json(name = "reward_detail_text_1") val rewardDetailText: String? = "",
    @Json(name = "reward_detail_text_2") val rewardDetailText2: String? = "",
    @Json(name = "reward_detail_text_3") val rewardDetailText3: String? = "",
    @Json(name = "discount") val discount: Double? = null,
    @Json(name = "merchant_name") val merchantName: String,
    @Json(name = "gas_grade_offer_list") val gasGradeOfferList: List<GasGradeOffer>? = null,
    @Json(name = "created_at") val createdAt: OffsetDateTime? = null,
    @Json(name = "badge") val badge: String? = null,
    @Json(name = "location_uuid") val locationId: String? = null,
    @Json(name = "cashback") var cashback: List<String>? = null,
    @Json(name = "boost_reward") var boostReward: List<String>? = null,
    @Json(name = "reward_detail_info") var rewardDetailInfo: String? = null,
    @Json(name = "convenience_store_discount") var convenienceStore: ConvenienceStore? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine)
        parcel.writeString(city)
        // Parcel has no nullable double writer, so a flag comes first. For example, a price of
        // 2.85 writes 1 and then 2.85, while null writes only 0.
        if (discountedFuelPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountedFuelPrice)
        }
        parcel.writeInt(durationToCompletePurchase)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // writeString accepts null, so nullable strings need no flag, and readString gives the
        // null back.
        parcel.writeString(offerAcceptedExpiry)
        parcel.writeString(offerCategory)
        parcel.writeString(offerGeneratedExpiry)
        parcel.writeString(offerStatus)
        parcel.writeString(offerUuid)
        if (originalFuelPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalFuelPrice)
        }
        parcel.writeString(postalCode)
        parcel.writeString(region)
        parcel.writeString(rewardDetailText)
        parcel.writeString(rewardDetailText2)
        parcel.writeString(rewardDetailText3)
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        parcel.writeString(merchantName)
        if (gasGradeOfferList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count goes before the elements so that the reader knows how many
            // GasGradeOffer entries to rebuild.
            parcel.writeInt(gasGradeOfferList.size)
            gasGradeOfferList.forEach { it.writeToParcel(parcel, flags) }
        }
        // OffsetDateTime is stored through Java serialization, and a null value is allowed. The
        // reader casts the result back to OffsetDateTime?.
        parcel.writeSerializable(createdAt)
        parcel.writeString(badge)
        parcel.writeString(locationId)
        // writeStringList handles a null list, and createStringArrayList returns null for it on
        // the read side.
        parcel.writeStringList(cashback)
        parcel.writeStringList(boostReward)
        parcel.writeString(rewardDetailInfo)
        if (convenienceStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // convenienceStore is a var, so Kotlin cannot smart-cast it after the null check,
            // which is why the safe call is needed.
            convenienceStore?.writeToParcel(parcel, flags)
        }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpsideOfferHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): UpsideOfferHistoryResponse {
            // Reads must match the write sequence one for one. The !! on the required strings only
            // holds because writeToParcel writes those properties from non-null values.
            return UpsideOfferHistoryResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The list is presized to the count that was written, so adding the entries
                    // does not grow it.
                    val gasGradeOfferList = ArrayList<GasGradeOffer>(size)
                    repeat(size) {
                        gasGradeOfferList.add(GasGradeOffer.CREATOR.createFromParcel(parcel))
                    }
                    gasGradeOfferList
                },
                parcel.readSerializable() as OffsetDateTime?,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // A flag of 1 means that ConvenienceStore's own parceled fields follow
                    // directly in the stream.
                    ConvenienceStore.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of nulls of the requested size; the Parcelable.Creator contract lets
         * Parcel fill in the entries afterwards.
         */
        override fun newArray(size: Int): Array<UpsideOfferHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
