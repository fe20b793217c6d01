/*
 * Carries one Boolean flag that is true unless the constructor sets it.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Dashboard (

    val dashboardRewards_v2: Boolean = true

): Parcelable
