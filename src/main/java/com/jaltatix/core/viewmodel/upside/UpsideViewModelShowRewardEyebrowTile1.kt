/*
 * Swaps in a new EyebrowVisibilityModel that shows the rewards tile and hides search-this-area, so
 * this update never leaves both shown.
 */
package com.jaltatix.core.viewmodel.upside

internal object UpsideViewModelShowRewardEyebrowTile1 : (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            eyebrowSelectionModel = EyebrowVisibilityModel(
                showRewardsEyebrowTile = true,
                showSearchThisArea = false
            )
        )
}
