/*
 * Reducer that stores the raw popup JSON string in the menu state and leaves other fields as they
 * are.
 */
package com.jaltatix.core.viewmodel.dashboard

internal class MenuViewModelOnGetNotificationPopupsSuccessful1(
    private val popupJsonString: String,
) : (MenuViewState) -> MenuViewState {
    override fun invoke(state: MenuViewState) =
        state.copy(
            userNotificationPopUps = popupJsonString,
        )
}
