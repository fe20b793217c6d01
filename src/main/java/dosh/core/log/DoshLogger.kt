/*
 * Sends debug, warning and error lines to Android's log, under the shared tag "Dosh".
 */
package dosh.core.log

import android.util.Log

object DoshLogger {
    private const val TAG = "Dosh"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Takes the caller's own tag instead of the shared one.
     */
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
