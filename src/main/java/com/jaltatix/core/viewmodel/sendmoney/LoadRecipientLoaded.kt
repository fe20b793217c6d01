/*
 * Reducer built around one fetched recipient response: invoking it replaces the state's recipient
 * with response.data.recipient and leaves isLoading and every other flag unchanged.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.GetACHRecipientResponse

internal class LoadRecipientLoaded(private val response: GetACHRecipientResponse):(SendMoneyRecipientAddViewModelState) -> SendMoneyRecipientAddViewModelState{
    override fun invoke(state: SendMoneyRecipientAddViewModelState): SendMoneyRecipientAddViewModelState {
        return state.copy(
            recipient = response.data.recipient
        )
    }
}
