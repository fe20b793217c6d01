/*
 * One-shot events for the send-to-yourself screen. They cover an error wrapper, navigation to the
 * card-linking, instant or bank transfer screens, card-state bottom sheets, a card-limit error,
 * and notices that a card or bank account was deleted.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendMoneyToYourselfEvent {
    /**
     * Defaults to a bare Throwable, so the error event can be sent without a cause.
     */
    data class SendMoneyToYourselfError(
        val exception: Throwable = Throwable(),
    ) : SendMoneyToYourselfEvent()

    object OnNavigateToLinkOCTCardScreen : SendMoneyToYourselfEvent()
    data object PerformCardStatusCheckForInstantTransfer : SendMoneyToYourselfEvent()
    data object ShowYourCardIsLockedBottomSheet : SendMoneyToYourselfEvent()
    data object ShowYourCardIsCurrentlySuspendedBottomSheet : SendMoneyToYourselfEvent()
    object OnCardDeleted : SendMoneyToYourselfEvent()
    object OnBankAccountDeleted : SendMoneyToYourselfEvent()
    data object ShowInstantTransferNotAvailableBottomSheet : SendMoneyToYourselfEvent()
    object GoToSendMoneyInstantTransferScreen : SendMoneyToYourselfEvent()
    data object GoToSendMoneyBankTransferScreen : SendMoneyToYourselfEvent()
    object OnShowCardLimitReachedError: SendMoneyToYourselfEvent()
}
