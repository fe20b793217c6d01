/*
 * Private reducer that stores the given category tiles as perkTiles and reads the GAS and
 * EV_CHARGING button percentages out of them.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

private class PerksTilesForUpcStateUpdate(val tiles: List<UpsideCategory>?) :
    (RewardsTilesViewModelState) -> RewardsTilesViewModelState {
    override fun invoke(state: RewardsTilesViewModelState): RewardsTilesViewModelState =
        state.copy(
            perkTiles = tiles ?: listOf(),
            gasTilePercentage = tiles?.firstOrNull { tile -> tile.id == UpsideMerchantCategory.GAS }?.button?.percentage
                ?: "1",
            evTilePercentage = tiles?.firstOrNull { tile -> tile.id == UpsideMerchantCategory.EV_CHARGING }?.button?.percentage
                ?: "1",
        )
}
