/*
 * Reducer that replaces octCardErrorsMap with a new, empty mutable map, which drops every error
 * recorded so far.
 */
package com.jaltatix.core.viewmodel.sendmoney

internal object ClearOctCardErrorMessages : (SendMoneyAddOCTCardViewModelState) -> SendMoneyAddOCTCardViewModelState {
    override fun invoke(state: SendMoneyAddOCTCardViewModelState): SendMoneyAddOCTCardViewModelState {
        return state.copy(octCardErrorsMap = mutableMapOf())
    }
}
