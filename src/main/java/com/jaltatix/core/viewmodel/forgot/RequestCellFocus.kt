/*
 * Copies the view state so focusCellIndex equals the cellIndex supplied at construction,
 * unchanged.
 */
package com.jaltatix.core.viewmodel.forgot

class RequestCellFocus(private val cellIndex: Int) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(focusCellIndex = cellIndex)
}
