/*
 * Reducer built from a tokenization response body that copies the state and replaces only the
 * cardNumber inside octCardRequest, leaving the other request fields as they were.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.VGSResponseBody

internal class CallTokenizeOctCardSetCardNumber(private val body: VGSResponseBody) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    /**
     * When body.data is null, the safe call sets cardNumber to null, so any number stored earlier
     * is replaced.
     */
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState = state.copy(
        octCardRequest = state.octCardRequest.copy(
            cardNumber = body.data?.cardNumber
        )
    )
}
