package com.jaltatix.core.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Ends the screen telling the caller it succeeded. */
fun Activity.finishSuccessfully() {
    setResult(Activity.RESULT_OK)
    finish()
}

/** Ends the screen with the given result code and, if any, the data for the caller. */
fun Activity.finishSuccessfullyWithResultCode(resultCode: Int, data: Intent? = null) {
    setResult(resultCode, data)
    finish()
}

/** Ends the screen with RESULT_OK, handing the caller back this screen's own intent. */
fun Activity.finishSuccessfullywithResult() {
    setResult(Activity.RESULT_OK, intent)
    finish()
}

/** Ends the screen telling the caller the user backed out. */
fun Activity.finishCancelled() {
    setResult(Activity.RESULT_CANCELED)
    finish()
}

/**
 * Starts [intent], closing every screen above its target when that is already on the back stack.
 */
fun Context.startActivityClearTop(intent: Intent) {
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
}

@JvmName("startActivityClearTopFrom")
fun startActivityClearTop(context: Context, intent: Intent) = context.startActivityClearTop(intent)

/**
 * Opens [uri] (a deep link into another app, or a web page) in whatever app handles it; when none
 * does, nothing opens and the failure is logged.
 */
fun Context.openExternalApp(uri: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

/**
 * Opens driving directions from one point to another in the maps app (or the browser).
 */
fun Context.openDirections(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double) {
    openExternalApp(
        "https://www.google.com/maps/dir/?api=1&origin=$fromLatitude,$fromLongitude" +
            "&destination=$toLatitude,$toLongitude&travelmode=driving"
    )
}

@JvmName("openDirectionsFrom")
fun openDirections(context: Context, fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double) =
    context.openDirections(fromLatitude, fromLongitude, toLatitude, toLongitude)
