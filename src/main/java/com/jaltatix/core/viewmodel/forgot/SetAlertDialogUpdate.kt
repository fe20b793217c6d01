/*
 * Puts the given AlertDialogModel into the view state, replacing any dialog model already held
 * there.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.model.AlertDialogModel

internal class SetAlertDialogUpdate(private val value: AlertDialogModel) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        alertDialogModel = value
    )
}
