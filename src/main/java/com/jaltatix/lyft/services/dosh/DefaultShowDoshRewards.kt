/*
 * Turns a rewards request into an opened Dosh feed in two steps: the public showDoshRewards only
 * asks DoshAuthorizer to authorize, and the collector started at construction reacts to each value
 * on its authorizedCallbackFlow by fetching location, passing it to the SDK and opening the feed.
 * The collector runs in the scope passed in, so cancelling that scope stops later feeds from
 * opening.
 */
package com.jaltatix.lyft.services.dosh

import android.content.Context
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshServiceException
import com.jaltatix.core.services.LocationService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import s7.PoweredByDosh

class DefaultShowDoshRewards(
    internal val context: Context,
    internal val locationService: LocationService,
    private val doshService: LyftDoshService,
    private val dosh: PoweredByDosh,
    doshRewardsProgramName: String,
    apiService: ApiService,
    coroutineScope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) {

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
        // After each authorization, wait for a location fetch to finish, hand the first available
        // Android location over and show the rewards. Errors are reported as
        // DoshUnspecifiedException on the service's flow for that authorization alone, so later
        // authorizations still show rewards.
        doshAuthorizer.authorizedCallbackFlow
            .onEach {
                try {
                    locationService.fetchLocation().join()
                    dosh.setLocation(locationService.androidLocationFlow.first())
                    showDoshRewards(dosh)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope ends the collector, rather than being
                    // reported as an error while collection carries on.
                    throw e
                } catch (e: Exception) {
                    doshService.serviceExceptionsFlow.emit(
                        DoshServiceException.DoshUnspecifiedException(e)
                    )
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(coroutineScope)
    }

    fun showDoshRewards() {
        // Returns at once; the feed opens later from the init collector, after authorization
        // emits.
        doshAuthorizer.authorize()
    }

    private suspend fun showDoshRewards(dosh: PoweredByDosh) {
        // The collector's work runs on the io dispatcher because of flowOn, so opening the feed
        // switches to main explicitly.
        withContext(dispatchers.main) {
            dosh.openFeed(context)
        }
    }
}
