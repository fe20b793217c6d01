package com.jaltatix.core.viewmodel.login

import com.jaltatix.core.viewmodel.MviBaseViewState

data class LoginAndLinkAccountViewState(
    val isLoading: Boolean = false,
    val isTwoFaRequired: Boolean = false,
    val isRememberMeEmail: Boolean = false,
    val touchId: Boolean = false,
    val linkAccountToken: String? = null,
    val loginDetails: LoginDetails? = null
) : MviBaseViewState

/** What the screen needs from a successful login to pick the next step. */
data class LoginDetails(
    val isTemporaryPassword: Int?,
    val verificationRequired: Boolean?,
    val userEmail: String?,
    val userPhone: String?,
    val failReason: String?,
    val kycRequired: Int?
)
