/*
 * Reducer for phone edits that stores the formatted number, resets isContinueClicked, and derives
 * the empty and full-length flags from the raw phone string.
 */
package com.jaltatix.core.viewmodel.login

internal class LoginViewModelUpdateUserCredentialPhone(
    private val phone: String,
    private val formattedPhoneNumber: String
) :
    (LoginViewModelState) -> LoginViewModelState {
    override fun invoke(state: LoginViewModelState): LoginViewModelState {
        val isPhoneNotEmpty = phone.isNotEmpty()
        // Only exactly 14 characters counts as full length, so 13 or 15 gives false.
        val isPhoneFullLength = phone.length == 14
        return state.copy(
            formattedPhoneNumber = formattedPhoneNumber,
            isContinueClicked = false,
            isPhoneTextNotEmpty = isPhoneNotEmpty,
            isPhoneTextFullLength = isPhoneFullLength
        )
    }

}
