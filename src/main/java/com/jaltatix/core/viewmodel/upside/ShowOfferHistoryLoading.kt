package com.jaltatix.core.viewmodel.upside

/**
 * Sets the same shared isAnimating flag as the other reducers.
 */
internal object ShowOfferHistoryLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = true,
    )
}
