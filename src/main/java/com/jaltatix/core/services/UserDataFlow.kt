/*
 * Presents a UserResponse flow as a flow of User payloads; each collect subscribes upstream
 * through a UserDataCollector wrapping the caller's collector.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.User
import com.jaltatix.api.client.model.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserDataFlow(
    private val upstream: Flow<UserResponse>
) : Flow<User?> {

    override suspend fun collect(
        collector: FlowCollector<User?>
    ) {
        upstream.collect(
            UserDataCollector(collector)
        )
    }
}
