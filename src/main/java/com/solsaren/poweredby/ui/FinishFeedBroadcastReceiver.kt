package com.solsaren.poweredby.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Closes the feed's activity when the SDK is asked to leave its screens. */
internal class FinishFeedBroadcastReceiver(private val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_FINISH_FEED) activity.finish()
    }

    companion object {
        const val ACTION_FINISH_FEED = "com.solsaren.poweredby.action.FINISH_FEED"

        fun buildIntentFilter() = IntentFilter(ACTION_FINISH_FEED)

        /** Asks the feed of [context]'s app to close. */
        fun finishFeed(context: Context) = context.sendBroadcast(Intent(ACTION_FINISH_FEED).setPackage(context.packageName))
    }
}
