/*
 * Pairs an untyped reward payload with the reward type that describes it.
 */
package com.jaltatix.lyft.ui.upside

/**
 * Because data is typed Any, readers must cast it based on type.
 */
data class UpsideRewardData(val data: Any, val type: UpsideLocationRewardType)
