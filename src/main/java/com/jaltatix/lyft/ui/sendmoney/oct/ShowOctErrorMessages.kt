/*
 * Turns amount and card error codes into localized text and pushes both strings to the view model.
 * The amount and card errors are handled one after the other. Each one is resolved on its own, so
 * one call can set, replace or clear both messages.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context

import com.jaltatix.core.viewmodel.sendmoney.InstantTransferAmountError
import com.jaltatix.core.viewmodel.sendmoney.InstantTransferCardError
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.lyft.R

class ShowOctErrorMessages(
    private val context: Context,
    private val viewModel: SendMoneyLyftInstantTransferViewModel
) : (InstantTransferAmountError?, InstantTransferCardError?) -> Unit {
    override fun invoke(amountError: InstantTransferAmountError?, cardError: InstantTransferCardError?) {
        // Each val is assigned once in every branch of its when, so neither can be left unset.
        val amountErrorMessage: String
        val cardErrorMessage: String

        when(amountError) {
            InstantTransferAmountError.AMOUNT_BELOW_LIMITS_ERROR -> {
                amountErrorMessage = context.getString(R.string.error_amount_amount_below_limits)
            }
            InstantTransferAmountError.AMOUNT_ABOVE_AVAILABLE_BALANCE_ERROR -> {
                amountErrorMessage = context.getString(R.string.error_amount_amount_above_available_balance)
            }
            InstantTransferAmountError.AMOUNT_ABOVE_LIMITS_ERROR -> {
                amountErrorMessage = context.getString(R.string.error_amount_amount_above_limits)
            }
            else -> {
                // A null or unlisted amount error gives an empty string, which clears any earlier
                // amount message.
                amountErrorMessage = ""
            }
        }

        // This runs on every call, even with no error, so stale text never stays.
        viewModel.updateAmountErrorMessage(amountErrorMessage)

        when(cardError) {
            InstantTransferCardError.NO_CARD_SELECTED_ERROR -> {
                cardErrorMessage = context.getString(R.string.no_payment_selected_message)
            }
            InstantTransferCardError.LYFT_DIRECT_CARD_SELECTED_ERROR -> {
                cardErrorMessage = context.getString(R.string.rebrand_lyft_error_select_payment_message)
            }
            else -> {
                // A null or unlisted card error clears the card message the same way.
                cardErrorMessage = ""
            }
        }
        // The card message is always updated after the amount message.
        viewModel.updateCardErrorMessage(cardErrorMessage)
    }
}
