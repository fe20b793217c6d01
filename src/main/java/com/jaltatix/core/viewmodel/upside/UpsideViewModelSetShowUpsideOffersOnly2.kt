/*
 * Sets showUpsideOffersOnly to the flag given at construction; the copy keeps all other state
 * fields.
 */
package com.jaltatix.core.viewmodel.upside

internal class UpsideViewModelSetShowUpsideOffersOnly2(private val showUpsideOffersOnly: Boolean) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            showUpsideOffersOnly = showUpsideOffersOnly
        )
}
