/*
 * Describes one movement of money tied to a purse: amount, the account types at both ends, two
 * timestamps, texts and whether it has settled. The transfer type arrives as a raw string, and the
 * computed property turns it into a TransferType by comparing it with each constant's type().
 */
package com.jaltatix.api.client.model

import org.threeten.bp.OffsetDateTime
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * isSettled defaults to false when not given, and the two account types stay plain strings with no
 * mapping of their own.
 */
@Parcelize
data class PurseTransactions(
    @Json(name = "ting")
    val ting: String? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "to_account_type")
    val toAccountType: String? = null,
    @Json(name = "from_account_type")
    val fromAccountType: String? = null,
    @Json(name = "created_at")
    val createdAt: OffsetDateTime? = null,
    @Json(name = "trans_date")
    val trans_date: OffsetDateTime? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "confirmation")
    val confirmation: String? = null,
    @Json(name = "transfer_type")
    val transferType: String? = null,
    @Json(name = "is_settled")
    val isSettled: Boolean = false
): Parcelable {
    /** [transferType] as a [TransferType], null when it names none. */
    val transferTypeFromString: TransferType?
        get() = TransferType.entries.firstOrNull { it.type() == transferType }
}
