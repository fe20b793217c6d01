package com.jaltatix.core.viewmodel.upside

/**
 * Sets the single shared isAnimating flag, the same one every other Show/Hide reducer here toggles.
 */
internal object ShowCardPrimaryDetailsLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = true,
    )
}
