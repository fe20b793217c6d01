package com.jaltatix.lyft.services.dosh

import android.content.Context
import android.location.Location
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshServiceException
import com.jaltatix.core.services.LocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import s7.e_2

/**
 * Rewards appear only after authorization, a location fetch and a location hand-off, in that
 * order, for each authorization.
 */
class DefaultShowDoshRewards(
    internal val context: Context,
    internal val locationService: LocationService,
    private val doshService: LyftDoshService,
    private val dosh: e_2,
    doshRewardsProgramName: String,
    apiService: ApiService,
    coroutineScope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Properties initialize in declaration order, so this is ready before init reads its
     * authorizedCallbackFlow.
     */
    internal val doshAuthorizer: DoshAuthorizer =
        DoshAuthorizer(
            doshService = doshService,
            doshRewardsProgramName = doshRewardsProgramName,
            apiService = apiService,
            dosh = dosh,
            dispatchers = dispatchers,
            doshScope = coroutineScope
        )

    init {
        // After each authorization, wait for a location fetch to finish
        val authorizedFlow = doshAuthorizer.authorizedCallbackFlow.onEach {
            locationService.fetchLocation().join()
        }

        // Maps each authorization to the first available Android location
        val locationFlow = object : Flow<Location> {
            override suspend fun collect(collector: FlowCollector<Location>) {
                authorizedFlow.collect(object : FlowCollector<Unit> {
                    override suspend fun emit(value: Unit) {
                        collector.emit(locationService.androidLocationFlow.first())
                    }
                })
            }
        }

        // Errors handed to the block below are reported as DoshUnspecifiedException on the
        // service's flow.
        locationFlow
            .onEach { location ->
                dosh.m(location)
            }
            .onEach {
                showDoshRewards(dosh)
            }
            .catch { e ->
                doshService.serviceExceptionsFlow.emit(
                    DoshServiceException.DoshUnspecifiedException(e)
                )
            }
            .flowOn(dispatchers.io)
            .launchIn(coroutineScope)
    }

    /**
     * This only starts authorization, and rewards appear later through the pipeline set up in
     * init.
     */
    fun showDoshRewards() {
        doshAuthorizer.authorize()
    }

    private suspend fun showDoshRewards(dosh: e_2) {
        // The pipeline is given dispatchers.io, so this call is moved to dispatchers.main.
        withContext(dispatchers.main) {
            dosh.o(context)
        }
    }
}
