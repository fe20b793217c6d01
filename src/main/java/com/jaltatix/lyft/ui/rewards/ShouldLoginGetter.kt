/*
 * Exposes a property reference that reads shouldLogin from a RewardsMapViewModelState.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModelState

val shouldLoginGetter = RewardsMapViewModelState::shouldLogin
