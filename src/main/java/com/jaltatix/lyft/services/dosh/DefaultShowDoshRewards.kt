package com.jaltatix.lyft.services.dosh

import android.content.Context
import android.location.Location
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshServiceException
import com.jaltatix.core.services.LocationService
import lg.l0_2
import og.g_2
import og.h_2
import og.i_2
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
    coroutineScope: l0_2,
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
            coroutineScope = coroutineScope
        )

    init {
        // After each authorization, wait for a location fetch to finish
        val authorizedFlow = i_2.L(doshAuthorizer.authorizedCallbackFlow) {
            locationService.fetchLocation().z0()
        }

        // Maps each authorization to the first available Android location
        val locationFlow = object : g_2<Location> {
            override suspend fun collect(collector: h_2<Location>) {
                authorizedFlow.collect(object : h_2<Unit> {
                    override suspend fun emit(value: Unit) {
                        collector.emit(i_2.y(locationService.androidLocationFlow))
                    }
                })
            }
        }

        // Errors handed to the block below are reported as DoshUnspecifiedException on the
        // service's flow.
        i_2.I(
            i_2.H(
                i_2.g(
                    i_2.L(
                        i_2.L(locationFlow) { location ->
                            dosh.m(location)
                        }
                    ) {
                        showDoshRewards(dosh)
                    }
                ) { e ->
                    doshService.serviceExceptionsFlow.emit(
                        DoshServiceException.DoshUnspecifiedException(e)
                    )
                },
                dispatchers.io
            ),
            coroutineScope
        )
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
        lg.h_2.g(dispatchers.main) {
            dosh.o(context)
        }
    }
}
