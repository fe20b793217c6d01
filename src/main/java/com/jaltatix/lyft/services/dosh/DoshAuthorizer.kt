package com.jaltatix.lyft.services.dosh

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshServiceException

import com.jaltatix.core.services.doshAuthTokenFlow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import s7.PoweredByDosh

class DoshAuthorizer(
    private val doshService: LyftDoshService,
    private val doshRewardsProgramName: String,
    private val apiService: ApiService,
    private val dosh: PoweredByDosh,
    private val dispatchers: DispatcherProvider,
    private val doshScope: CoroutineScope,
) {
    /**
     * Triggers inner dosh authorization
     */
    internal fun authorize() {
        fetchDoshAuthToken()
    }

    /**
     * Emits value when dosh auth token is fetched successfully; the last one is replayed, as its
     * collector, launched on the io dispatcher, may subscribe after a fast fetch.
     */
    private val onTokenAvailableFlow = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    /**
     * Exposes a flow with success data after authentication, replayed the same way to the rewards
     * pipeline.
     */
    private val _authorizedCallbackFlow: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    /**
     * Read-only view, so only this class can emit.
     */
    internal val authorizedCallbackFlow: Flow<Unit> get() = _authorizedCallbackFlow

    /**
     * Calls the endpoint to fetch a new dosh auth token and hands it to the token flow.
     */
    private fun fetchDoshAuthToken(): Job {
        val doshAuthTokenFlow = apiService.doshAuthTokenFlow
        // Fetch failures are reported on serviceExceptionsFlow as DoshUnspecifiedException rather
        // than thrown to the caller.
        return doshAuthTokenFlow
            .map { it.token }
            .onEach { token -> onTokenAvailableFlow.emit(token) }
            .catch { e -> doshService.serviceExceptionsFlow.emit(DoshServiceException.DoshUnspecifiedException(e)) }
            .flowOn(dispatchers.io)
            .launchIn(doshScope)
    }

    /**
     * Receive dosh instance and token, then perform authorization
     */
    private suspend fun authorize(dosh: PoweredByDosh, token: String) {
        dosh.setRewardsProgramName(doshRewardsProgramName)
        // Completion is signalled only after both the program name and the token have been passed.
        dosh.setAuthorization { it(token) }

        // Inform collectors that authorization is finished
        _authorizedCallbackFlow.emit(Unit)
    }

    /**
     * Runs after the flow properties above are initialized; moving it above them would collect
     * from a property not yet set.
     */
    init {
        // Launched at construction; the replayed token reaches it even when a fetch finishes
        // before it subscribes, so each fetched token goes on to authorization.
        onTokenAvailableFlow.onEach { token ->
            try {
                authorize(dosh, token)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                doshService.serviceExceptionsFlow.emit(DoshServiceException.DoshUnspecifiedException(e))
            }
        }
            .catch { e -> doshService.serviceExceptionsFlow.emit(DoshServiceException.DoshUnspecifiedException(e)) }
            .flowOn(dispatchers.io)
            .launchIn(doshScope)
    }
}
