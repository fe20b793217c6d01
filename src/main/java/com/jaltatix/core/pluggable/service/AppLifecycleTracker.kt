/*
 * Logs each activity lifecycle step under the ActivityTracker tag and attaches a
 * FragmentLifecycleTracker to every FragmentActivity when it is created. A count of started
 * activities marks when the app enters the foreground or the background.
 */
package com.jaltatix.core.pluggable.service

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        const val TAG = "ActivityTracker"
    }

    /**
     * Started minus stopped activities: moving from 0 to 1 logs Foreground, and returning to 0
     * logs Background.
     */
    private var nbActivityStarted = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.tag(TAG).v("Activity ${activity.localClassName} created")
        if (activity is FragmentActivity) {
            // The true argument also tracks fragments nested in child fragment managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentLifecycleTracker(),
                true
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Pre-increment: with two activities, the second start takes the count from 1 to 2 and
        // logs no Foreground line.
        if (++nbActivityStarted == 1) {
            Timber.tag(TAG).v("Foreground")
        }
        Timber.tag(TAG).v("Activity ${activity.localClassName} started")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.tag(TAG).v("Activity ${activity.localClassName} resumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.tag(TAG).v("Activity ${activity.localClassName} paused")
    }

    override fun onActivityStopped(activity: Activity) {
        if (--nbActivityStarted == 0) {
            Timber.tag(TAG).v("Background")
        }
        Timber.tag(TAG).v("Activity ${activity.localClassName} stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.tag(TAG).v("Activity ${activity.localClassName} savedInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.tag(TAG).v("Activity ${activity.localClassName} destroyed")
    }
}
