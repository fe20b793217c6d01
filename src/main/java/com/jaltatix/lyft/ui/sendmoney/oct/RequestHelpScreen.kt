/*
 * Passes a help topic id to the view model, which loads that help screen.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel

class RequestHelpScreen(private val viewModel: SendMoneyLyftInstantTransferViewModel) : (String) -> Unit {
    override fun invoke(helpTopicId: String) { viewModel.getHelpScreen(helpTopicId) }
}
