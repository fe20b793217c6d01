/*
 * Hands the activity's support fragment manager to onAvailable only when the activity is non-null
 * and not destroyed. A null activity logs a warning and a destroyed one logs an error.
 */
package com.jaltatix.lyft.ext

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import timber.log.Timber

fun FragmentActivity?.checkIfFragmentManagerAvailable(onAvailable: (FragmentManager) -> Unit) {
    this ?: run {
        Timber.w("Attempt to access fragment manager from null activity")

        return
    }

    // isDestroyed is checked, but a saved state is not.
    val possibleManager = if (isDestroyed) {
        null
    } else {
        supportFragmentManager
    }

    possibleManager?.also {
        onAvailable(it)
    } ?: run {
        Timber.e("Attempt to access fragment manager from destroyed activity")
    }
}

// The activity passed first instead of as receiver, as some screens call it.
@JvmName("checkIfFragmentManagerAvailableFor")
fun checkIfFragmentManagerAvailable(activity: FragmentActivity?, onAvailable: (FragmentManager) -> Unit) =
    activity.checkIfFragmentManagerAvailable(onAvailable)
