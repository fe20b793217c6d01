/*
 * Accepts UserResponse values and forwards each one's data field, possibly null, to the downstream
 * User collector.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.User
import com.jaltatix.api.client.model.UserResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UserDataCollector(
    private val downstream: FlowCollector<User?>
) : FlowCollector<UserResponse> {

    override suspend fun emit(response: UserResponse) =
        downstream.emit(response.data)
}
