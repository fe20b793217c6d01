/*
 * Defines the closed set of one-off error events the send-money error screen model can emit. Each
 * limit case has its own singleton object, and one fallback covers codes with no match.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendMoneyErrorEvent {
    object OnDailyCountLimitReachedError: SendMoneyErrorEvent()
    object OnMonthlyCountLimitReachedError: SendMoneyErrorEvent()
    object OnDailyTransferLimitReachedError: SendMoneyErrorEvent()
    object OnMonthlyTransferLimitReachedError: SendMoneyErrorEvent()
    object OnDailyOCTCountLimitExceededError: SendMoneyErrorEvent()
    object OnMonthlyOCTCountLimitExceededError: SendMoneyErrorEvent()
    object OnDailyOCTTransferLimitExceededError: SendMoneyErrorEvent()
    object OnMonthlyOCTTransferLimitExceededError: SendMoneyErrorEvent()
    /**
     * Sent for any error code that has no branch of its own.
     */
    object OnUnknownError: SendMoneyErrorEvent()
    object OnOCTCountLimitExceededNewCardError: SendMoneyErrorEvent()
    object OnOCTTransferLimitExceededNewCardError: SendMoneyErrorEvent()
}
