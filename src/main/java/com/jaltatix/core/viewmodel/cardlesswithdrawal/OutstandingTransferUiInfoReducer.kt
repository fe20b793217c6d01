/*
 * Turns a cardless-withdrawal response into display strings and marks an outstanding transfer as
 * found. Missing fields become empty strings or false, so a response with no data still sets
 * isOutstandingTransferFound to true.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.CardlessWithdrawalResponse
import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.core.custom.Constants
import com.jaltatix.core.ext.MoneyUtil

internal class OutstandingTransferUiInfoReducer(
    private val response: CardlessWithdrawalResponse,
    private val viewModel: CardlessWithdrawalViewModel,
) : (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    /**
     * The amount is truncated by toInt, so 60.75 shows as 60, but the total adds the fee to the
     * untruncated amount: 60.75 plus 2.5 gives 63.25 before formatting. A null fee counts as 0.0
     * in the total, and a null amount makes the total null. The reference number keeps its text
     * unchanged if the regex finds no match.
     */
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
        state.copy(
            outstandingTransferUiInfo =
                CardlessWithdrawalUIInfo(
                    Constants.REFERENCE_NUMBER_REGEX.replace(
                        response.data?.referenceNumber ?: "",
                        "$1 $2 $3",
                    ),
                    response.data?.transferTing ?: "",
                    response.data?.cashCode ?: "",
                    viewModel.getDateToDisplay(response.data?.expires) +
                        " ET",
                    response.data?.amount?.toInt()?.toString() ?: "",
                    MoneyUtil.formatAmountNoCurrency(response.data?.fee),
                    MoneyUtil.formatAmountNoCurrency(
                        response.data?.amount?.plus(
                            response.data?.fee ?: 0.0,
                        ),
                    ),
                    response.data?.isCancellable ?: false,
                ),
            isOutstandingTransferFound = true,
        )
}
