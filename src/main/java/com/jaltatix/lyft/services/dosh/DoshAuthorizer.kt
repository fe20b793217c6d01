package com.jaltatix.lyft.services.dosh

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshServiceException

import kotlinx.coroutines.flow.map

import lg.l0_2
import lg.w1_2

import ng.a_2

import og.e0_2
import og.g_2
import og.i_2
import og.x_2

import s7.e_2

class DoshAuthorizer(
    private val doshService: LyftDoshService,
    private val doshRewardsProgramName: String,
    private val apiService: ApiService,
    private val dosh: e_2,
    private val dispatchers: DispatcherProvider,
    private val doshScope: l0_2,
) {
    /**
     * Triggers inner dosh authorization
     */
    internal fun authorize() {
        fetchDoshAuthToken()
    }

    /**
     * Emits value when dosh auth token is fetched successfully
     */
    private val onTokenAvailableFlow = e0_2.a<String>(extraBufferCapacity = 1, onBufferOverflow = a_2.DROP_LATEST)

    /**
     * Exposes a flow with success data after authentication
     */
    private val _authorizedCallbackFlow: x_2<Unit> = e0_2.a(extraBufferCapacity = 1, onBufferOverflow = a_2.DROP_LATEST)
    /**
     * Read-only view, so only this class can emit.
     */
    internal val authorizedCallbackFlow: g_2<Unit> get() = _authorizedCallbackFlow

    /**
     * Calls the endpoint to fetch a new dosh auth token and hands it to the token flow.
     */
    private fun fetchDoshAuthToken(): w1_2 {
        val doshAuthTokenFlow = apiService.doshAuthTokenFlow
        // Fetch failures are reported on serviceExceptionsFlow as DoshUnspecifiedException rather
        // than thrown to the caller.
        return doshAuthTokenFlow
            .map { it.token }
            .L { token -> onTokenAvailableFlow.emit(token) }
            .g { e -> doshService.serviceExceptionsFlow.emit(DoshServiceException.DoshUnspecifiedException(e)) }
            .H(dispatchers.io)
            .I(doshScope)
    }

    /**
     * Receive dosh instance and token, then perform authorization
     */
    private suspend fun authorize(dosh: e_2, token: String) {
        dosh.k(doshRewardsProgramName)
        // Completion is signalled only after both the program name and the token have been passed.
        dosh.c { it(token) }

        // Inform collectors that authorization is finished
        _authorizedCallbackFlow.emit(Unit)
    }

    /**
     * Runs after the flow properties above are initialized; moving it above them would collect
     * from a property not yet set.
     */
    init {
        // Subscribes at construction, before authorize() starts a fetch, so each fetched token
        // goes on to authorization.
        onTokenAvailableFlow.L { token -> authorize(dosh, token) }
            .g { e -> doshService.serviceExceptionsFlow.emit(DoshServiceException.DoshUnspecifiedException(e)) }
            .H(dispatchers.io)
            .I(doshScope)
    }
}
