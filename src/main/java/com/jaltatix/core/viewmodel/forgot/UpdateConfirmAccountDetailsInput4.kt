/*
 * Reducer returning a copy of the view state with the entered bank number stored and its field
 * error reset to none.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.utils.AccountDetailFieldError

internal class UpdateConfirmAccountDetailsInput4(
  private val value: String,
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(
      inputBankNumber = value,
      bankNumberError = AccountDetailFieldError.NO_ERROR,
    )
}
