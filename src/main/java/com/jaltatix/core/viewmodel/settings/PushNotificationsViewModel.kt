/*
 * Loads and changes the user's push notification settings through ApiService flows. Results go
 * into PushNotificationViewState, and failures and logout go out as PushNotificationEvent values.
 * Each call collects its flow on the io dispatcher inside viewModelScope, so it stops when the
 * view model is cleared. The UPC toggle also changes selectedNotificationGroup locally, so
 * setSelectedNotificationGroup must run first for that change to show.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Notification
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PushNotificationsViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<PushNotificationViewState, PushNotificationEvent>(
    PushNotificationViewState()
) {

    /**
     * Each emitted list replaces currentDataSet whole. Unlike the other flows here, this one never
     * touches isLoading.
     */
    fun getUserNotifications(): Job =
        apiService.getUserNotificationsFlow()
            .onEach {
                // The copy is kept mutable to match the state type.
                setState { _ -> copy(currentDataSet = it.toMutableList()) }
            }
            .catch { sendEvent(PushNotificationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * onCompletion sits before catch, so isLoading is cleared whether the flow ends normally or
     * fails.
     */
    fun getUPCUserNotifications(): Job =
        apiService.getUPCUserNotificationsFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onEach {
                setState { _ -> copy(upcNotificationGroups = it.toMutableList()) }
            }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { sendEvent(PushNotificationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The Logout event is sent only after apiService.logout() returns.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(PushNotificationEvent.Logout)
    }

    fun setSelectedNotificationGroup(notificationGroup: NotificationGroup) =
        viewModelScope.launch(dispatchers.io) {
            setState {
                copy(selectedNotificationGroup = notificationGroup)
            }
        }

    fun isNotificationPrefsEnabled(): Boolean {
        return featureFlagService.isFeatureFlagActive(FeatureFlag.NOTIFICATIONS_V2)
    }

    /**
     * Turns the flag into 1 or 0 (true gives enabled = 1) and sends the whole list, not just the
     * changed item. Whatever the server emits back then replaces currentDataSet.
     */
    fun updateNotification(notification: Notification, enabled: Boolean) {
        val updatedNotification = notification.copy(enabled = if (enabled) 1 else 0)

        val updatedDataSet = state.value.currentDataSet.toMutableList()
        // A notification is matched by reference; indexOfFirst gives -1 when nothing matches,
        // which sends the else branch to append it.
        val index = updatedDataSet.indexOfFirst { it.reference == notification.reference }
        if (index >= 0) {
            // A copy of the list held in state is changed, so the full set sent below
            // includes this change.
            updatedDataSet[index] = updatedNotification
        } else {
            updatedDataSet.add(updatedNotification)
        }

        apiService.setUserNotificationsFlow(updatedDataSet)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { setState { _ -> copy(currentDataSet = it.toMutableList()) } }
            .catch { sendEvent(PushNotificationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun updateNotificationGroup(
        notificationGroup: NotificationGroup,
        groupTypeId: String,
        newEnabledValue: Int
    ): NotificationGroup {
        // Builds a new group and leaves state unchanged. A null groupTypes stays null, and every
        // type whose groupTypeId matches is changed, not just the first one.
        val updatedGroupTypes = notificationGroup.groupTypes?.map { type ->
            if (type.groupTypeId == groupTypeId) {
                type.copy(enabled = newEnabledValue)
            } else type
        }

        return notificationGroup.copy(groupTypes = updatedGroupTypes)
    }

    fun updateUPCNotification(groupTypeId: String, isEnabled: Boolean) {
        apiService.setUPCUserNotificationsFlow(groupTypeId, if (isEnabled) 1 else 0)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { cause ->
                setState { copy(isLoading = false) }
                // A null cause means the server call ended without an exception. Only then is the
                // selected group patched to match, so after a failure the local copy keeps its old
                // value. If no group is selected, the let is skipped and selectedNotificationGroup
                // stays null.
                if (cause == null) updateState { _ ->
                    copy(
                        selectedNotificationGroup = selectedNotificationGroup?.let {
                            // For isEnabled = false, the matching type in the selected group gets
                            // enabled = 0, the same value that was sent to the server.
                            updateNotificationGroup(
                                it,
                                groupTypeId = groupTypeId,
                                newEnabledValue = if (isEnabled) 1 else 0
                            )
                        }
                    )
                }
            }
            .catch { sendEvent(PushNotificationEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }
}
