/*
 * Signals of the onboarding SSN check: logout, success, code requests sent, focus moves and
 * failures.
 */
package com.jaltatix.core.viewmodel.onboarding

sealed class OnboardingSsnVerificationEvent {
    object Logout : OnboardingSsnVerificationEvent()
    object VerificationSuccessful : OnboardingSsnVerificationEvent()
    object EmailRequestSent : OnboardingSsnVerificationEvent()
    data class PhoneRequestSent(val message: String) : OnboardingSsnVerificationEvent()
    /**
     * cellIndex picks the input cell to focus; nothing here checks its range.
     */
    data class ForceFocus(val cellIndex: Int) : OnboardingSsnVerificationEvent()
    data class OnboardingSsnVerificationError(val exception: Throwable) : OnboardingSsnVerificationEvent()
}
