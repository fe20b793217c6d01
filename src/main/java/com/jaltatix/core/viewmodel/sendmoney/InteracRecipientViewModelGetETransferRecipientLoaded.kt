/*
 * Reducer that sets isRecipientLoaded and stores the response's recipient, falling back to a
 * default RecipientsItem() when data or recipient is null; confirmEmail is prefilled from that
 * recipient's email, or an empty string when absent, and isLoading is left unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferRecipientInfoResponse
import com.jaltatix.api.client.model.RecipientsItem

internal class InteracRecipientViewModelGetETransferRecipientLoaded(
    val response: ETransferRecipientInfoResponse
) :
    (InteracRecipientViewModelState) -> InteracRecipientViewModelState {
    override fun invoke(state: InteracRecipientViewModelState): InteracRecipientViewModelState {
        return state.copy(
            isRecipientLoaded = true,
            recipient = response.data?.recipient ?: RecipientsItem(),
            confirmEmail = response.data?.recipient?.email ?: ""
        )
    }
}
