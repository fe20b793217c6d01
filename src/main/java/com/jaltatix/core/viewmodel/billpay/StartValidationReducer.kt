/*
 * Returns a state copy with the validating flag set, leaving every other field unchanged.
 */
package com.jaltatix.core.viewmodel.billpay

internal object StartValidationReducer : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        return state.copy(
            isValidatingFields = true,
        )
    }
}
