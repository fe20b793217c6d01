/*
 * Two percentages, from auto_saving_percentage and percentage, plus the savings account info with
 * its own auto_savings_percent. All three may be null.
 */
package com.jaltatix.api.client.model.autosavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoSavingInfoResponseData(
    @Json(name = "auto_saving_percentage")
    val autoSavingPercentage: Double? = null,
    @Json(name = "percentage")
    val percentage: Double? = null,
    @Json(name = "savings_account_info")
    val savingsAccountInfo: SavingsAccountInfo? = null
): Parcelable
