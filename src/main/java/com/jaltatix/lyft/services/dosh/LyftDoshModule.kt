/*
 * Supplies the parts of the Dosh service: an exception handler that records uncaught coroutine
 * failures to Crashlytics, a supervised scope on the io dispatcher that carries that handler, the
 * rewards program name read from resources, and the service built from these.
 */
package com.jaltatix.lyft.services.dosh

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshService
import com.jaltatix.core.services.LocationService
import com.jaltatix.lyft.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

public class LyftDoshModule {
    /**
     * Called for exceptions that escape root coroutines of a scope carrying it; each one is passed
     * to Crashlytics through recordException.
     */
    public fun provideDashCoroutineExceptionHandler(): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * The SupervisorJob keeps one failed child, such as a flow started with launchIn, from
     * cancelling its siblings or the scope.
     */
    public fun provideDashCoroutineScope(
        dispatcherProvider: DispatcherProvider,
        coroutineExceptionHandler: CoroutineExceptionHandler
    ): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcherProvider.io + coroutineExceptionHandler)

    public fun provideDoshRewardsProgram(context: Context): String =
        context.getString(R.string.feature_reward)

    /**
     * Passes the same scope and dispatchers on to the service.
     */
    public fun provideDoshService(
        context: Context,
        coroutineScope: CoroutineScope,
        rewardsProgramName: String,
        locationService: LocationService,
        apiService: ApiService,
        dispatcherProvider: DispatcherProvider
    ): DoshService =
        DefaultLyftDoshService(
            context = context,
            locationService = locationService,
            doshRewardsProgramName = rewardsProgramName,
            apiService = apiService,
            doshScope = coroutineScope,
            dispatchers = dispatcherProvider
        )
}
