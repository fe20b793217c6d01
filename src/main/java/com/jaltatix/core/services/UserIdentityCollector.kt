/*
 * Turns each User value, null included, into a UserIdentity built from it and emits that
 * downstream, so a null user still yields an identity.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.User
import com.jaltatix.core.model.UserIdentity
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdentityCollector(
    private val downstream: FlowCollector<UserIdentity?>
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {

        val identity = UserIdentity(value)

        downstream.emit(identity)
    }
}
