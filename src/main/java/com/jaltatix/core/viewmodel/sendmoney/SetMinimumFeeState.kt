/*
 * Reducer built around a card-list response that copies the configured minimum fee into the
 * state's minFee. When the response gives no minimum fee, minFee becomes 0.0.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTGetAllCardResponse

internal class SetMinimumFeeState(private val response: OCTGetAllCardResponse) : ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState
    ) = state.copy(
        minFee = response.data.jaltatixConfig.minimumFee ?: 0.0
    )
}
