package com.jaltatix.core.viewmodel.upside

/**
 * Clears isAnimating only; all other state fields carry over unchanged.
 */
internal object UpsideViewModelUnClaimUpsideOffer21 :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isAnimating = false
        )
}
