/*
 * Both mutators replace the stored card as a whole, one on the add-card state and one on the
 * instant-transfer state.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard

/**
 * State mutator that replaces the OCT card data value.
 */
internal class OctCardUpdate(
    private val octCard: OCTCard
) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(octCard = octCard)
    }
}

/**
 * Private to this file and takes a nullable card, so it can also clear the card.
 */
private class OCTCardUpdate(
    private val octCard: OCTCard?
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(octCard = octCard)
}
