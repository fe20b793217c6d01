/*
 * Writes the cashback string into gasCashBack as given, with no parsing or formatting; other
 * fields carry over.
 */
package com.jaltatix.core.viewmodel.upside

internal class UpsideViewModelSetGasCashBackValue1(private val cashback: String) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            gasCashBack = cashback
        )
}
