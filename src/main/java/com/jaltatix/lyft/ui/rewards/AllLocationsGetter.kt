/*
 * Exposes a property reference that reads allLocations from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val allLocationsGetter = RewardsMapViewModelState::allLocations
