/*
 * A reducer object that keeps one InfoBadge and, when invoked, returns the state copied with that
 * badge.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.contentful.InfoBadge

internal class SetInfoBadge(val badge: InfoBadge) : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState {
        return state.copy(
            infoBadge = badge
        )
    }
}
