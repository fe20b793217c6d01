/*
 * Exposes a property reference that reads currentLatLng from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val currentLatLngGetter = RewardsMapViewModelState::currentLatLng
