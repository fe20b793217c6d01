/*
 * Acts as a state reducer: invoking it returns a copy of the given RewardsTilesViewModelState with
 * offerData replaced by the offer it holds.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.HouseOffersResponseData

internal class OfferDetailsBottomSheetState(
    private val offerData: HouseOffersResponseData
) : Function1<RewardsTilesViewModelState, RewardsTilesViewModelState> {
    override operator fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState {
        return state.copy(offerData = offerData)
    }
}
