/*
 * Exposes a property reference that reads currentLocations from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val currentLocationsGetter = RewardsMapViewModelState::currentLocations
