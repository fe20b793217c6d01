package com.jaltatix.core.viewmodel.sendmoney

/**
 * One-shot events of the send money confirmation flow.
 */
sealed class SendMoneyConfirmationEvent {
    /**
     * Carries no data; each emission is the same singleton instance.
     */
    object OnConfirmationError : SendMoneyConfirmationEvent()
    object OnRecipientOwnAccountLoaded : SendMoneyConfirmationEvent()
}
