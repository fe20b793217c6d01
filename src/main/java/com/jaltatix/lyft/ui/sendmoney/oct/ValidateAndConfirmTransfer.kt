/*
 * Asks the view model to validate the transfer and go to confirmation.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class ValidateAndConfirmTransfer(private val viewModel: SendMoneyLyftInstantTransferViewModel) : () -> Unit {
    override fun invoke() { viewModel.validateAndGoToConfirmInstantTransfer() }
}
