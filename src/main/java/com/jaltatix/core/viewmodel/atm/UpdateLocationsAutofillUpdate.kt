/*
 * Reducer that stores the autocomplete results as updatedList; toMutableList makes a new list, so
 * later changes to the input list do not reach the state.
 */
package com.jaltatix.core.viewmodel.atm

class UpdateLocationsAutofillUpdate(private val locations: List<AutocompleteResult>) : (AtmLocatorViewModelState) -> AtmLocatorViewModelState {
    override fun invoke(oldState: AtmLocatorViewModelState): AtmLocatorViewModelState =
        oldState.copy(
            updatedList = locations.toMutableList()
        )
}
