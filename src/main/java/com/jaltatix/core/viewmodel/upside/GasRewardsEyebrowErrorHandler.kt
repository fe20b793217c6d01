package com.jaltatix.core.viewmodel.upside

import k7.h_2
import timber.log.Timber

internal class GasRewardsEyebrowErrorHandler {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        collector: h_2,
        e: Throwable,
    ) {
        // The error is only logged; the collector is ignored, so nothing is emitted.
        Timber.e(e)
    }
}
