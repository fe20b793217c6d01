/*
 * Stateless singleton reducer that shows the error by setting showError to true in the copy.
 */
package com.jaltatix.core.viewmodel.forgot

    internal object ValidateEmailAndRequestCode2 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
        override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
            state.copy(showError = true)
    }
