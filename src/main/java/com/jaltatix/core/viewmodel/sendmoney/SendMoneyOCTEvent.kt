/*
 * Outcomes of sending money to a debit card: load results, failed amount checks, the confirm and
 * limits sheets, and the final confirmation.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.utils.SendMoneyOCTConfirmation

sealed class SendMoneyOCTEvent {
    /**
     * Unlike the other error events in this package, exception has no default.
     */
    data class SendMoneyError(val exception: Throwable) : SendMoneyOCTEvent()
    data class OnOCTCardLoaded(val octCard: OCTCard) : SendMoneyOCTEvent()
    data class ShowSendMoneyOCTErrorScreen(val errorCode: Int) : SendMoneyOCTEvent()
    data class OnLegalTopicLoaded(val legalTopic: LegalTopic) : SendMoneyOCTEvent()
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : SendMoneyOCTEvent()
    /**
     * Carries the same showError and errorMessage pair as SendMoneyEvent.OnAmountError.
     */
    data class OnAmountError(val showError: Boolean, val errorMessage: String?) : SendMoneyOCTEvent()
    object OnTransactionAmountFeeExceededError : SendMoneyOCTEvent()
    /**
     * currentAvailableBalance is a raw Double, like the field of the same name in
     * SendMoneyOCTViewModelState.
     */
    data class OnInsufficientAvailableFundsError(val currentAvailableBalance: Double) : SendMoneyOCTEvent()
    object OnMinimunTransferAmountError : SendMoneyOCTEvent()
    /**
     * amount and fee are strings here, unlike the Double amount held in
     * SendMoneyOCTViewModelState.
     */
    data class ShowConfirmTransferDetailsBottomSheet(
        val octCard: OCTCard,
        val amount: String,
        val fee: String
    ) : SendMoneyOCTEvent()
    /**
     * Like SendMoneyEvent.ShowTransactionLimitsBottomSheet, but it also flags whether the card is
     * new.
     */
    data class ShowTransactionLimitsBottomSheet(
        val limitDetails: LimitDetails,
        val helpTopic: HelpTopic?,
        val isNewCard: Boolean
    ) : SendMoneyOCTEvent()
    data class OnSendMoneyConfirmation(val confirmation: SendMoneyOCTConfirmation) : SendMoneyOCTEvent()
}
