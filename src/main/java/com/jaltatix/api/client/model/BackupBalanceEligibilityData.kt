/*
 * Wraps the backup balance eligibility object under the data key; Parcelize generates its parcel
 * code.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackupBalanceEligibilityData(
    @Json(name = "backup_balance_eligibility")
    val backupBalanceEligibility: BackupBalanceEligibility? = null
): Parcelable
