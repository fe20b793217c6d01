/*
 * Reducer that places the given AlertDialogModel into state, replacing any dialog already held
 * there.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.core.model.AlertDialogModel

class SetAlertDialogUpdate(val alertDialogModel: AlertDialogModel) : (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState = state.copy(alertDialog = this.alertDialogModel)
}
