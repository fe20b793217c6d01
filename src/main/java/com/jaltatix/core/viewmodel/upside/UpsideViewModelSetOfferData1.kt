package com.jaltatix.core.viewmodel.upside

/**
 * offerId and upsideOfferStatus are always replaced together in one copy.
 */
internal class UpsideViewModelSetOfferData1(private val status: com.jaltatix.core.viewmodel.upside.UpsideOfferStatus, private val offerId: String) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            offerId = offerId,

            upsideOfferStatus = status
        )
}
