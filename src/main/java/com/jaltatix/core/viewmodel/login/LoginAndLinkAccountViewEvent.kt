/*
 * Lists login and link-account events: invalid input notices, going to login, errors, whether
 * fingerprint can be used, login details to act on, and a requested two-factor code.
 */
package com.jaltatix.core.viewmodel.login

sealed class LoginAndLinkAccountViewEvent {
    object HideInvalidCredentials : LoginAndLinkAccountViewEvent()
    object InvalidPhoneError : LoginAndLinkAccountViewEvent()
    object GoToLogin : LoginAndLinkAccountViewEvent()
    data class LoginError(val exception: Throwable) : LoginAndLinkAccountViewEvent()
    data class CanUseFingerPrint(val canUse: Boolean) : LoginAndLinkAccountViewEvent()
    /**
     * The details may be null, and the receiver has to handle that case.
     */
    data class PerformLogin(val loginDetails: LoginDetails?) : LoginAndLinkAccountViewEvent()
    /**
     * isTemporary and kycRequired are Ints, not Booleans, and failReason may be null.
     */
    data class TwoFaCodeRequested(
        val phoneNumber: String,
        val failReason: String?,
        val isTemporary: Int,
        val kycRequired: Int
    ) : LoginAndLinkAccountViewEvent()
    data class TwoFacCodeError(val exception: Throwable) : LoginAndLinkAccountViewEvent()
}
