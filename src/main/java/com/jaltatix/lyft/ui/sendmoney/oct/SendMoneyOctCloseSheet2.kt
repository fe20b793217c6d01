/*
 * Acts as a callable that only closes the instant transfer bottom sheet through the view model;
 * invoke simply delegates to closeSheet.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class SendMoneyOctCloseSheet2(
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : () -> Unit {
    override fun invoke() {
        closeSheet()
    }

    fun closeSheet() {
        viewModel.closeBottomSheet()
    }
}
