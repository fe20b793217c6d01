/*
 * Sets octCardRequest.cardAlias to the given text through a nested copy, so the other request
 * fields and the outer state fields carry over.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal class CardAliasUpdate(private val value: String) : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            octCardRequest = updateState.octCardRequest.copy(
                cardAlias = value,
            ),
        )
    }
}
