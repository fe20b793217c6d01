/*
 * Reducer storing how many recipients a list response holds, leaving all other state fields
 * unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferRecipientListResponse

internal class RecipientCountStateUpdate(
    private val response: ETransferRecipientListResponse
) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {
    /**
     * If either data or recipients is null, the count is zero.
     */
    override fun invoke(prevState: SendInteracTransferViewModelState): SendInteracTransferViewModelState =
        prevState.copy(recipientsCount = response.data?.recipients?.size ?: 0)
}
