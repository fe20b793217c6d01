/*
 * Forwards a logout request to the view model when invoked.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class SendMoneyOctLogoutAction(
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : () -> Unit {
    override fun invoke() { viewModel.logout() }
}
