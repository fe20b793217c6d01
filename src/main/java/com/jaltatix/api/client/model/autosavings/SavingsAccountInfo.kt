/*
 * Carries only auto_savings_percent, as a Double that is null when absent.
 */
package com.jaltatix.api.client.model.autosavings

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsAccountInfo(
    @Json(name = "auto_savings_percent")
    val autoSavingsPercent: Double? = null
): Parcelable
