/*
 * Reducer that removes any onboarding popup and keeps every other state field.
 */
package com.jaltatix.core.viewmodel.dashboard

internal object MenuViewModelClearPopup1 : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState) = state.copy(
        onboardingPopupWrapper = null,
    )
}
