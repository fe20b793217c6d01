package com.jaltatix.core.viewmodel.upside

/**
 * Clears shared isAnimating even if another request is still running.
 */
internal object HideHelpTopicIdLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = false,
    )
}
