/*
 * Immutable set of reward list filter toggles, all off by default.
 */
package com.jaltatix.core.viewmodel.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code so filters can be passed in Bundles.
 */
@Parcelize
data class RewardsFilter(
    val orderByNearestLocation: Boolean = false,
    val filterByUpsideLocations: Boolean = false,
    val filterByCashback: Boolean = false,
    val filterByConvenienceStore: Boolean = false,
) : Parcelable
