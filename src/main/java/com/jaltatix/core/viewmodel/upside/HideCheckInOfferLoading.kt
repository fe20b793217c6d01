package com.jaltatix.core.viewmodel.upside

/**
 * Clears shared isAnimating, so loading shown by any other flow ends too.
 */
internal object HideCheckInOfferLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = false,
    )
}
