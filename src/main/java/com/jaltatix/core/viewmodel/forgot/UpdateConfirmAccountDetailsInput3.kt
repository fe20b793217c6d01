/*
 * Reducer returning a copy of the view state with the entered BSB value stored and its field error
 * reset to none.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.utils.AccountDetailFieldError

internal class UpdateConfirmAccountDetailsInput3(
  private val value: String,
) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
  override fun invoke(state: ForgotPasswordViewState): ForgotPasswordViewState =
    state.copy(
      inputBsb = value,
      bsbError = AccountDetailFieldError.NO_ERROR,
    )
}
