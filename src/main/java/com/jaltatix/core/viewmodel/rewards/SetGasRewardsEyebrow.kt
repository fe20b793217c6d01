/*
 * Transform that stores the whole GasRewardsEyebrow object in gasRewardsEyebrow, unlike
 * SetGasCashBackText, which keeps only a text field.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.contentful.GasRewardsEyebrow

class SetGasRewardsEyebrow(private val eyebrow: GasRewardsEyebrow): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(gasRewardsEyebrow = eyebrow)
    }
}
