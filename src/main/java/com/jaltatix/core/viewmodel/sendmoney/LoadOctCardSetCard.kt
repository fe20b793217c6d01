/*
 * Reducer built from a fetched card response that stores response.data as the state's octCard,
 * replacing whatever card the state held before.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.GetOCTCardResponse

internal class LoadOctCardSetCard(private val response: GetOCTCardResponse) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState = state.copy(
        octCard = response.data
    )
}
