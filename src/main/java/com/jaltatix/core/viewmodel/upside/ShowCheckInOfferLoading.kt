package com.jaltatix.core.viewmodel.upside

/**
 * Uses the same isAnimating flag as the card-details and claim loading reducers.
 */
internal object ShowCheckInOfferLoading : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        isAnimating = true,
    )
}
