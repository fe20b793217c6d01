/*
 * Groups the settings for each app area into one Parcelable; every area defaults to null, so
 * callers can set just some of them.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesEnabled(
    val cardManagement: CardManagement? = null,
    val transactions: Transactions? = null,
    val moveMoney: MoveMoney? = null,
    val dashboard: Dashboard? = null,
    val others: Others? = null
) : Parcelable
