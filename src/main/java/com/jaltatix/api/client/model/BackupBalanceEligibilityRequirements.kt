package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackupBalanceEligibilityRequirements(
    @Json(name = "eligible_amount")
    val eligibleAmount: Double? = null,
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "is_eligible")
    val isEligible: Boolean? = null
): Parcelable
