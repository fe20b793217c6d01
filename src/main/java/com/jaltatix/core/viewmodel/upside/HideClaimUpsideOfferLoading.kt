package com.jaltatix.core.viewmodel.upside

/**
 * Clears shared isAnimating regardless of which flow set it.
 */
internal object HideClaimUpsideOfferLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = false,
    )
}
