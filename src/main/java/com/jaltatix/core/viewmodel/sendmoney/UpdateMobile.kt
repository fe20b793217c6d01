/*
 * Reducer that stores phoneNumber.apiPhoneNumberACH as the recipient's phoneNumber, so the state
 * keeps only that derived form, not the PhoneNumber object itself.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.model.PhoneNumber

internal class UpdateMobile(private val phoneNumber: PhoneNumber) : (SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            recipient = state.recipient.copy(
                phoneNumber = phoneNumber.apiPhoneNumberACH
            )
        )
    }
}
