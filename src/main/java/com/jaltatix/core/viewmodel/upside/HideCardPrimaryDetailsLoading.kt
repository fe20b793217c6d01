package com.jaltatix.core.viewmodel.upside

/**
 * Clears the shared isAnimating flag, even if another request set it.
 */
internal object HideCardPrimaryDetailsLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = false,
    )
}
