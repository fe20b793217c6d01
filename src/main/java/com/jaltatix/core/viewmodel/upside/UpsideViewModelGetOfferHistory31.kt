package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponseData

/**
 * Replaces offerHistory wholesale with the response's offers; isAnimating is left untouched.
 */
internal class UpsideViewModelGetOfferHistory31(private val offerHistoryResponse: UpsideOfferHistoryResponseData) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            offerHistory = offerHistoryResponse.data.offers
        )
}
