/*
 * Settings outcomes: logout, an error, bank details that may be null, and the notification list
 * after an update.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.api.client.model.Notification

sealed class SettingsEvent {
    object LogoutUser : SettingsEvent()
    data class OnError(val exception: Throwable) : SettingsEvent()
    data class OnBankDetailsLoaded(val bankAccountInfo: BankAccountInfo?) : SettingsEvent()
    data class OnNotificationUpdated(val notifications: List<Notification>) : SettingsEvent()
}
