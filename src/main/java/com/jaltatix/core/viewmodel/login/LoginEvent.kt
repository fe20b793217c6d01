/*
 * Lists login screen events: going back, changing the environment, sent email or phone requests,
 * fetched feature flags, biometric and passcode prompts, errors, a successful login's data, a help
 * topic to open, and a system-down dialog.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.core.contentful.HelpTopic

sealed class LoginEvent {
    object BackArrowClick : LoginEvent()
    object OnChangeEnvironment : LoginEvent()
    object OnEmailRequestSent : LoginEvent()
    object OnFeatureFlagsFetched : LoginEvent()
    object ShowBiometricsPrompt : LoginEvent()
    object ShowChangePasscodeScreen : LoginEvent()
    object ShowPasscodeScreen : LoginEvent()
    data class LoginError(val exception: Throwable) : LoginEvent()
    /**
     * Carries the whole LoginData that the next screen is picked from.
     */
    data class LoginSuccess(val loginData: LoginData) : LoginEvent()
    data class InvalidEmailError(val message: String) : LoginEvent()
    data class OnPhoneRequestSent(val message: String) : LoginEvent()
    data class OpenHelpTopic(val helpTopic: HelpTopic) : LoginEvent()
    /**
     * Every field is nullable, so the dialog must handle any of them missing.
     */
    data class ShowSystemDownDialog(
        val title: String?,
        val body: String?,
        val date: String?,
        val learnMoreId: String?
    ) : LoginEvent()
}
