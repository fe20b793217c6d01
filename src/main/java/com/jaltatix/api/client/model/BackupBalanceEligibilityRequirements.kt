package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackupBalanceEligibility(
    @Json(name = "amount")
    val amount: Double? = null,
    @Json(name = "eligibility_requirements")
    val eligibilityRequirements: List<BackupBalanceEligibilityRequirements>? = null
): Parcelable

/** One requirement of a backup balance advance, by its code, and whether the user meets it. */
@Parcelize
data class BackupBalanceEligibilityRequirements(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "valid")
    val valid: Boolean? = null
): Parcelable
