package com.jaltatix.core.pluggable.service

import android.app.Application
import android.os.StrictMode

/**
 * In debug builds, logs disk and network access made on the main thread.
 */
class ThreadPolicyService(private val isDebug: Boolean) : PluggableServiceAdapter() {

    override fun onCreate(app: Application) {
        if (isDebug) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
        }
    }
}
