/*
 * A no-argument callback for the continue button that asks the view model to send the instant
 * transfer.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class ConfirmInstantTransferSendAction(
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendLyftInstantTransfer()
    }
}
