package com.jaltatix.core.pluggable.service

import android.app.Application

/**
 * In debug builds, logs activity and fragment lifecycle changes through [AppLifecycleTracker].
 */
class AppLifecycleService(private val isDebug: Boolean) : PluggableServiceAdapter() {

    override fun onCreate(app: Application) {
        if (isDebug) {
            app.registerActivityLifecycleCallbacks(AppLifecycleTracker())
        }
    }
}
