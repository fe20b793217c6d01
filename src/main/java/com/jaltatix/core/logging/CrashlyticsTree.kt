/*
 * Forwards Timber logs to Crashlytics as separate priority, tag and message entries, and records
 * any throwable as a non-fatal exception.
 */
package com.jaltatix.core.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    private fun getActualTag(tag: String?): String {
        return if (tag.isNullOrBlank()) {
            "DEFAULT"
        } else {
            tag
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Defers to Android's per-tag log level, whose default INFO threshold drops VERBOSE and
        // DEBUG calls.
        return Log.isLoggable(getActualTag(tag), priority)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The priority is logged as its number, for example 6 for ERROR.
        FirebaseCrashlytics.getInstance().log(priority.toString())
        FirebaseCrashlytics.getInstance().log(getActualTag(tag))
        FirebaseCrashlytics.getInstance().log(message)
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
