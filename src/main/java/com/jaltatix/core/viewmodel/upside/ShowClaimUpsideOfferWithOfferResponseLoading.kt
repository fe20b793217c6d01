package com.jaltatix.core.viewmodel.upside

/**
 * Same shared isAnimating flag as the plain claim reducer.
 */
internal object ShowClaimUpsideOfferWithOfferResponseLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = true,
    )
}
