package com.jaltatix.core.viewmodel.upside

class UpdateCurrentLocationStateLambda(private val isToCheckInOffer: Boolean) :
    (UpsideViewState) -> UpsideViewState {
    /**
     * Replaces only isToCheckInOffer; every other field of the state is kept.
     */
    override fun invoke(state: UpsideViewState): UpsideViewState =
        state.copy(isToCheckInOffer = isToCheckInOffer)
}
