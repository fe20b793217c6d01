/*
 * Outcomes of editing the phone number: email or phone requests sent, an invalid number, a
 * two-factor code request for phoneNumber, errors and logout.
 */
package com.jaltatix.core.viewmodel.settings

sealed class ProfilePhoneEvent {
    object OnEmailRequestSent : ProfilePhoneEvent()
    object OnPhoneRequestSent : ProfilePhoneEvent()
    object LogoutUser : ProfilePhoneEvent()
    object InvalidPhoneError : ProfilePhoneEvent()
    data class TwoFactorCodeRequested(val phoneNumber: String) : ProfilePhoneEvent()
    data class ProfilePhoneError(val throwable: Throwable) : ProfilePhoneEvent()
}
