/*
 * Mirror of the rewards-tile update: a new EyebrowVisibilityModel shows search-this-area and hides
 * the rewards tile, replacing the previous model whole.
 */
package com.jaltatix.core.viewmodel.upside

internal object UpsideViewModelShowSearchThisArea1 :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            eyebrowSelectionModel = EyebrowVisibilityModel(
                showRewardsEyebrowTile = false,
                showSearchThisArea = true
            )
        )
}
