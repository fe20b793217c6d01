/*
 * A flow collector for lists of ATM locations. On each emission it reads the reward category from
 * the activity's Upside view state and the map's visible bounds, then asks the rewards view model
 * to reapply filtering and ordering.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel

import kotlinx.coroutines.flow.FlowCollector

class RewardsMapAtmLocationCollector(
    private val model: RewardsMapViewModel,
    private val activity: RewardsMapActivity
) : FlowCollector<List<AtmLocation>> {
    override suspend fun emit(response: List<AtmLocation>) {
        val category = activity.getCurrentState(activity.upsideViewModel).rewardCategory
        // The bounds are null while mGoogleMap is unset, and that null is passed on as is.
        val bounds = activity.mGoogleMap?.projection?.visibleRegion?.latLngBounds
        model.applyRewardFilterAndOrder(category, bounds)
    }
}
