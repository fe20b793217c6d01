/*
 * A one-argument callback that passes the clicked help topic id unchanged to the view model's
 * getHelpScreen.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class ConfirmInstantTransferHelpAction(
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : Function1<String, Unit> {
    override fun invoke(helpTopicId: String) {
       viewModel.getHelpScreen(helpTopicId)
    }
}
