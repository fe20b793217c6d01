package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Catch handler for the feature flag flow: only logs, the error is swallowed.
internal suspend fun FlowCollector<*>.handleFeatureFlagsFailure(cause: Throwable) {
    // Emits no fallback value, so the flow just completes after this.
    Timber.e("Feature flags failed to fetch")
}
