package com.jaltatix.core.services

import com.google.firebase.messaging.FirebaseMessaging
import com.jaltatix.core.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Keeps the device's push token. The token is handed to the server with the device registration of
 * a login (see [ApiService.registerDevice]).
 */
class NotificationTokenUpdater(
    private val apiService: ApiService,
    dispatcherProvider: DispatcherProvider
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    /** The last token received, null until one is known. */
    @get:JvmName("currentToken")
    var token: String? = null
        private set

    fun getToken(): String? = token

    /** Takes a token pushed by the messaging service. */
    fun update(token: String) {
        this.token = token
    }

    /** Asks the messaging service for the current token. */
    fun update(): Job = scope.launch {
        try {
            update(FirebaseMessaging.getInstance().token.await())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
