/*
 * Closeable rewards service exposing a program name, an error stream and a display action.
 */
package com.jaltatix.core.services

import java.io.Closeable
import kotlinx.coroutines.flow.Flow

interface DoshService : Closeable {
    val rewardsProgram: String
    val exceptionsFlow: Flow<Throwable>
    fun showDoshRewards()
}
