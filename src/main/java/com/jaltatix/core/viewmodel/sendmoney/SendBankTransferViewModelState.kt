/*
 * Holds the bank transfer form: the balance and limits shown, the chosen recipient, the entered
 * amount with its error text, whether Transfer is enabled, and the transfer response.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.Limits
import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.api.client.model.TransferMoneyResponseData
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * By default the balance is zero, there are no limits or recipient, amountError is blank, the
 * button is off and sendMoneySuccessTransfer is null.
 */
data class SendBankTransferViewModelState(
    val isLoading: Boolean = false,
    val hasDisplayedBankTransferDisclaimer: Boolean = false,
    val balanceAmount: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val limits: Limits? = null,
    val totalSendMoneyTransferRecipients: Int = 0,
    val recipient: MoneyTransferRecipientDataItem? = null,
    val amount: Double = 0.0,
    val amountError: String = "",
    val transferButtonEnabled: Boolean = false,
    val sendMoneySuccessTransfer: TransferMoneyResponseData? = null,
) : MviBaseViewState
