package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.model.getErrorBody
import com.jaltatix.core.utils.OCTCardErrorType
import com.jaltatix.core.utils.OCTCardField

internal fun SendMoneyAddOCTCardViewModel.handleLyftOctCardApiException(ex: ApiException) {
    val errorBody = ex.getErrorBody()
    // Same extraction as handleApiException: the first error only, with 0 and an empty message
    // when absent.
    val errorCode = errorBody?.errors
        ?.firstOrNull()
        ?.code?.toInt() ?: 0
    val errorMessage = errorBody?.errors
        ?.firstOrNull()
        ?.message ?: ""
    when (errorCode) {
        // Reported as an input error tied to the card number field, unlike the other codes, which
        // send standalone events.
        184004 ->
            sendEvent(
                SendMoneyAddOCTCardEvent.OnOCTCardInputError(
                    errors = mapOf(Pair(OCTCardField.CARD_NUMBER, OCTCardErrorType.CANNOT_ADD_LYFT_CARD))
                )
            )
        185004 -> sendEvent(SendMoneyAddOCTCardEvent.OnCardAVSRejectedError)
        185005 -> sendEvent(SendMoneyAddOCTCardEvent.OnCardIssuerNotAllowedError)
        188002 -> sendEvent(SendMoneyAddOCTCardEvent.OnCardANIRejectedError)
        182004 -> sendEvent(SendMoneyAddOCTCardEvent.OnCardBlacklistedError)
        else ->
            sendEvent(SendMoneyAddOCTCardEvent.OnGenericCardError(errorMessage))
    }
}
