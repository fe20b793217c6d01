package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Notification
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * [currentDataSet] is edited in place before it is sent back to the API.
 */
data class PushNotificationViewState(
    val isLoading: Boolean = false,
    val currentDataSet: MutableList<Notification> = mutableListOf(),
    val upcNotificationGroups: MutableList<NotificationGroup> = mutableListOf(),
    val selectedNotificationGroup: NotificationGroup? = null,
) : MviBaseViewState {
    val notificationGroups: List<NotificationGroup> get() = upcNotificationGroups
}
