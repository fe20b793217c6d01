/*
 * Collector that takes each upstream Pair of tiles and reward response and stores the rank-sorted
 * reward mapping in the view model state. It then passes the tiles on or signals an empty promo,
 * sends a tile-loaded event and forwards the pair downstream unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.api.client.model.RewardInfoResponseData
import kotlinx.coroutines.flow.FlowCollector

class PromoMapCollector(
    private val downstream: FlowCollector<Any>,
    private val viewModel: RewardsTilesViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // unpack the pair
        val pair = value as Pair<*, *>
        // A value that is not a Pair with a RewardInfoResponseData second throws
        // ClassCastException before any state change or event.
        val data = pair.second as RewardInfoResponseData
        // copy the reward mapping sorted by rank
        val promos = arrayListOf<RewardInfo>()
        promos.addAll(data.rewardMapping.toList().sortedWith(compareBy { it.rank }))
        // put the promos in the state
        viewModel.setState {
                state ->
            state.copy(
                promos = promos
            )
        }
        // hand the tiles to the view model
        val tiles = pair.first as Collection<*>
        val rewards = tiles.toMutableList()

        if (rewards.isEmpty()) {
            viewModel.sendEvent(
                RewardsTilesEvent.EmptyPromo
            )
        } else
            viewModel.setRewardsData(rewards)

        viewModel.sendEvent(RewardsTilesEvent.TileLoaded(data.rewardTiles))
        downstream.emit(pair)
    }
}
