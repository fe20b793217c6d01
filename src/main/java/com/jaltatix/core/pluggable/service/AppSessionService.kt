package com.jaltatix.core.pluggable.service

import android.app.Application
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Ends the session of a user who left the app in the background for
 * [sessionExpirationInMinutes] or more: when the app comes back, a logged-in user is logged out.
 */
class AppSessionService(
    private val isDebug: Boolean,
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val sessionExpirationInMinutes: Long,
    private val clock: () -> Long = System::currentTimeMillis
) : PluggableServiceAdapter() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** When the app last went to the background; null while it is in the foreground. */
    private var backgroundSince: Long? = null

    override fun onAppStop(app: Application) {
        backgroundSince = clock()
    }

    override fun onAppStart(app: Application) {
        val since = backgroundSince ?: return
        backgroundSince = null
        val away = clock() - since
        if (away < TimeUnit.MINUTES.toMillis(sessionExpirationInMinutes)) return
        scope.launch {
            if (!preferenceService.isLoggedIn) return@launch
            if (isDebug) Timber.d("Session expired after ${TimeUnit.MILLISECONDS.toMinutes(away)} minutes away")
            try {
                api.logout()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
