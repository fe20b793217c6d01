/*
 * A budget amount for one spending category; the JSON key amount maps to budgetAmount.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Budgets(
    @Json(name = "amount")
    val budgetAmount: Double? = null,
    @Json(name = "category_id")
    val categoryId: Int? = null
): Parcelable
