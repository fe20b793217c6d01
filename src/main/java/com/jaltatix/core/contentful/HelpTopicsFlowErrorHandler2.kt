package com.jaltatix.core.contentful

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Second help topics list flow error handling: log and return empty list. */
internal suspend inline fun <T> FlowCollector<List<T>>.handleHelpTopicsFlowError2(e: Throwable) {
    Timber.e(e)
    // Same fallback as the first topics handler: an empty list and no rethrow.
    emit(emptyList())
}
