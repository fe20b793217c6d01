package com.jaltatix.core.services

import og.g_2
import og.i_2

/**
 * Every member is a no-op; rewardsProgram is always empty.
 */
object NoopDoshService : DoshService {
    override val rewardsProgram: String
        get() = ""
    /**
     * A getter, so i_2.t() is called again on each read.
     */
    override val exceptionsFlow: g_2<Throwable>
        get() = i_2.t()
    override fun showDoshRewards() = Unit

    override fun close() = Unit
}
