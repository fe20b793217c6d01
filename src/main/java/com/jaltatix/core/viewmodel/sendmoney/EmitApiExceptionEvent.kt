package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.getErrorBody

/**
 * Only the first error in the body decides which event is sent; any later errors are ignored.
 */
internal fun SendMoneyLyftInstantTransferViewModel.handleApiExceptionEvent(throwable: ApiException?) = sendEvent(
    when (throwable?.getErrorBody()?.errors?.firstOrNull()?.code?.toInt()) {
        182004 -> SendMoneyLyftInstantTransferEvent.OnCardBlacklistedError
        184004 -> SendMoneyLyftInstantTransferEvent.OnLyftCardBinBlockError
        else -> SendMoneyLyftInstantTransferEvent.OnSendInstantTransferError(
            LocalizedMessageException(throwable?.getErrorBody()?.errors?.firstOrNull()?.message.orEmpty())
        )
    }
)
