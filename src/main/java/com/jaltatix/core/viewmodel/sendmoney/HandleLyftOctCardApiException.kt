/*
 * Extension on the add-card view model that maps the first error of a failed API call to one
 * event, using the same code and message extraction as handleApiException but its own table of
 * codes. A blocked card range is reported as an input error keyed to the card number field instead
 * of a standalone error event. Four further codes each get their own dedicated event. Every other
 * code, including the 0 that stands for a missing body, list entry or code, produces the generic
 * event with the first message, or an empty string when there is none.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.custom.ErrorCodes
import com.jaltatix.core.model.getErrorBody
import com.jaltatix.core.utils.OCTCardErrorType
import com.jaltatix.core.utils.OCTCardField

internal fun SendMoneyAddOCTCardViewModel.handleLyftOctCardApiException(ex: ApiException) {
    val errorBody = ex.getErrorBody()
    val errorCode = errorBody?.errors
        ?.firstOrNull()
        ?.code?.toInt() ?: 0
    val errorMessage = errorBody?.errors
        ?.firstOrNull()
        ?.message ?: ""
    when (errorCode) {
        // Uses the field-error event so that this failure is tied to CARD_NUMBER rather than shown
        // as a general error.
        ErrorCodes.ERROR_LYFT_OCT_CARD_BIN_BLOCKED ->
            sendEvent(
                SendMoneyAddOCTCardEvent.OnOCTCardInputError(
                    errors = mapOf(Pair(OCTCardField.CARD_NUMBER, OCTCardErrorType.CANNOT_ADD_LYFT_CARD))
                )
            )
        ErrorCodes.ERROR_LYFT_OCT_CARD_AVS_REJECTED -> sendEvent(SendMoneyAddOCTCardEvent.OnCardAVSRejectedError)
        ErrorCodes.ERROR_LYFT_OCT_CARD_ISSUER_NOT_ALLOWED -> sendEvent(SendMoneyAddOCTCardEvent.OnCardIssuerNotAllowedError)
        ErrorCodes.ERROR_LYFT_OCT_CARD_ANI_REJECTED -> sendEvent(SendMoneyAddOCTCardEvent.OnCardANIRejectedError)
        ErrorCodes.ERROR_LYFT_OCT_BLACKLISTED_CARD -> sendEvent(SendMoneyAddOCTCardEvent.OnCardBlacklistedError)
        else ->
            sendEvent(SendMoneyAddOCTCardEvent.OnGenericCardError(errorMessage))
    }
}
