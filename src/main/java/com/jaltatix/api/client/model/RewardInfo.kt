/*
 * Carries one reward entry that Moshi fills from JSON through the @Json names, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes every field in declaration
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. The nullable enum, nested Click, Boolean and Int fields are each preceded by a 0/1
 * presence flag. Nullable strings rely on Parcel's own null handling, and the two timestamps go
 * through Java serialization.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class RewardInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "MCC") val MCC: String,
    @Json(name = "category") val category: String,
    @Json(name = "percentage") val percentage: Double,
    @Json(name = "description_line_1") val descriptionLine1: String,
    @Json(name = "description_line_2") val descriptionLine2: String,
    @Json(name = "region") val region: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "created_at") val createdAt: OffsetDateTime? = null,
    @Json(name = "updated_at") val updatedAt: OffsetDateTime? = null,
    @Json(name = "reward_tier") val rewardTier: String? = null,
    @Json(name = "description_merchant_subtitle") val descriptionMerchantSubtitle: String? = null,
    @Json(name = "description_dashboard_title") val descriptionDashboardTitle: String? = null,
    @Json(name = "description_dashboard_subtitle") val descriptionDashboardSubtitle: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "click") val click: Click? = null,
    @Json(name = "isRotating") val isRotating: Boolean? = false,
    @Json(name = "rank") val rank: Int? = null

) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote, so a mismatch shifts every later read. The
     * !! on required strings throws if a null was written there. For flagged fields a leading 0
     * means null; otherwise the value follows, so a rank of 5 arrives as 1 then 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Channel.valueOf(parcel.readString()!!),
        parcel.readSerializable() as OffsetDateTime?,
        parcel.readSerializable() as OffsetDateTime?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Click.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(MCC)
        parcel.writeString(category)
        parcel.writeDouble(percentage)
        parcel.writeString(descriptionLine1)
        parcel.writeString(descriptionLine2)
        parcel.writeString(region)
        parcel.writeString(countryCode)

        // Channel is stored as its enum name after a flag of 1, and the read side rebuilds it with
        // valueOf, which throws if that name matches no constant.
        channel.let {
            if(it == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeString(channel!!.name)
            }
        }
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(rewardTier)
        parcel.writeString(descriptionMerchantSubtitle)
        parcel.writeString(descriptionDashboardTitle)
        parcel.writeString(descriptionDashboardSubtitle)
        parcel.writeString(icon)
        click.let { it ->
            if(it == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                // Click writes itself inline right after the flag, so Click.CREATOR on the read
                // side must consume exactly what this writes.
                it.writeToParcel(parcel, flags)
            }
        }
        isRotating.let {
            if(it == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                // A Boolean takes two ints: true is written as 1,1, false as 1,0, and null as a
                // single 0.
                parcel.writeInt(if(it) {1} else {0})
            }
        }
        rank.let {
            if(it == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeInt(rank!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up that static
     * field to rebuild single RewardInfo instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<RewardInfo> {
        override fun createFromParcel(parcel: Parcel): RewardInfo {
            return RewardInfo(parcel)
        }

        override fun newArray(size: Int): Array<RewardInfo?> {
            return arrayOfNulls(size)
        }
    }

}
