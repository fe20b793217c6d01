/*
 * Bundles the purses, goal info, payment card balance and transactions of one response; only
 * purses has no default and must always be given.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PursesResponseData(
    @Json(name = "purses")
    val purses: Array<Purse>,
    @Json(name = "goal_info")
    val goal_info: PurseGoalInfo? = null,
    @Json(name = "payment_card")
    val payment_card: PursePaymentCard? = null,
    @Json(name = "purse_transactions")
    val purse_transactions: List<PurseTransactions>? = null
): Parcelable
