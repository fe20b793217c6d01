package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpendInsightsCategoriesData(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "budget_amount")
    val budgetAmount: Double? = null,
    @Json(name = "monthly_average")
    val monthlyAverage: Double? = null
): Parcelable
