/*
 * Runs as an app-wide activity lifecycle listener. On every activity creation it injects its
 * dependencies through the application component. On every activity start it reads a stored JSON
 * list of notification pop-ups from preferences and takes the first pop-up. If that pop-up's view
 * maps to the started activity's simple class name, it shows an intercepting dialog on that
 * activity. The other callbacks only print the class name.
 */
package com.jaltatix.lyft.ui.help

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.lyft.App
import com.jaltatix.lyft.services.InterceptingScreenHandler
import com.jaltatix.lyft.services.mapToActivityName

class ActivityLifeCycleCallback : Application.ActivityLifecycleCallbacks {
    lateinit var preferences: PreferenceService

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val actvityName = activity.javaClass.simpleName
        print(actvityName)

        // Fills preferences; this must happen before onActivityStarted reads that lateinit field.
        App.instance().applicationComponent.inject(this)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val actvityName = activity.javaClass.simpleName
        print(actvityName)
    }

    override fun onActivityPaused(activity: Activity) {
        val actvityName = activity.javaClass.simpleName
        print(actvityName)
    }

    override fun onActivityResumed(activity: Activity) {
        val actvityName = activity.javaClass.simpleName
        print(actvityName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val actvityName = activity.javaClass.simpleName
        print(actvityName)
    }

    override fun onActivityStarted(activity: Activity) {
        val actvityName = activity.javaClass.simpleName
        // An empty stored string means no pop-ups are saved, so parsing and matching are skipped.
        if (preferences.getUserNotificationsPopUp.isEmpty()) return

        // The JSON is parsed again on each start, so newly stored pop-ups take effect without
        // restarting.
        val notificationsPopUpsResponse = Gson().fromJson(preferences.getUserNotificationsPopUp, GetNotificationsPopUpsResponse::class.java)
        notificationsPopUpsResponse?.notificationsPopUpsData?.popups?.firstOrNull()?.view?.let {
            val activityName = it.mapToActivityName()
            print(activityName)

            // The dialog opens only when the mapped name equals the simple class name of the
            // activity that just started.
            if (actvityName == it.mapToActivityName()) {
                // Only the first pop-up is shown, and this cast requires the started activity to
                // be an AppCompatActivity.
                InterceptingScreenHandler().callInterceptingDialog(activity as AppCompatActivity,
                    notificationsPopUpsResponse.notificationsPopUpsData?.popups?.firstOrNull())
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val actvityName = activity.javaClass.simpleName
        print(actvityName)
    }
}
