/*
 * Handles incoming push messages through three independent checks: a local notification built from
 * the notification title and body, a remote-config fetch when the data has CONFIG_STATE, and a
 * widget balance update when the data has widget_card_balance. A single message can trigger all
 * three. Token refreshes subscribe to PUSH_RC and pass the new token on. Injection runs in init,
 * before any callback.
 */
package com.jaltatix.lyft.notifications

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jaltatix.core.ext.safeLet
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService
import com.jaltatix.lyft.App
import com.jaltatix.lyft.ext.startWidgetBroadcast
import javax.inject.Inject
import timber.log.Timber

class NotificationMessagingService : FirebaseMessagingService() {

    @Inject lateinit var context : Context
    @Inject lateinit var updater : NotificationTokenUpdater
    @Inject lateinit var preferences : PreferenceService
    @Inject lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    init {
        App.instance().applicationComponent.inject(this)
    }

    companion object {
        const val TAG = "NOTIFICATION_SERVICE"
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        // Stays empty when the data has no click_action, so the empty string is what reaches the
        // deeplink intent.
        var clickAction = ""
        var values : Pair<String, String>? = null
        safeLet( msg.notification?.title, msg.notification?.body ) { title, body ->
            try {
                // check for click_action
                if (!msg.data["click_action"].isNullOrEmpty()) {
                    clickAction = msg.data["click_action"] ?: ""
                }
                // check for contentful_id
                if (!msg.data["contentful_id"].isNullOrEmpty()) {
                    values = Pair("contentful_id", msg.data["contentful_id"] ?: "")
                }
                // check for reward_category
                if (!msg.data["reward_category"].isNullOrEmpty()) {
                    // Runs after the contentful_id check, so if both keys are present,
                    // reward_category replaces contentful_id as the single pair sent on.
                    values = Pair("reward_category", msg.data["reward_category"] ?: "")
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }

            // trigger local
            NotificationHelper(context).showTitledMessage(title, body, clickAction, values)
        }

        if (msg.data.containsKey("CONFIG_STATE")) {
            firebaseRemoteConfigService.fetchRemoteConfigData()
        }

        // check if the push notification is for widget updates
        if (msg.data.containsKey("widget_card_balance")) {
            msg.data["widget_card_balance"].let {
                // A null value is stored as an empty string. The timestamp is in epoch
                // milliseconds and records when the balance arrived.
                preferences.widgetWalletBalance = it ?: ""
                preferences.widgetLastUpdatedTime = System.currentTimeMillis()
            }
            // Sent after the preferences are written, so the widget reads the new balance.
            context.startWidgetBroadcast()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
        Timber.tag(TAG).v("New token received.")
        // Unlike the other service, this passes the received token to the updater.
        updater.update(token)
    }
}
