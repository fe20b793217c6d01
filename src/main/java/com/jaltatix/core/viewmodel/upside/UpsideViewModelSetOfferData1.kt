package com.jaltatix.core.viewmodel.upside

/**
 * selectedOfferId and selectedOfferStatus are always replaced together in one copy.
 */
internal class UpsideViewModelSetOfferData1(private val status: com.jaltatix.core.viewmodel.upside.UpsideOfferStatus, private val offerId: String) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            selectedOfferId = offerId,

            selectedOfferStatus = status
        )
}
