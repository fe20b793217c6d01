package com.jaltatix.core.contentful

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Help category list flow error handling: log and return empty list. */
internal suspend inline fun <T> FlowCollector<List<T>>.handleHelpCategoryFlowError(
    e: Throwable
) {
    Timber.e(e)
    // Downstream receives an empty list in place of the error; nothing is rethrown.
    emit(emptyList())
}
