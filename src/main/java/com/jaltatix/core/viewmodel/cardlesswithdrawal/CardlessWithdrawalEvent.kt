/*
 * Outcomes of the cardless withdrawal screen: three error kinds, a help topic, transfer limits,
 * cash code steps, a request to cancel an outstanding transfer and navigation signals. Distinct
 * error classes let each request's failure be shown differently.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.contentful.HelpTopic

sealed class CardlessWithdrawalEvent {
    data class CardlessWithdrawalError(val exception: Throwable) : CardlessWithdrawalEvent()
    data class OutStandingTransfersError(val exception: Throwable) : CardlessWithdrawalEvent()
    data class GetCashCodeError(val exception: Throwable) : CardlessWithdrawalEvent()
    data class OpenHelpTopic(val helpTopic: HelpTopic) : CardlessWithdrawalEvent()
    data class OnShowTransferLimits(val limits: List<Limit>) : CardlessWithdrawalEvent()
    /**
     * Amount, fee and total are passed as Strings, ready to show as they are.
     */
    data class OnGetCashCode(val amount: String, val fee: String, val totalAmount: String) : CardlessWithdrawalEvent()
    /**
     * transferTing and totalAmount match the parameters of
     * CancelCardlessWithdrawalViewModel.cancelCardlessWithdrawal.
     */
    data class OnEnterCancelFlow(val transferTing: String, val totalAmount: String) : CardlessWithdrawalEvent()
    /**
     * info is nullable, so a success may come without UI info.
     */
    data class OnGetCashCodeSuccess(val info: CardlessWithdrawalUIInfo?) : CardlessWithdrawalEvent()
    object OnShowWithdrawalAmountBottomSheet : CardlessWithdrawalEvent()
    object OnFindNearbyATMs : CardlessWithdrawalEvent()
    object OnGoBack : CardlessWithdrawalEvent()
    object OnLearnMore : CardlessWithdrawalEvent()
    object Logout : CardlessWithdrawalEvent()
}
