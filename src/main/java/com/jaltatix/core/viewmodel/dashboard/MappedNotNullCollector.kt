/*
 * Forwards the user of each UserIdentity to the wrapped collector, so identities with a null user
 * emit nothing downstream.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.User
import com.jaltatix.core.model.UserIdentity
import kotlinx.coroutines.flow.FlowCollector

class MappedNotNullCollector(
    private val collector: FlowCollector<User>,
) : FlowCollector<UserIdentity> {
    override suspend fun emit(value: UserIdentity) {
        value.user?.let { collector.emit(it) }
    }
}
