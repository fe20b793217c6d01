/*
 * One-off events of the welcome screen: going to login, a passed version check, an email or phone
 * request sent, an error, a help topic to open, and the system-down dialog. All four texts of
 * ShowSystemDownDialog are nullable, so the screen must cope with any of them missing.
 */
package com.jaltatix.core.viewmodel.welcome

import com.jaltatix.core.contentful.HelpTopic

sealed class WelcomeScreenEvent {
    object GoToLogin : WelcomeScreenEvent()
    object OnVersionCheckSuccess : WelcomeScreenEvent()
    object OnEmailRequestSent : WelcomeScreenEvent()
    data class OnPhoneRequestSent(val message: String) : WelcomeScreenEvent()
    data class OnError(val exception: Throwable) : WelcomeScreenEvent()
    data class OpenHelpTopic(val helpTopic: HelpTopic) : WelcomeScreenEvent()
    data class ShowSystemDownDialog(
        val title: String?,
        val body: String?,
        val date: String?,
        val learnMoreId: String?
    ) : WelcomeScreenEvent()

    /**
     * Sent once the maintenance configs are known, whether or not the system is down.
     */
    data class MaintenanceApiCallCompleted(val isCompleted: Boolean, val isSystemDown: Boolean) :
        WelcomeScreenEvent()
}
