package com.jaltatix.core.viewmodel.upside

/**
 * Sets isAnimating true only; every other state field is kept.
 */
internal object UpsideViewModelUnClaimUpsideOffer11 :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isAnimating = true
        )
}
