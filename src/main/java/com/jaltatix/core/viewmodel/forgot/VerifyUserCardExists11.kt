/*
 * Stateless singleton reducer that turns the progress loading flag on in the state copy.
 */
package com.jaltatix.core.viewmodel.forgot

internal object VerifyUserCardExists11 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(progressLoading = true)
}
