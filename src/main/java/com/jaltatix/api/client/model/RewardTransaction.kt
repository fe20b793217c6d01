/*
 * Models one reward transaction that Moshi maps from snake_case JSON keys and that can travel
 * through an Android Parcel. writeToParcel flattens the fields in declaration order, and
 * Creator.createFromParcel rebuilds them by reading the same sequence back. The two must stay in
 * lockstep: adding, removing or reordering a field in only one of them shifts every later read.
 * The CREATOR field exposes that Creator to the Android framework.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
data class RewardTransaction(
  @Json(name = "id") val id: Long? = null,
  @Json(name = "reference") val reference: String? = null,
  @Json(name = "trans_ref") val transRef: String? = null,
  @Json(name = "reward_amount") val rewardAmount: Double? = null,
  @Json(name = "trans_amount") val transAmount: Double? = null,
  @Json(name = "total_amount") val totalAmount: Double? = null,
  @Json(name = "cashback_amount") val cashBackAmount: Double? = null,
  @Json(name = "partner_source") val partnerSource: String? = null,
  @Json(name = "trans_date") val transDate: OffsetDateTime? = null,
  @Json(name = "percentage") val percentage: Double? = null,
  @Json(name = "MCC") val MCC: String? = null,
  @Json(name = "posted_date") val postedDate: OffsetDateTime? = null,
  @Json(name = "merchant_name") val merchantName: String? = null,
  @Json(name = "merchant_city") val merchantCity: String? = null,
  @Json(name = "merchant_zip") val merchantZip: String? = null,
  @Json(name = "merchant_state") val merchantState: String? = null,
  @Json(name = "details") val details: String? = null,
  @Json(name = "category") val category: String? = null,
  @Json(name = "status") val status: String? = null,
  @Json(name = "icon") val icon: String? = null,
  @Json(name = "transaction_filter_type") val transactionFilterType: String? = null,
  @Json(name = "cashback_description") val cashbackDescription: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable numbers are written as a presence flag followed by the value
    parcel.writeInt(id.let { exist -> if (exist == null) 0 else 1 })
    // For example, id = 42 writes int 1 and then long 42, while a null id writes only int 0, so
    // the reader checks the flag before reading a long.
    id?.also { parcel.writeLong(it) }
    // Strings need no flag because writeString and readString carry null themselves.
    parcel.writeString(reference)
    parcel.writeString(transRef)
    parcel.writeInt(rewardAmount.let { exist -> if (exist == null) 0 else 1 })
    rewardAmount?.also { parcel.writeDouble(it) }
    parcel.writeInt(transAmount.let { exist -> if (exist == null) 0 else 1 })
    transAmount?.also { parcel.writeDouble(it) }
    parcel.writeInt(totalAmount.let { exist -> if (exist == null) 0 else 1 })
    totalAmount?.also { parcel.writeDouble(it) }
    parcel.writeInt(cashBackAmount.let { exist -> if (exist == null) 0 else 1 })
    cashBackAmount?.also { parcel.writeDouble(it) }
    parcel.writeString(partnerSource)
    // Dates go through Java serialization, and a null date is read back as null by
    // readSerializable.
    parcel.writeSerializable(transDate)
    parcel.writeInt(percentage.let { exist -> if (exist == null) 0 else 1 })
    percentage?.also { parcel.writeDouble(it) }
    parcel.writeString(MCC)
    parcel.writeSerializable(postedDate)
    parcel.writeString(merchantName)
    parcel.writeString(merchantCity)
    parcel.writeString(merchantZip)
    parcel.writeString(merchantState)
    parcel.writeString(details)
    parcel.writeString(category)
    parcel.writeString(status)
    parcel.writeString(icon)
    parcel.writeString(transactionFilterType)
    parcel.writeString(cashbackDescription)
  }

  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RewardTransaction> {
    /**
     * Arguments are positional, and each read consumes the next value in the order writeToParcel
     * emitted it. A flag of 0 yields null without consuming a value.
     */
    override fun createFromParcel(parcel: Parcel): RewardTransaction =
      RewardTransaction(
        parcel.readInt()
          .let { exist -> if (exist == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
          .let { exist -> if (exist == 0) null else parcel.readDouble() },
        parcel.readInt()
          .let { exist -> if (exist == 0) null else parcel.readDouble() },
        parcel.readInt()
          .let { exist -> if (exist == 0) null else parcel.readDouble() },
        parcel.readInt()
          .let { exist -> if (exist == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readSerializable() as OffsetDateTime?,
        parcel.readInt()
          .let { exist -> if (exist == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readSerializable() as OffsetDateTime?,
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

    /**
     * Returns an all-null array of the requested size for the framework to fill.
     */
    override fun newArray(size: Int): Array<RewardTransaction?> = arrayOfNulls(
      size
    )
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RewardTransaction> = Creator()
  }
}
