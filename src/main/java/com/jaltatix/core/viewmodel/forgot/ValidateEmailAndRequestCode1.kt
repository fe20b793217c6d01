/*
 * Stateless singleton reducer that hides the error by setting showError to false in the copy.
 */
package com.jaltatix.core.viewmodel.forgot

    internal object ValidateEmailAndRequestCode1 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
        override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
            state.copy(showError = false)
    }
