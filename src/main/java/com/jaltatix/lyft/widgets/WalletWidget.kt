/*
 * Draws the home-screen balance widget from two stored preference values, the wallet balance as a
 * string and the last-update time, and logs add, tap and remove events. System callbacks reach
 * this class through onReceive, which injects preferences first. Update, resize and the custom
 * refresh action all lead to createWidget, which builds a size-mapped RemoteViews on Android 12
 * and later and a single layout below that. Taps come back to this provider as a
 * WIDGET_CLICK_ACTION broadcast, which logs the tap and opens the app's launch activity.
 */
package com.jaltatix.lyft.widgets

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.app.PendingIntent.getActivity
import android.app.PendingIntent.getBroadcast
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import android.widget.RemoteViews
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.WidgetExt
import com.jaltatix.lyft.ext.trackEventWithKey
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import javax.inject.Inject

class WalletWidget : AppWidgetProvider() {

    companion object {
        /**
         * A broadcast with this action and an EXTRA_APPWIDGET_IDS int array makes onReceive redraw
         * those widgets from the current preferences.
         */
        const val ACTION_SIMPLE_APP_WIDGET = "ACTION_SIMPLE_APP_WIDGET"
        /**
         * Set on the broadcast built by getPendingIntent, so onReceive can tell widget taps apart
         * from system broadcasts.
         */
        private const val WIDGET_CLICK_ACTION = "com.jaltatix.WIDGET_CLICK_ACTION"

        // Width of one widget cell in dp
        const val CELL_WIDTH = 40f
    }

    /**
     * AppWidgetProvider routes onUpdate, onDeleted and onAppWidgetOptionsChanged through
     * onReceive, so this is set before any path reaches createWidget.
     */
    @Inject
    lateinit var preferences: PreferenceService

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {

        for (widgetId in appWidgetIds) {
            createWidget(context, widgetId)
        }
        context.trackEventWithKey(
            "Balance Widget",
            MixPanelKeys.ACTION.key,
            "Add"
        )
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection runs before every callback reads preferences (a test host may make the widget
        // before App.onCreate has built the component).
        App.instance().applicationComponent.inject(this)
        // super dispatches the standard widget actions to the callbacks below, so it has to come
        // after injection; the two custom actions are checked afterwards.
        super.onReceive(context, intent)
        if (intent != null && intent.action == ACTION_SIMPLE_APP_WIDGET) {
            // The cast needs the extra to be present; each listed id is then redrawn.
            val ids = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) as IntArray

            for (widgetId in ids) {
                createWidget(context, widgetId)
            }
        } else if (intent?.action == WIDGET_CLICK_ACTION) {
            context.trackEventWithKey(
                "Balance Widget",
                MixPanelKeys.ACTION.key,
                "Tap"
            )
            context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName))
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        context.trackEventWithKey(
            "Balance Widget",
            MixPanelKeys.ACTION.key,
            "Remove"
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A resize changes the min and max widths that createUnResponsiveWidget reads, so the
        // widget is rebuilt with the new options.
        createWidget(context, appWidgetId)
    }

