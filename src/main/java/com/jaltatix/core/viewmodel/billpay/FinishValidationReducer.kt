/*
 * Returns a state copy with the validating flag cleared, leaving every other field unchanged.
 */
package com.jaltatix.core.viewmodel.billpay

internal object FinishValidationReducer : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        return state.copy(
            isValidatingFields = false,
        )
    }
}
