/*
 * Stateless singleton reducer that turns the progress loading flag off in the state copy.
 */
package com.jaltatix.core.viewmodel.forgot

internal object VerifyUserCardExists21 : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(progressLoading = false)
}
