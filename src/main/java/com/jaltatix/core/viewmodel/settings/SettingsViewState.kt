/*
 * Holds the settings toggles and whether the authentication limit has been exceeded.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.core.viewmodel.MviBaseViewState

data class SettingsViewState(
    val isLoading: Boolean = false,
    val pushNotificationEnabled: Boolean = false,
    val touchIdEnabled: Boolean = false,
    val authLimitExceeded: Boolean = false,
) : MviBaseViewState {
    /**
     * isFingerPrintEnabled reads touchIdEnabled, so both names give the same flag.
     */
    val isFingerPrintEnabled: Boolean get() = touchIdEnabled
}
