/*
 * Reducer that sets the onboarding popup wrapper; passing null clears any existing popup.
 */
package com.jaltatix.core.viewmodel.dashboard

internal class MenuViewModelOnGetNotificationPopupsSuccessful211(
    private val popupWrapper: PopupWrapper?,
) : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState) =
        state.copy(
            onboardingPopupWrapper = popupWrapper,
        )
}
