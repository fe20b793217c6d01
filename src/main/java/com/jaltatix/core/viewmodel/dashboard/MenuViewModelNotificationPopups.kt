package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the first notification popup, if there is one, as an intercepting screen.
 */
internal fun CoroutineScope.showNotificationPopups(
    notifications: GetNotificationsPopUpsResponse,
    model: MenuViewModel,
    isInstantIssueCard: Boolean
) {
    // Only the first popup is used; missing data, a missing list or an empty list return with no
    // state change or event.
    val popup = notifications.notificationsPopUpsData?.popups?.firstOrNull() ?: return
    val photoPopups = wrap(popup, model.picasso)

    model.updateState(NotificationPopupUpdate(photoPopups))
    model.sendEvent(MenuEvent.ShowInterceptingScreen(isInstantIssueCard))
}
