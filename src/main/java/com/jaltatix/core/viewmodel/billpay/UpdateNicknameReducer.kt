/*
 * Replaces the payee nickname in a state copy; unlike the other field updates, it leaves the
 * failed-validation set as it is.
 */
package com.jaltatix.core.viewmodel.billpay

internal class UpdateNicknameReducer(private val value: String) : (BillPayeeViewState) -> BillPayeeViewState {

    override fun invoke(state: BillPayeeViewState): BillPayeeViewState {
        val updatedBillPayee = state.billPayee.copy(nickname = value)
        return state.copy(
            billPayee = updatedBillPayee,
        )
    }
}
