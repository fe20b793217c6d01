package com.jaltatix.core.viewmodel.sendmoney

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Only logs the throwable at error level through Timber; it emits no state.
 */
internal fun FlowCollector<SendMoneyLyftInstantTransferViewModelState>.handleHelpScreenError(e: Throwable) {
    Timber.e(e)
}
