package com.jaltatix.core.services

import java.io.Closeable
import og.g_2

/**
 * Extends Closeable so holders can release the service with close(); the no-op version does
 * nothing there.
 */
interface DoshService : Closeable {
    val rewardsProgram: String
    val exceptionsFlow: g_2<Throwable>
    fun showDoshRewards()
}
