/*
 * Push notification settings report only logout or an error with its cause.
 */
package com.jaltatix.core.viewmodel.settings

sealed class PushNotificationEvent {
    object Logout : PushNotificationEvent()
    data class Error(val throwable: Throwable) : PushNotificationEvent()
}
