/*
 * Holds two Flow wrappers that do work only when collected. MappedNotNullFlow runs its source
 * through MappedNotNullCollector, so only non-null users are emitted. NotNullFlow runs its
 * upstream through NotNullCollector. Each collect call collects the source again.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.User
import com.jaltatix.core.model.UserIdentity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the user of every identity from [source], skipping identities without one. */
class MappedNotNullFlow(
    private val source: Flow<UserIdentity>,
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        source.collect(MappedNotNullCollector(collector))
    }
}

internal class NotNullFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(NotNullCollector(collector))
    }
}
