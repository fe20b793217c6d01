/*
 * Presents a LoginResponse flow as a flow of their data payloads; each collect subscribes upstream
 * through a LoginDataCollector wrapping the caller's collector.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.LoginResponse
import com.jaltatix.api.client.model.LoginResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginDataFlow(
    private val upstream: Flow<LoginResponse>
) : Flow<LoginResponseData?> {

    override suspend fun collect(
        collector: FlowCollector<LoginResponseData?>
    ) {
        upstream.collect(
            LoginDataCollector(collector)
        )
    }
}
