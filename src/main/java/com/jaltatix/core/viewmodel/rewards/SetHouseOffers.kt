/*
 * A reducer object that holds an offers list and puts it into the state's houseOffers when
 * invoked.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.HouseOffersResponseData

internal class SetHouseOffers(val offersList: List<HouseOffersResponseData>) : (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState {
        // The list replaces any earlier offers; it is not merged.
        return state.copy(
            houseOffers = offersList
        )
    }
}