    private fun createWidget(context: Context, widgetId: Int) {
        // The RemoteViews constructor that takes a size map exists only from API 31 (S), so older
        // versions take the single-layout path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            createResponsiveWidget(
                context,
                preferences.widgetWalletBalance,
                preferences.widgetLastUpdatedTime,
                widgetId
            )
        } else {
            createUnResponsiveWidget(
                context,
                preferences.widgetWalletBalance,
                preferences.widgetLastUpdatedTime,
                widgetId
            )
        }
    }

    private fun createSmallWidget(
        context: Context,
        widgetWalletBalance: String,
        widgetLastUpdatedTime: Long,
        appWidgetId: Int,
    ) {
        // lastUpdatesAt is written only when the balance parses; otherwise it keeps the text the
        // layout gives it.
        val views = RemoteViews(context.packageName, R.layout.wallet_balance_widget)
        // A stored "12.5" parses to 12.5 and is formatted without a currency; a non-number such as
        // "abc" gives null and the empty_balance string is shown. The same string is used when the
        // formatter returns null.
        val balance = widgetWalletBalance.toDoubleOrNull()
        val viewBalance: String = if (balance != null) {
            views.setTextViewText(
                R.id.lastUpdatesAt,
                TimeUtils.getDateForWidgetDowntime(context, widgetLastUpdatedTime)
            )
            MoneyUtil.formatAmountNoCurrency(balance) ?: context.getString(R.string.empty_balance)
        } else {
            context.getString(R.string.empty_balance)
        }
        views.setTextViewText(R.id.wallet_balance, viewBalance)
        views.setOnClickPendingIntent(R.id.widget, getPendingIntent(context, appWidgetId))
        // Instruct the widget manager to update the widget
        val widget = ComponentName(context, WalletWidget::class.java)
        // The ComponentName overload of updateAppWidget sets these views on every instance of this
        // provider, not only on appWidgetId.
        AppWidgetManager.getInstance(context).updateAppWidget(widget, views)
    }

    private fun createResponsiveWidget(
        context: Context,
        widgetWalletBalance: String,
        widgetLastUpdatedTime: Long,
        appWidgetId: Int,
    ) {
        val viewSmallLayout =
            RemoteViews(context.packageName, R.layout.wallet_balance_widget)
        val balance = widgetWalletBalance.toDoubleOrNull()
        val viewBalance: String = if (balance != null) {

            viewSmallLayout.setTextViewText(
                R.id.lastUpdatesAt,
                TimeUtils.getDateForWidgetDowntime(
                    context,
                    widgetLastUpdatedTime
                )
            )

            val viewBalance = MoneyUtil.formatAmountNoCurrency(balance)
                ?: context.getString(R.string.empty_balance)

            viewBalance
        } else {
            context.getString(R.string.empty_balance)
        }

        viewSmallLayout.setTextViewText(R.id.wallet_balance, viewBalance)

        viewSmallLayout.setOnClickPendingIntent(R.id.widget, getPendingIntent(context, appWidgetId))

        // Keys are sizes in dp; the launcher shows the entry that fits the widget's current size,
        // and both entries here point to the same views.
        val remoteViews = mapOf(
            SizeF(
               180f,
                100f
            ) to viewSmallLayout,
            SizeF(
               260f,
                100f
            ) to viewSmallLayout,

        )
        val widget = ComponentName(context, WalletWidget::class.java)
        AppWidgetManager.getInstance(context)
            .updateAppWidget(widget, RemoteViews(remoteViews))
    }

    private fun createUnResponsiveWidget(
        context: Context,
        widgetWalletBalance: String,
        widgetLastUpdatedTime: Long,
        appWidgetId: Int,
    ) {
        val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
        // Bundle.getInt returns 0 for a key that is missing from the options.
        val minWidth: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxWidth: Int = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

        //Padding 1
        val minSmallWidget = WidgetExt.convertDpToPx(CELL_WIDTH, context).toInt() - 30
        //Padding 2
        val minMediumWidget = WidgetExt.convertDpToPx(CELL_WIDTH * 2, context).toInt() - 2 * 30
        //Padding 3
        val minLargeWidget = WidgetExt.convertDpToPx(CELL_WIDTH * 3, context).toInt() - 3 * 30

        // Each threshold above is WidgetExt.convertDpToPx of n cell widths minus 30 per cell, for
        // n = 1, 2, 3; a flag is true when its threshold lies within the min..max width range,
        // ends included.
        val isSmallWidgetSize = (minWidth <= minSmallWidget && minSmallWidget <= maxWidth)
        val isMediumWidgetSize = (minWidth <= minMediumWidget && minMediumWidget <= maxWidth)
        val isLargeWidgetSize = (minWidth <= minLargeWidget && minLargeWidget <= maxWidth)

        when {
            isSmallWidgetSize || isMediumWidgetSize || isLargeWidgetSize -> {
                createSmallWidget(context, widgetWalletBalance, widgetLastUpdatedTime, appWidgetId)
            }
            else -> {
                createSmallWidget(context, widgetWalletBalance, widgetLastUpdatedTime, appWidgetId)
            }

        }

    }

    /**
     * Using appWidgetId as the request code keeps a separate PendingIntent per widget id;
     * FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
     */
    private fun getPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        return getBroadcast(
            context,
            appWidgetId,
            Intent(context, WalletWidget::class.java).apply {
                action = WIDGET_CLICK_ACTION
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            },
            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
        )
    }

    private fun getIntent(context: Context): PendingIntent {
        return getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
        )
    }
}
