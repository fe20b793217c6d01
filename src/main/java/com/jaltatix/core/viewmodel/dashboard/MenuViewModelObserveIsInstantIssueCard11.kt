/*
 * Reducer that sets the loading flag to true and keeps other fields.
 */
package com.jaltatix.core.viewmodel.dashboard

internal object MenuViewModelObserveIsInstantIssueCard11 : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState) =
        state.copy(isLoading = true)
}
