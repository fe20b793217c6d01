package com.jaltatix.core.viewmodel.sendmoney

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The 24-hour and 30-day transfer limits: amount, what remains of it, whether the number of
 * transfers allowed is used up, and that number.
 */
@Parcelize
data class LimitDetails(
    val limit24hAmount: Double = 0.0,
    val limit24hAvailable: Double = 0.0,
    val limit30dAmount: Double = 0.0,
    val limit30dAvailable: Double = 0.0,
    val limitCountReachedFor24h: Boolean = false,
    val limitCountReachedFor30d: Boolean = false,
    val limit24hCount: Long = 0L,
    val limit30dCount: Long = 0L
) : Parcelable
