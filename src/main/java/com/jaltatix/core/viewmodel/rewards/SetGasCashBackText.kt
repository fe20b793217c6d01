/*
 * Transform that stores only the text of the given GasCashBackInfo in gasCashBackTextInfo and
 * keeps nothing else from the info.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.contentful.GasCashBackInfo

class SetGasCashBackText(private val info: GasCashBackInfo): ((RewardsMapViewModelState) -> RewardsMapViewModelState) {
    override fun invoke(state: RewardsMapViewModelState): RewardsMapViewModelState {
        return state.copy(gasCashBackTextInfo = info.text)
    }
}
