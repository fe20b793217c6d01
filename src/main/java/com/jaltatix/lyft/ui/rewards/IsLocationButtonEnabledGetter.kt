/*
 * Exposes a property reference that reads isLocationButtonEnabled from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val isLocationButtonEnabledGetter = RewardsMapViewModelState::isLocationButtonEnabled
