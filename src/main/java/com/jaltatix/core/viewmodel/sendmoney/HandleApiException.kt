/*
 * Extension on the add-card view model that turns a failed API call into exactly one event sent
 * through sendEvent. It reads only the first entry of the parsed error body. That entry's code
 * selects a specific event, and any other code falls through to a generic event that carries the
 * entry's message.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.custom.ErrorCodes
import com.jaltatix.core.model.getErrorBody

internal fun SendMoneyAddOCTCardViewModel.handleApiException(ex: ApiException) {
    val errorBody = ex.getErrorBody()
    // A missing error body, an empty error list or a null code all give 0, which then takes the
    // else branch.
    val errorCode = errorBody?.errors
        ?.firstOrNull()
        ?.code?.toInt() ?: 0
    // A missing message becomes an empty string, so the generic event always gets a non-null text.
    val errorMessage = errorBody?.errors
        ?.firstOrNull()
        ?.message ?: ""
    when (errorCode) {
        ErrorCodes.ERROR_OCT_CARD_LIMIT_REACHED -> sendEvent(SendMoneyAddOCTCardEvent.OnCardLimitReachedError)
        ErrorCodes.ERROR_OCT_CARD_DUPLICATED -> sendEvent(SendMoneyAddOCTCardEvent.OnCardDuplicatedError)
        // These two different codes both lead to the same blocked-from-adding event.
        ErrorCodes.ERROR_OCT_BLOCKED_TO_ADD_NEW_CARDS, ErrorCodes.ERROR_OCT_CARD_THREE_OTP_RESENDS ->
            sendEvent(SendMoneyAddOCTCardEvent.OnBlockedToAddNewCardError)
        else ->
            sendEvent(SendMoneyAddOCTCardEvent.OnGenericCardError(errorMessage))
    }
}
