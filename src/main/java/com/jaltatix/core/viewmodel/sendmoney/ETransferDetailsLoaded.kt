/*
 * Reducer that applies a fetched eTransfer info response by setting the fee, the canSend flag and
 * the active limits, and by recording any limits given for a newly added recipient.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferInfoResponse
import com.jaltatix.api.client.model.Limit

internal class ETransferDetailsLoaded(val response: ETransferInfoResponse, private val newRecipientLimit: List<Limit>?, private val originalLimits: List<Limit>)
    : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // A missing data, info or fee field gives a fee of 0.0.
        val fee = response.data?.info?.fee ?: 0.0
        // canSend is true only when the nested flag is exactly true, and any null along the path
        // gives false.
        val canSend = response.data?.info?.sendStatus?.canSend == true

        //overrides limits for a newly added recipient
        val limits = if (newRecipientLimit.isNullOrEmpty()) originalLimits else newRecipientLimit

        // newRecipientLimits keeps the raw argument. For example, an empty list is stored here
        // while limits falls back to originalLimits.
        return state.copy(fee = fee, canSend = canSend, limits = limits, newRecipientLimits = newRecipientLimit)
    }

}
