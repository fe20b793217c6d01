/*
 * Reducer that takes the previous view state and returns a copy with the typed account number
 * stored and its field error reset.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.utils.AccountDetailFieldError

internal class UpdateConfirmAccountDetailsInput2(
  private val value: String,
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(
      inputAccountNumber = value,
      accountNumberError = AccountDetailFieldError.NO_ERROR,
    )
}
