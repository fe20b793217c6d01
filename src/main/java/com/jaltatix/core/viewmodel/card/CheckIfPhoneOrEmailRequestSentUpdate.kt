/*
 * Marks the phone-or-email check request as in progress by copying the state with that flag set
 * true.
 */
package com.jaltatix.core.viewmodel.card

internal object CheckIfPhoneOrEmailRequestSentUpdate :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isCheckIfPhoneOrEmailRequestSendInProgress = true
        )
}
