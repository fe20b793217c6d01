/*
 * Broadcasts an update intent straight to WalletWidget, carrying the ids of every placed instance
 * so the widget can refresh them all.
 */
package com.jaltatix.lyft.ext

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.jaltatix.lyft.widgets.WalletWidget

fun Context.startWidgetBroadcast() {
    val appWidgetManager = AppWidgetManager.getInstance(this)

    val componentName = ComponentName(applicationContext, WalletWidget::class.java)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

    val intent = Intent(this, WalletWidget::class.java).apply {
        action = "ACTION_SIMPLE_APP_WIDGET"
        // The array is empty when no instance is on the home screen.
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
    }
    sendBroadcast(intent)
}
