/*
 * Reducer built around a card-list response that replaces the state's recipientCards with the
 * response's list as a whole. No merging with earlier cards takes place.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTGetAllCardResponse

internal class SetRecipientCardsState(private val response: OCTGetAllCardResponse) : ((SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState) {
    override fun invoke(
        state: SendMoneyLyftInstantTransferViewModelState
    ) = state.copy(
        recipientCards = response.data.recipientCards
    )
}
