/*
 * Reducer that sets the loading flag to false and keeps other fields.
 */
package com.jaltatix.core.viewmodel.dashboard

internal object MenuViewModelGetAvibraBenefitInfo21 : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState) =
        state.copy(isLoading = false)
}
