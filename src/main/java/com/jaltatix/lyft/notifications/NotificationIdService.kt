/*
 * On a token refresh, subscribes this install to the "PUSH_RC" topic and asks
 * NotificationTokenUpdater to update. The dependencies are injected in init from the application
 * component, so App.instance() must already be available when the service is constructed.
 */
package com.jaltatix.lyft.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.lyft.App
import javax.inject.Inject
import timber.log.Timber

class NotificationIdService : FirebaseMessagingService() {

    @Inject lateinit var updater : NotificationTokenUpdater

    init {
        App.instance().applicationComponent.inject(this)
    }

    companion object {
        const val TAG = "NOTIFICATION_SERVICE"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
        Timber.tag(TAG).v("Legacy token refresh detected.")
        // The new token is not passed here, unlike the messaging service's update(token).
        updater.update()
    }
}
