/*
 * Maps an API failure to a single UI event sent through sendEvent. The event is chosen by the
 * numeric code of the first error in the response body.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.custom.ErrorCodes
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.getErrorBody

internal fun SendMoneyLyftInstantTransferViewModel.handleApiExceptionEvent(throwable: ApiException?) = sendEvent(
    when (throwable?.getErrorBody()?.errors?.firstOrNull()?.code?.toInt()) {
        ErrorCodes.ERROR_LYFT_OCT_BLACKLISTED_CARD -> SendMoneyLyftInstantTransferEvent.OnCardBlacklistedError
        ErrorCodes.ERROR_LYFT_OCT_CARD_BIN_BLOCKED -> SendMoneyLyftInstantTransferEvent.OnLyftCardBinBlockError
        else -> SendMoneyLyftInstantTransferEvent.OnSendInstantTransferError(
            LocalizedMessageException(throwable?.getErrorBody()?.errors?.firstOrNull()?.message.orEmpty())
        )
    }
)
