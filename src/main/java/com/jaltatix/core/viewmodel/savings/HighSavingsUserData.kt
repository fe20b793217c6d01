/*
 * Account details held in the high-savings state; every field is nullable but has a non-null
 * default.
 */
package com.jaltatix.core.viewmodel.savings

data class HighSavingsUserData(
    val ting: String? = "",
    val percent: Double? = 0.0,
    val accountNumber: String? = "",
    val fullName: String? = "",

    val ytdEarnings: Double? = 0.0,

    val lifetimeInterest: Double? = 0.0,

    val limitCount: Int? = 5,
)
