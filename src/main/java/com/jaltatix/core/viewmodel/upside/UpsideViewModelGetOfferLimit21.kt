package com.jaltatix.core.viewmodel.upside

/**
 * Clears isLoading only; all other state fields carry over unchanged.
 */
internal object UpsideViewModelGetOfferLimit21 :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isLoading = false
        )
}
