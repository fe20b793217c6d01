package com.jaltatix.core.viewmodel.upside

/**
 * Sets isAnimating true only; every other state field is kept.
 */
internal object UpsideViewModelLoadMerchantLocations1111 :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isAnimating = true
        )
}
