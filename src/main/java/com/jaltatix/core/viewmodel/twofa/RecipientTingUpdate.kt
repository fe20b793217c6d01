/*
 * Reducer that swaps in a new recipientTing, which may be null, and copies every other field of
 * the two-factor state.
 */
package com.jaltatix.core.viewmodel.twofa

internal class RecipientTingUpdate(
    private val recipientTing: String?
) : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: SendMoneyTwoFactorAuthenticationViewModelState,
    ) = state.copy(recipientTing = recipientTing)

}
