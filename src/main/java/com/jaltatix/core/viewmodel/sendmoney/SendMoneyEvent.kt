/*
 * Each subtype carries only what one screen reaction needs: errors, loaded content and balance,
 * navigation to edit or confirm, and field errors for amount, message and recipient; the objects
 * carry nothing.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.contentful.ACHBannerInfo
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.utils.ACHPaymentMethod
import com.jaltatix.core.utils.SendMoneyConfirmation

/**
 * One-off outcomes the send money view model sends through sendEvent.
 */
sealed class SendMoneyEvent {
    /**
     * exception defaults to a bare Throwable, so a failure can be reported without a cause.
     */
    data class SendMoneyError(val exception: Throwable = Throwable()) : SendMoneyEvent()
    data class ShowSendMoneyErrorScreen(val errorCode: Int) : SendMoneyEvent()
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : SendMoneyEvent()
    data class OnACHBannerLoaded(val achBannerInfo: ACHBannerInfo) : SendMoneyEvent()
    data class OnRecipientLoaded(val recipient: ACHRecipient) : SendMoneyEvent()
    data class OnCurrentAvailableBalanceFetched(val availableBalance: String) : SendMoneyEvent()
    data class OnSendMoneyConfirmation(val sendMoneyConfirmation: SendMoneyConfirmation) : SendMoneyEvent()
    /**
     * Carries ting as it stands and the ACHPaymentMethod for the edit recipient screen.
     */
    data class ShowEditRecipient(val ting: String, val method: ACHPaymentMethod) : SendMoneyEvent()
    data class ShowConfirmationPopup(val method: ACHPaymentMethod) : SendMoneyEvent()
    /**
     * recipient is nullable, so the sheet has to cope with no recipient; amount stays a raw Double
     * here.
     */
    data class ShowConfirmTransferDetailsBottomSheet(
        val recipient: ACHRecipient?,
        val amount: Double,
        val message: String
    ) : SendMoneyEvent()

    /**
     * helpTopic is nullable, so the limits sheet can open without a help topic.
     */
    data class ShowTransactionLimitsBottomSheet(val limitDetails: LimitDetails, val helpTopic: HelpTopic?) :
        SendMoneyEvent()

    /**
     * showError false with a null message clears an error shown before.
     */
    data class OnAmountError(val showError: Boolean, val errorMessage: String?) : SendMoneyEvent()
    /**
     * Uses the same showError and errorMessage pair as OnAmountError.
     */
    data class OnMessageLimitExceededError(val showError: Boolean, val errorMessage: String?) : SendMoneyEvent()
    object OnRecipientError : SendMoneyEvent()
    object OnBalanceProtectionActiveError : SendMoneyEvent()
}
