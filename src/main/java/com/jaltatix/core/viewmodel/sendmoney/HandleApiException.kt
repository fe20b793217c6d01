package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.model.getErrorBody

internal fun SendMoneyAddOCTCardViewModel.handleApiException(ex: ApiException) {
    val errorBody = ex.getErrorBody()
    // Only the first error counts. A missing body, error or code gives 0 and an empty message, so
    // the generic event fires.
    val errorCode = errorBody?.errors
        ?.firstOrNull()
        ?.code?.toInt() ?: 0
    val errorMessage = errorBody?.errors
        ?.firstOrNull()
        ?.message ?: ""
    when (errorCode) {
        186007 -> sendEvent(SendMoneyAddOCTCardEvent.OnCardLimitReachedError)
        186009 -> sendEvent(SendMoneyAddOCTCardEvent.OnCardDuplicatedError)
        187003, 187004 ->
            sendEvent(SendMoneyAddOCTCardEvent.OnBlockedToAddNewCardError)
        else ->
            sendEvent(SendMoneyAddOCTCardEvent.OnGenericCardError(errorMessage))
    }
}
