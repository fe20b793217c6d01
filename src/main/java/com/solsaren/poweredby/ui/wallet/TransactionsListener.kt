package com.solsaren.poweredby.ui.wallet

import dosh.core.model.UrlAction
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericListener

/** What the wallet's rows tell the screen that shows them. */
interface TransactionsListener : GenericListener<TransactionItemWrapper> {
    fun onDeepLinkAction(action: UrlAction?)
    fun onDonationClicked()
    fun onTransferClicked()
}
