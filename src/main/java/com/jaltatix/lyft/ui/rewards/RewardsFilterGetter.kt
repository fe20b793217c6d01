/*
 * Exposes a property reference that reads rewardsFilter from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val rewardsFilterGetter = RewardsMapViewModelState::rewardsFilter
