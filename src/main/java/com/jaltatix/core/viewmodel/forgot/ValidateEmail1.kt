/*
 * Reducer storing the email input and its validity flag; showError becomes true exactly when the
 * email is invalid.
 */
package com.jaltatix.core.viewmodel.forgot

internal class ValidateEmail1(
  private val isValidEmail: Boolean,
  private val value: String,
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(isValidEmail = isValidEmail, inputEmail = value, showError = !isValidEmail)
}
