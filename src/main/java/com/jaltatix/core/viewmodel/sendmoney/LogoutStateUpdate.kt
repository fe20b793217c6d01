/*
 * A stateless singleton that sets shouldLogoutUser to true; applying it repeatedly gives the same
 * result, and nothing here sets it back.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object LogoutStateUpdate : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(
        updateState: SendMoneyAddOCTCardViewModelState,
    ): SendMoneyAddOCTCardViewModelState {
        return updateState.copy(
            shouldLogoutUser = true,
        )
    }
}
