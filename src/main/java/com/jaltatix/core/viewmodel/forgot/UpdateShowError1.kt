/*
 * Reducer that sets the showError flag in a copy of the state to the given toggle.
 */
package com.jaltatix.core.viewmodel.forgot

internal class UpdateShowError1(
  private val toggle: Boolean,
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(showError = toggle)
}
