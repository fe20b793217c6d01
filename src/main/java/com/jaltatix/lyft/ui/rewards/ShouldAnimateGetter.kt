/*
 * Exposes a property reference that reads shouldAnimate from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val shouldAnimateGetter = RewardsMapViewModelState::shouldAnimate
