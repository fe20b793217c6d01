/*
 * Returns a copy of the view state whose isSuggested flag is replaced by the given value.
 */
package com.jaltatix.core.viewmodel.settings

public data class UpdateIsSuggested(private val isSuggested: Boolean) : (ProfileAddressViewState) -> ProfileAddressViewState { override fun invoke(viewState: ProfileAddressViewState): ProfileAddressViewState = viewState.copy(isSuggested = isSuggested) }
