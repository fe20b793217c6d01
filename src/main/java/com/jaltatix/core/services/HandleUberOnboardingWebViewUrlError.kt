package com.jaltatix.core.services

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Catch handler for the onboarding URL flow: only logs the failure.
internal suspend fun handleUberOnboardingWebViewUrlError(collector: FlowCollector<Any?>, e: Throwable) {
  // A null message prints as "null"; the stack trace is not logged.
  Timber.d("An exception has occurred ${e.message}")
}
