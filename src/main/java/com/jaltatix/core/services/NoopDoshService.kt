package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every member is a no-op; rewardsProgram is always empty.
 */
object NoopDoshService : DoshService {
    override val rewardsProgram: String
        get() = ""
    /**
     * A getter, so emptyFlow() is called again on each read.
     */
    override val exceptionsFlow: Flow<Throwable>
        get() = emptyFlow()
    override fun showDoshRewards() = Unit

    override fun close() = Unit
}
