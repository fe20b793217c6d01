/*
 * Holds goal_balance, the purse goal amount, null when missing.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurseGoalInfo(
    @Json(name = "goal_balance")
    val goal_balance: Double? = null
): Parcelable
