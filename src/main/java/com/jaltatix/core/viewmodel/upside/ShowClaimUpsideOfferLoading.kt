package com.jaltatix.core.viewmodel.upside

/**
 * Sets the shared isAnimating flag that other reducers also set and clear.
 */
internal object ShowClaimUpsideOfferLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = true,
    )
}
