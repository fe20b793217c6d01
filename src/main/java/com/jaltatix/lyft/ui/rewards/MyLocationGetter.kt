/*
 * Exposes a property reference that reads myLocation from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val myLocationGetter = RewardsMapViewModelState::myLocation
