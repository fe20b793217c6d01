package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.User
import com.jaltatix.core.model.UserIdentity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the user of every identity from [source], skipping identities without one. */
class MappedFlow(
    private val source: Flow<UserIdentity>,
) : Flow<User> {
    /**
     * Each collect call collects source anew through a collector that drops identities without a
     * user.
     */
    override suspend fun collect(collector: FlowCollector<User>) {
        source.collect(MappedNotNullCollector(collector))
    }
}
