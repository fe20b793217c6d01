/*
 * Models a transaction decoded from JSON by Moshi, with wire names given by @Json, and copies it
 * by hand through an Android Parcel. writeToParcel and Creator.createFromParcel must visit the
 * fields in exactly the same order. Nullable numbers, booleans and nested objects are each
 * preceded by a 0/1 presence int. Grouped child transactions are written as a count followed by
 * each child, serialized recursively. Top-level extension functions classify a transaction by its
 * type id, reference type, tags or category, using the constants at the end of the file.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Locale
import com.jaltatix.api.client.model.receivemoney.IncomingETransferDetails
import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class Transaction(
    @Json(name="transaction_id") val transactionId: String? = null,
    @Json(name="transaction_type_id") val transactionTypeId: String? = null,
    @Json(name="trans_ref") val transRef: String? = null,
    @Json(name="reference") val reference: String? = null,
    @Json(name="transaction_date") val transactionDate: OffsetDateTime? = null,
    @Json(name="posted_date") val postedDate: OffsetDateTime? = null,
    @Json(name="business_date") val businessDate: String? = null,
    @Json(name="available_balance") val availableBalance: Double? = null,
    @Json(name="amount") val amount: Double? = null,
    @Json(name="currency_code") val currencyCode: String? = null,
    @Json(name="description") val description: String? = null,
    @Json(name="mcc") val mcc: String? = null,
    @Json(name="mcc_category") val mccCategory: String? = null,
    @Json(name="merchant_name") val merchantName: String? = null,
    @Json(name="details") val details: String? = null,
    @Json(name="status") var status: String? = null,
    @Json(name="category") val category: String? = null,
    @Json(name="merchant_city") val merchantCity: String? = null,
    @Json(name="merchant_state") var merchantState: String? = null,
    @Json(name="merchant_zip") val merchantZip: String? = null,
    @Json(name="isRewardable") val isRewardable: Boolean? = null,
    @Json(name="isPayout") val isPayout: Boolean? = null,
    @Json(name="tags") val tags: String? = null,
    @Json(name="transaction_token") val transactionToken: String? = null,
    @Json(name="txn_reference_id") val txnReferenceId: String? = null,
    @Json(name="txn_reference_type") val txnReferenceType: String? = null,
    @Json(name="txn_tracking_id") val txnTrackingId: String? = null,
    @Json(name="overdraft") val overdraft: OverdraftTransactionDetailData? = null,
    @Json(name="icon") val icon: String? = null,
    @Json(name="filter_category") val filterCategory: String? = null,
    @Json(name="info") val info: TransactionInfo? = null,
    @Json(name="transaction_filter_type") val transactionFilterType: String? = null,
    var uberGroupedTransactions: List<Transaction> = ArrayList(),
    var moveMoneyTransferDetails: MoveMoneyTransferDetails? = null,
    var incomingTransferDetails: IncomingETransferDetails? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 = null, 1 = present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing order is the parcel layout. Any field added, removed or moved here must be
        // mirrored at the same position in createFromParcel, or every later read is misaligned.
        dest.writeString(transactionId)
        dest.writeString(transactionTypeId)
        dest.writeString(transRef)
        dest.writeString(reference)
        // OffsetDateTime goes through Java serialization, and createFromParcel casts it back from
        // readSerializable.
        dest.writeSerializable(transactionDate)
        dest.writeSerializable(postedDate)
        dest.writeString(businessDate)
        if (availableBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(availableBalance)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(currencyCode)
        dest.writeString(description)
        dest.writeString(mcc)
        dest.writeString(mccCategory)
        dest.writeString(merchantName)
        dest.writeString(details)
        dest.writeString(status)
        dest.writeString(category)
        dest.writeString(merchantCity)
        dest.writeString(merchantState)
        dest.writeString(merchantZip)
        if (isRewardable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints. For example, false is written as 1 then 0, and the reader
            // turns that back into present and 0 != 0, which is false.
            dest.writeInt(if (isRewardable) 1 else 0)
        }
        if (isPayout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPayout) 1 else 0)
        }
        dest.writeString(tags)
        dest.writeString(transactionToken)
        dest.writeString(txnReferenceId)
        dest.writeString(txnReferenceType)
        dest.writeString(txnTrackingId)
        if (overdraft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields inline. Its creator must consume exactly
            // those values before the following icon string is read.
            overdraft.writeToParcel(dest, flags)
        }
        dest.writeString(icon)
        dest.writeString(filterCategory)
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
        dest.writeString(transactionFilterType)
        // With two grouped children this writes 2 and then each child's full layout, including
        // that child's own grouped list. An empty list writes only 0.
        dest.writeInt(uberGroupedTransactions.size)
        uberGroupedTransactions.forEach {
            it.writeToParcel(dest, flags)
        }
        if (this.moveMoneyTransferDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.moveMoneyTransferDetails?.writeToParcel(dest, flags)
        }
        if (this.incomingTransferDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.incomingTransferDetails?.writeToParcel(dest, flags)
        }
    }

    // Reads the values in the order writeToParcel wrote them.
    class Creator: Parcelable.Creator<Transaction> {
        override fun createFromParcel(source: Parcel): Transaction {
            // Arguments are positional, so their order must match the constructor's parameter
            // order as well as the write order.
            return Transaction(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as OffsetDateTime?,
                source.readSerializable() as OffsetDateTime?,
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else OverdraftTransactionDetailData.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else parcelableCreator<TransactionInfo>().createFromParcel(source),
                source.readString(),
                MutableList(source.readInt()) { CREATOR.createFromParcel(source) },
                if (source.readInt() == 0) null else MoveMoneyTransferDetails.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else IncomingETransferDetails.CREATOR.createFromParcel(source)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable machinery
    // looks for the creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = Creator()
    }
}

/**
 * Both the type id and the constants are lowercased with Locale.ROOT, so "wr" and "WR" both match.
 * A null type id yields false.
 */
