/*
 * Opens this app's system settings details page from the application context, and reads a typed
 * Parcelable extra from an Intent, choosing the class-taking lookup on API 33+ or the older
 * untyped one.
 */
package com.jaltatix.lyft.custom

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings

import com.jaltatix.lyft.App

class IntentHelpers {
    fun intentForSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts(Constants.PACKAGE, App.instance().packageName, null)
        intent.data = uri
        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.instance().startActivity(intent)
    }
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    // On older versions, an extra of another type yields null through the as? cast instead of
    // throwing.
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}
