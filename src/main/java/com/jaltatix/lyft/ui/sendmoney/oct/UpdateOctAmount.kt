/*
 * Forwards new amount text to the view model after clearing the amount error.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class UpdateOctAmount(private val viewModel: SendMoneyLyftInstantTransferViewModel) : (String) -> Unit {
    override fun invoke(amount: String) {
        // The error is cleared first, so an old message never sits beside a newly typed amount.
        viewModel.updateAmountErrorMessage("")
        viewModel.updateAmount(amount)
    }
}
