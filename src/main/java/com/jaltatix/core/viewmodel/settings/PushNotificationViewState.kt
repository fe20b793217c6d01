package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.Notification
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * [currentDataSet] is replaced only with the list the API returns; edits are sent from a copy.
 */
data class PushNotificationViewState(
    val isLoading: Boolean = false,
    val currentDataSet: MutableList<Notification> = mutableListOf(),
    val upcNotificationGroups: MutableList<NotificationGroup> = mutableListOf(),
    val selectedNotificationGroup: NotificationGroup? = null,
) : MviBaseViewState {
    val notificationGroups: List<NotificationGroup> get() = upcNotificationGroups
}
