/*
 * Defines a sealed set of events for adding, editing, linking and deleting an OCT card, so a
 * `when` over them can be exhaustive without an else branch. Events with no data are singleton
 * data objects, and events that carry a card, a message, field errors or a throwable are data
 * classes.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.utils.OCTCardErrorType
import com.jaltatix.core.utils.OCTCardField

sealed class SendMoneyAddOCTCardEvent {
    data object OnCardDeleted : SendMoneyAddOCTCardEvent()
    data object OnCardUpdated : SendMoneyAddOCTCardEvent()
    data object OnCardTokenized : SendMoneyAddOCTCardEvent()
    data object OnEditModeEnabled : SendMoneyAddOCTCardEvent()
    data object SubmitOCTCardInfo : SendMoneyAddOCTCardEvent()
    /**
     * The default builds a new Throwable with no message or cause. Throwable does not override
     * equals, so two of these events are equal only when they hold the same throwable instance.
     */
    data class SendMoneyAddOCTCardError(val exception: Throwable = Throwable()) :
        SendMoneyAddOCTCardEvent()

    data class OnFieldValidationError(
        val field: OCTCardField,
        val exception: Exception?,
    ) : SendMoneyAddOCTCardEvent()
    /**
     * Keying by field allows at most one error type per field.
     */
    data class OnOCTCardInputError(
        val errors: Map<OCTCardField, OCTCardErrorType>
    ) : SendMoneyAddOCTCardEvent()
    data class OnGenericCardError(val errorMessage: String) : SendMoneyAddOCTCardEvent()
    data class OnCardLoaded(val octCard: OCTCard) : SendMoneyAddOCTCardEvent()
    data class OnCardLinked(val recipientCardTing: String) : SendMoneyAddOCTCardEvent()

    /**
     * These payload-free failure events are singletons and are told apart only by their type.
     */
    data object OnCardDuplicatedError : SendMoneyAddOCTCardEvent()
    data object OnCardLimitReachedError : SendMoneyAddOCTCardEvent()
    data object OnBlockedToAddNewCardError : SendMoneyAddOCTCardEvent()
    data object OnCardBlacklistedError : SendMoneyAddOCTCardEvent()
    data object OnCardIssuerNotAllowedError : SendMoneyAddOCTCardEvent()
    data object OnCardAVSRejectedError : SendMoneyAddOCTCardEvent()
    data object OnCardANIRejectedError : SendMoneyAddOCTCardEvent()
}
