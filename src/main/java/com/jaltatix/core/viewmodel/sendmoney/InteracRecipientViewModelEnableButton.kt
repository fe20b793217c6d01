/*
 * Reducer that sets isButtonEnabled true only when areFieldsWithoutErrors is true and
 * viewModel.validateNonEmptyFields(values) also returns true; when the flag is false, the && skips
 * that call entirely.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class InteracRecipientViewModelEnableButton(
    val areFieldsWithoutErrors: Boolean,
    val viewModel: InteracRecipientViewModel,
    val values: List<String>
) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isButtonEnabled = (areFieldsWithoutErrors &&
                    viewModel.validateNonEmptyFields(values)),
        )
    }
}
