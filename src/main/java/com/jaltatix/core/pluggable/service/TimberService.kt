package com.jaltatix.core.pluggable.service

import android.app.Application
import com.jaltatix.core.logging.AndroidLogTree
import com.jaltatix.core.logging.CrashlyticsTree
import timber.log.Timber

/**
 * Plants the log tree: logcat in debug builds, Crashlytics otherwise.
 */
class TimberService(private val isDebug: Boolean) : PluggableServiceAdapter() {

    override fun onCreate(app: Application) {
        Timber.plant(if (isDebug) AndroidLogTree() else CrashlyticsTree())
    }
}
