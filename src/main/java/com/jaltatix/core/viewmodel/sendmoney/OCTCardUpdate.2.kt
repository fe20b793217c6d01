package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard

private class OCTCardUpdate(
    private val octCard: OCTCard?
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * A null card clears any previously selected card in state.
     */
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(card = octCard)
}
