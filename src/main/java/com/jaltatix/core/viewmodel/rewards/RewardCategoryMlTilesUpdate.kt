/*
 * Reducer that keeps, as mlTiles, only the response's category tiles whose button type is "ml"; a
 * null nested data level gives an empty list.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.upside.UpsidePerkTilesResponse

class RewardCategoryMlTilesUpdate(private val response: UpsidePerkTilesResponse) :
    (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState =
        state.copy(
            mlTiles = response.data?.data?.filter { it.button.type == "ml" }
                ?: listOf()
        )
}
