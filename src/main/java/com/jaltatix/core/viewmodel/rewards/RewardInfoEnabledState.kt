/*
 * Reducer that copies the state with isRewardInfoButtonEnabled set to true.
 */
package com.jaltatix.core.viewmodel.rewards

internal val RewardInfoEnabledState = { state: RewardsTilesViewModelState ->
    state.copy(isRewardInfoButtonEnabled = true)
}
