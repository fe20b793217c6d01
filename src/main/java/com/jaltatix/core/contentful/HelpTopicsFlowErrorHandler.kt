package com.jaltatix.core.contentful

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Help topics list flow error handling: log and return empty list. */
internal suspend inline fun <T> FlowCollector<List<T>>.handleHelpTopicsFlowError(e: Throwable) {
    Timber.e(e)
    // Collectors see an empty topic list rather than the thrown error.
    emit(emptyList())
}
