/*
 * Asks the view model to load instant-transfer limits, always passing true as its argument.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class LoadOctTransferLimits(private val viewModel: SendMoneyLyftInstantTransferViewModel) : () -> Unit {
    override fun invoke() { viewModel.getOCTTransferLimits(true) }
}
