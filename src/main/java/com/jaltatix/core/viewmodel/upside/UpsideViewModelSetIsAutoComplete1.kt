package com.jaltatix.core.viewmodel.upside

/**
 * Sets isAutocomplete from the flag; all other state carries over.
 */
internal class UpsideViewModelSetIsAutoComplete1(private val autoComplete: Boolean) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isAutocomplete = autoComplete
        )
}
