package com.jaltatix.core.viewmodel.upside

/**
 * Sets the shared isAnimating flag used by every loading reducer here.
 */
internal object ShowHelpTopicIdLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = true,
    )
}
