/*
 * Maps a flow of optional users to a flow of UserIdentity values; every collect subscribes
 * upstream with a UserIdentityCollector feeding the caller's collector.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.User
import com.jaltatix.core.model.UserIdentity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdentityFlow(
    private val upstream: Flow<User?>
) : Flow<UserIdentity?> {

    override suspend fun collect(
        collector: FlowCollector<UserIdentity?>
    ) {
        upstream.collect(
            UserIdentityCollector(collector)
        )
    }
}
