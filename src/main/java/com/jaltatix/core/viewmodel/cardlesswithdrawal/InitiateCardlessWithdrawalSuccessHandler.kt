/*
 * Turns a successful cash code response into display-ready text and sends it to the view model as
 * one OnGetCashCodeSuccess event. Each field of the response data is read through a safe call, so
 * the event is still sent when the data is missing.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.core.custom.Constants
import com.jaltatix.core.ext.MoneyUtil

internal class InitiateCardlessWithdrawalSuccessHandler(private val viewModel: CardlessWithdrawalViewModel) :
    suspend (CardlessWithdrawalResponse) -> Unit {
    override suspend fun invoke(response: CardlessWithdrawalResponse) {
        // data can be null, so each read below falls back to an empty string or passes null on to
        // the formatter.
        val getCashCodeResponse = response.data
        viewModel.sendEvent(
            CardlessWithdrawalEvent.OnGetCashCodeSuccess(
                CardlessWithdrawalUIInfo(
                    referenceNumber = Constants.REFERENCE_NUMBER_REGEX.replace(
                        getCashCodeResponse?.referenceNumber ?: "",
                        "$1 $2 $3"
                    ),
                    transferTing = getCashCodeResponse?.transferTing ?: "",
                    cashCode = getCashCodeResponse?.cashCode ?: "",
                    expiryDate = viewModel.getDateToDisplay(getCashCodeResponse?.expires) + " ET",
                    amount = MoneyUtil.formatAmountNoCurrency(getCashCodeResponse?.amount),
                    fee = MoneyUtil.formatAmountNoCurrency(getCashCodeResponse?.fee),
                    total = MoneyUtil.formatAmountNoCurrency(getCashCodeResponse?.total)
                )
            )
        )
    }
}
