/*
 * Reducer that copies the state with isLoggingOut true; none of the reducers here set it back to
 * false.
 */
package com.jaltatix.core.viewmodel.card

internal object LogoutStarted :
    (CardActivationManualInputViewModelState) -> CardActivationManualInputViewModelState {
    override fun invoke(s: CardActivationManualInputViewModelState) =
        s.copy(isLoggingOut = true)
}
