/*
 * Reducer that puts the recipient from a recipient info response into the state's recipient field.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferRecipientInfoResponse

internal class ETransferRecipientLoaded(
    private val response: ETransferRecipientInfoResponse,
) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // If data or recipient is missing, the recipient becomes null, which clears any earlier
        // selection.
        val recipient = response.data?.recipient
        return state.copy(recipient = recipient)
    }

}
