package com.jaltatix.core.viewmodel.rewards

/**
 * A reducer object that keeps a text and, when invoked, returns the state copied with it as
 * savingsBanner.
 */
internal class SetSavingsBanner(val text: String) : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState {
        return state.copy(
            savingsBanner = text
        )
    }
}
