/*
 * Reducer that marks the view state as logged out, keeping every other field.
 */
package com.jaltatix.core.viewmodel.more

//logout
internal object LogoutSetState : (SpendInsightsViewState) -> SpendInsightsViewState {
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(isLoggedOut = true)
}
