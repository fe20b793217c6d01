/*
 * Events range from failures (generic, send, validation, blocked card, card BIN block) through
 * loaded topics and snackbar text to navigation: the limits sheet, the card edit screen, the
 * not-available sheet, confirmation and logout.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.SendOCTCardTransferDataResponse
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.LegalTopic

/**
 * One-off outcomes the instant transfer view model sends through sendEvent.
 */
sealed class SendMoneyLyftInstantTransferEvent {
    data class SendMoneyError(val exception: Throwable = Throwable()) : SendMoneyLyftInstantTransferEvent()
    /**
     * Unlike SendMoneyError, throwable has no default, so a send failure always carries its cause.
     */
    data class OnSendInstantTransferError(val throwable: Throwable) : SendMoneyLyftInstantTransferEvent()
    data class OnSendMoneyConfirmation(val octTransfer: SendOCTCardTransferDataResponse) :
        SendMoneyLyftInstantTransferEvent()

    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : SendMoneyLyftInstantTransferEvent()
    data class OnLegalTopicLoaded(val legalTopic: LegalTopic) : SendMoneyLyftInstantTransferEvent()
    data class OnDisplaySnackbar(val message: String) : SendMoneyLyftInstantTransferEvent()
    /**
     * Either error can be null, so one event can report an amount error, a card error, both or
     * neither.
     */
    data class OnInstantTransferValidationError(
        val amountError: InstantTransferAmountError?,
        val cardError: InstantTransferCardError?
    ) : SendMoneyLyftInstantTransferEvent()

    /**
     * Mirrors the isNewCard flag of LyftInstantTransferEventBottomSheetState.DisplayLimits, but
     * here it has no default.
     */
    data class ShowTransactionLimitsBottomSheet(val isNewCard: Boolean) : SendMoneyLyftInstantTransferEvent()
    /**
     * Carries cardTing, as CardNotVerified does in the bottom sheet states, for the card edit
     * screen.
     */
    data class GoToEditOCTCardScreen(val cardTing: String) : SendMoneyLyftInstantTransferEvent()
    object ShowInstantTransferNotAvailableBottomSheet : SendMoneyLyftInstantTransferEvent()
    object OnGoToInstantTransferConfirmationScreen : SendMoneyLyftInstantTransferEvent()
    object OnCardBlacklistedError : SendMoneyLyftInstantTransferEvent()
    object OnLyftCardBinBlockError : SendMoneyLyftInstantTransferEvent()
    object Logout : SendMoneyLyftInstantTransferEvent()
}
