/*
 * Replaces merchantCategory with a non-null string, whereas SetRewardInfoState takes the category
 * from reward info.
 */
package com.jaltatix.core.viewmodel.rewards

/**
 * Update state with merchant category
 */
class UpdateMerchantCategoryState(
    private val category: String
) : (RewardsMapViewModelState) -> RewardsMapViewModelState {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(merchantCategory = category)
    }
}
