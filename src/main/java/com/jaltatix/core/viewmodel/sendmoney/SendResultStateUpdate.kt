/*
 * Reducer that stores the data of a money-transfer response as transferData, leaving other fields
 * unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferMoneyResponse

internal class SendResultStateUpdate(
    private val response: ETransferMoneyResponse
) : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {
    /**
     * Any previous transferData is replaced whole, not merged.
     */
    override fun invoke(prevState: SendInteracTransferViewModelState): SendInteracTransferViewModelState =
        prevState.copy(transferData = response.data)
}
