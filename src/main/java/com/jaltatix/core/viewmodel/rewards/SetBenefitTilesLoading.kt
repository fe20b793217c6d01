package com.jaltatix.core.viewmodel.rewards

/**
 * Reducer that returns a copy of the state with isLoading set true.
 */
internal val SetBenefitTilesLoading = { state: RewardsTilesViewModelState ->
    state.copy(isLoading = true)
}
