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

import lg.i0_2
import lg.l0_2
import lg.m0_2
import lg.s2_2

public class LyftDoshModule {
    /**
     * Exceptions handed to this element are recorded in Crashlytics and not rethrown.
     */
    public fun provideDashCoroutineExceptionHandler(): i0_2 = object : AbstractCoroutineContextElement(i0_2), i0_2 {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Work in this scope defaults to the io dispatcher and reports failures through the given
     * handler.
     */
    public fun provideDashCoroutineScope(
        dispatcherProvider: DispatcherProvider,
        coroutineExceptionHandler: i0_2
    ): l0_2 =
        m0_2.a(s2_2.b() + dispatcherProvider.io + coroutineExceptionHandler)

    /**
     * Program name is read from the feature_reward string resource.
     */
    public fun provideDoshRewardsProgram(context: Context): String =
        context.getString(R.string.feature_reward)

    /**
     * The scope and program name passed here become doshScope and doshRewardsProgramName of the
     * built service.
     */
    public fun provideDoshService(
        context: Context,
        coroutineScope: l0_2,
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
