/*
 * Stores the typed account detail and resets accountDetailFieldError to NO_ERROR on every edit, so
 * an earlier error is dropped once the input changes.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.utils.AccountDetailFieldError

class UpdateConfirmAccountDetailsInputUpdate(private val value: String) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        accountDetailInput = value,
        accountDetailFieldError = AccountDetailFieldError.NO_ERROR
    )
}
