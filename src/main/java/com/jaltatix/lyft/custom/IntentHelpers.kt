package com.jaltatix.lyft.custom

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.jaltatix.lyft.App

class IntentHelpers {
    fun intentForSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts(Constants.PACKAGE, App.instance().packageName, null)
        intent.data = uri
        // Required because the activity starts from the application context, which has no task of
        // its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.instance().startActivity(intent)
    }
}
