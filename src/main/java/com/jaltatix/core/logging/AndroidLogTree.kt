package com.jaltatix.core.logging

import android.util.Log
import timber.log.Timber

class AndroidLogTree : Timber.Tree() {

    /**
     * Null or blank tags become "DEFAULT".
     */
    private fun getActualTag(tag: String?): String {
        return if (tag.isNullOrBlank()) {
            "DEFAULT"
        } else {
            tag
        }
    }

    /**
     * Follows the system log level set for the tag; by default only INFO and above pass.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return Log.isLoggable(getActualTag(tag), priority)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val finalMessage = if (t != null) {
            // Add the stack trace to the log message when non-null Throwable, else simply log normally
            "$message: ${Log.getStackTraceString(t)}"
        } else {
            message
        }

        Log.println(priority, getActualTag(tag), finalMessage)
    }
}
