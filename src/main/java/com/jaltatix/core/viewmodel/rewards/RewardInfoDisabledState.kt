/*
 * Reducer that copies the state with isRewardInfoButtonEnabled set to false.
 */
package com.jaltatix.core.viewmodel.rewards

internal val RewardInfoDisabledState = { state: RewardsTilesViewModelState ->
    state.copy(isRewardInfoButtonEnabled = false)
}
