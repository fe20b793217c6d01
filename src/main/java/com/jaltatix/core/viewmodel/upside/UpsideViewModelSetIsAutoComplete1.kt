package com.jaltatix.core.viewmodel.upside

/**
 * Sets isAutoComplete from the flag; all other state carries over.
 */
internal class UpsideViewModelSetIsAutoComplete1(private val autoComplete: Boolean) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isAutoComplete = autoComplete
        )
}
