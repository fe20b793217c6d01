/*
 * Lets a collector of login data receive whole LoginResponse values by forwarding only each
 * response's data field, which may be null.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.LoginResponse
import com.jaltatix.api.client.model.LoginResponseData
import kotlinx.coroutines.flow.FlowCollector

internal class LoginDataCollector(
    private val downstream: FlowCollector<LoginResponseData?>
) : FlowCollector<LoginResponse> {

    override suspend fun emit(response: LoginResponse) =
        downstream.emit(response.data)
}
