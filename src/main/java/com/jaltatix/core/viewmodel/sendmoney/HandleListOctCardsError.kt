package com.jaltatix.core.viewmodel.sendmoney

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Only logs the throwable at debug level through Timber; no state is emitted.
 */
internal fun FlowCollector<SendMoneyLyftInstantTransferViewModelState>.handleListOctCardsError(e: Throwable) {
    Timber.d(e)
}