fun Transaction.isCardlessWithdrawalTransaction() =
    transactionTypeId?.lowercase(Locale.ROOT)?.let {
        it == TRANS_TYPE_CARDLESS_WITHDRAWAL.lowercase(Locale.ROOT)
                || it == TRANS_TYPE_CARDLESS_WITHDRAWAL_REVERSAL.lowercase(Locale.ROOT)
    } ?: false

/**
 * The raw type id is compared to the lowercased constant, so only an exact match counts. A null id
 * yields false.
 */
fun Transaction.isCashDepositTransaction() = transactionTypeId?.let {
    it == TRANS_TYPE_CASH_DEPOSIT.lowercase(Locale.ROOT)
} ?: false

/**
 * Matches the reference type against the instant-transfer constant without regard to case. A null
 * reference type gives false.
 */
fun Transaction.isOctInstantTransferTransaction() = txnReferenceType?.lowercase(Locale.ROOT)
    ?.let {
        it == REFERENCE_TYPE_INSTANT_TRANSFER.lowercase(Locale.ROOT)
    } ?: false

fun Transaction.isRefundedTransfer(): Boolean {
    // Kotlin's lowercase() is locale-invariant. The tags string is then searched for either refund
    // tag as a substring; for example, "x,ach-credit-mq-transaction-type-id" returns true. Null
    // tags give false.
    return tags?.lowercase()
        ?.let { listOf(ACH_TRANSACTION_REFUNDED_TAG, OCT_CARD_TRANSACTION_REFUNDED_TAG).any(it::contains) } ?: false
}

fun Transaction.isAchOrOctTransaction(): Boolean {
    // Compares category exactly, with case, against the code of PaymentType.ACH and of
    // PaymentType.OCT, and returns true on the first match.
    return listOf(PaymentType.ACH, PaymentType.OCT).any { it.code == category }
}

const val TRANS_TYPE_CASH_DEPOSIT = "21"

const val TRANS_TYPE_CARDLESS_WITHDRAWAL = "WR"
const val TRANS_TYPE_CARDLESS_WITHDRAWAL_REVERSAL = "WT"

/**
 * Compared against a lowercased txnReferenceType, so this value must remain lowercase to ever
 * match.
 */
const val REFERENCE_TYPE_INSTANT_TRANSFER = "oct-withdrawal"
/**
 * The two refund tags are matched as substrings of lowercased tags. They are already lowercase,
 * and each must keep a form that cannot occur inside unrelated tag text.
 */
const val ACH_TRANSACTION_REFUNDED_TAG = "ach-credit-mq-transaction-type-id"
const val OCT_CARD_TRANSACTION_REFUNDED_TAG = "oct-withdrawal-reversal-mq-transaction-type-id"
