/*
 * Callback that asks the shared view model to log the user out.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

internal class AddOctCardLogout(private val viewModel: SendMoneyLyftInstantTransferViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.logout()
    }
}
