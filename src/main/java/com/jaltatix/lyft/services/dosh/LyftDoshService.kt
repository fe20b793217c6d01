/*
 * Base for the Dosh service, where one shared flow carries service exceptions: it is exposed
 * publicly as read-only and emitted into internally.
 */
package com.jaltatix.lyft.services.dosh

import com.jaltatix.core.services.DoshService
import com.jaltatix.core.services.DoshServiceException

import java.io.Closeable

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

public abstract class LyftDoshService : DoshService, Closeable {

    public override val exceptionsFlow: Flow<DoshServiceException> get() = serviceExceptionsFlow

    /**
     * Replays the last exception to late collectors; emit never suspends, because overflow drops
     * the newest value.
     */
    internal val serviceExceptionsFlow: MutableSharedFlow<DoshServiceException> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
}
