/*
 * Holds the details of one transaction, decoded by Moshi from the JSON keys named in each @Json
 * annotation, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and Creator.createFromParcel reads them back in that same
 * order, passing them by position to the primary constructor. The two sequences must stay exactly
 * aligned, or every later field is misread. Nullable numbers, the boolean, the id and the nested
 * bank info each write an int presence flag first, while strings and the date rely on the Parcel's
 * own null handling.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

/**
 * Every property has a default, so the constructor can be called without any of them. can_cancel
 * defaults to false rather than null.
 */
data class TransactionDetailResponseData (
    @Json(name = "id")
    val id : String? = null,
    @Json(name = "merchant_name")
    val merchantName : String? = null,
    @Json(name = "transaction_total")
    val transactionTotal : Double? = null,
    @Json(name = "cash_withdrawal")
    val cashWithdrawal : Double? = null,
    @Json(name = "purchase_amount")
    val purchaseAmount : Double? = null,
    @Json(name = "percentage")
    val percentage : Double? = null,
    @Json(name = "rewards_earned")
    val rewardsEarned : Double? = null,
    @Json(name = "posted_date")
    val postedDate: OffsetDateTime? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "pdf_link")
    val pdfLink: String? = null,
    @Json(name = "pdf_name")
    val pdfName: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "transfer_ting")
    val transfer_ting: String? = null,
    @Json(name = "ach_status")
    val achStatus: String? = null,
    @Json(name = "can_cancel")
    val can_cancel: Boolean? = false,
    @Json(name = "wise_transfer_db_id")
    val transferId: Long? = null,
    @Json(name = "confirmation_code")
    val confirmationCode: String? = null,
    @Json(name = "recipient_bank_info")
    val recipientBankInfo: RecipientBankInfo? = null,
    @Json(name = "card_network")
    val cardNetwork: String? = null,
    @Json(name = "last4")
    val last4: String? = null,
    @Json(name = "transfer_amount")
    val transferAmount: Double? = null,
    @Json(name = "transfer_fee")
    val transferFee: Double? = null,
): Parcelable {

    // @JvmField exposes CREATOR as a plain static field, the form the Android Parcelable machinery
    // looks up by name.
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailResponseData> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionDetailResponseData> {
        /**
         * Arguments are positional, so their order must match the constructor and writeToParcel.
         * For example, a null transactionTotal is written as 0 and read back as null without
         * consuming a double. A value of 12.5 is written as 1 followed by 12.5.
         */
        override fun createFromParcel(`in`: Parcel): TransactionDetailResponseData {
            return TransactionDetailResponseData(
                `in`.readString(),
                `in`.readString(),
                `in`.readInt().let { if(it==0) null else `in`.readDouble() },
                `in`.readInt().let { if(it==0) null else `in`.readDouble() },
                `in`.readInt().let { if(it==0) null else `in`.readDouble() },
                `in`.readInt().let { if(it==0) null else `in`.readDouble() },
                `in`.readInt().let { if(it==0) null else `in`.readDouble() },
                `in`.readSerializable() as OffsetDateTime?,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readInt().let { if(it==0) null else `in`.readInt() != 0 },
                `in`.readInt().let { if(it==0) null else `in`.readLong() },
                `in`.readString(),
                `in`.readInt().let { if(it==0) null else RecipientBankInfo.CREATOR.createFromParcel(`in`) },
                `in`.readString(),
                `in`.readString(),
                `in`.readInt().let { if(it==0) null else `in`.readDouble() },
                `in`.readInt().let { if(it==0) null else `in`.readDouble() }
            )
        }

        /**
         * Returns an array of nulls that the framework fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<TransactionDetailResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(merchantName)
        // The flag is needed because a primitive double cannot encode absence. The reader checks
        // it before deciding whether to read the value.
        if (transactionTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(transactionTotal)
        }
        if (cashWithdrawal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cashWithdrawal)
        }
        if (purchaseAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(purchaseAmount)
        }
        if (percentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(percentage)
        }
        if (rewardsEarned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rewardsEarned)
        }
        // OffsetDateTime is written with Java serialization, so the reading side casts
        // readSerializable back to it, and a null date round-trips as null.
        dest.writeSerializable(postedDate)
        dest.writeString(category)
        dest.writeString(status)
        dest.writeString(pdfLink)
        dest.writeString(pdfName)
        dest.writeString(description)
        dest.writeString(transfer_ting)
        dest.writeString(achStatus)
        // This boolean uses two ints: a presence flag, then 1 or 0 for the value. The reader turns
        // the second int into true only when it is nonzero.
        if (can_cancel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (can_cancel!!) 1 else 0)
        }
        // The transfer id follows the same flag pattern, with a long as the payload.
        if (transferId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(transferId)
        }
        dest.writeString(confirmationCode)
        // The nested object writes its own fields inline after the flag. RecipientBankInfo.CREATOR
        // must read exactly what its writeToParcel writes here.
        if (recipientBankInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recipientBankInfo.writeToParcel(dest, flags)
        }
        dest.writeString(cardNetwork)
        dest.writeString(last4)
        // These last two amounts are read last in createFromParcel, so new fields must be added
        // after them on both sides.
        if (transferAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(transferAmount)
        }
        if (transferFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(transferFee)
        }
    }

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

}
