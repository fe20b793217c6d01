package com.jaltatix.core.viewmodel.upside

/**
 * Clears shared isAnimating, ending any other flow's loading state too.
 */
internal object HideClaimUpsideOfferWithOfferResponseLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = false,
    )
}
