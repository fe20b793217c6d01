/*
 * Fills a send-money confirmation screen's state from a SendMoneyOCTConfirmation. The data comes
 * in through updateSendMoneyConfirmationData, which formats the money and date fields and passes
 * each value to a small setter. Each setter makes one updateState call that copies the state with
 * a single field replaced.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.utils.SendMoneyOCTConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch

class SendMoneyOCTConfirmationViewModel :
    MviBaseViewModel<SendMoneyOCTConfirmationViewModelState,
        SendMoneyOCTConfirmationEvent>(SendMoneyOCTConfirmationViewModelState()) {

    internal fun updateAmount(amount: String) {
        updateState { copy(amount = amount) }
    }

    internal fun updateFee(fee: String) {
        updateState { copy(fee = fee) }
    }

    internal fun updateConfirmationNumber(confirmationNumber: String) {
        updateState { copy(confirmationNumber = confirmationNumber) }
    }

    internal fun updateTo(to: String) {
        updateState { copy(to = to) }
    }

    internal fun updateDate(date: String) {
        updateState { copy(date = date) }
    }

    /**
     * Returns the launched Job. A null confirmation changes nothing, and a null field leaves the
     * state's earlier value in place instead of clearing it.
     */
    fun updateSendMoneyConfirmationData(confirmation: SendMoneyOCTConfirmation?) = viewModelScope
        .launch {
            confirmation?.let {
                // Amount and fee go through MoneyUtil.formatAmountNoCurrency before being stored.
                // The confirmation number and recipient are stored as received.
                confirmation.amount?.let { amount ->
                    updateAmount(MoneyUtil.formatAmountNoCurrency(amount))
                }
                confirmation.fee?.let {
                        fee ->
                    updateFee(MoneyUtil.formatAmountNoCurrency(fee))
                }
                confirmation.confirmationNumber?.let { confirmationNumber ->
                    updateConfirmationNumber(confirmationNumber)
                }
                // The date is stored only after TimeUtils.toMediumDisplayDate converts it for
                // display.
                confirmation.date?.let { date ->
                    updateDate(TimeUtils.toMediumDisplayDate(date))
                }
                confirmation.to?.let { to ->
                    updateTo(to)
                }
            }
        }
}
