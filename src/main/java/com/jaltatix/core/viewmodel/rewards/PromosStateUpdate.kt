/*
 * Reducer holding a RewardInfo list that replaces the promos field of each state it is given,
 * without sorting.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardInfo

class PromosStateUpdate(private val rewardsInfoList: List<RewardInfo>) :
    (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState) =
        state.copy(
            promos = rewardsInfoList
        )
}
