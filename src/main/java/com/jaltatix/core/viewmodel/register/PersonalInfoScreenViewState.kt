/*
 * Immutable state for the personal-info registration screen: a loading flag, the user-creation
 * request being built, button enablement, fetched user information, token expiry and validation
 * flags for phone and sin.
 */
package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.model.PaidAppCreateUserRequest
import com.jaltatix.api.client.model.UserInformation
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Every property is a defaulted val, so the no-argument constructor gives the initial state and
 * updates go through copy.
 */
data class PersonalInfoScreenViewState(
    val isLoading: Boolean = false,
    val paidAppCreateUserRequest: PaidAppCreateUserRequest = PaidAppCreateUserRequest(),
    val isButtonEnabled: Boolean = false,
    val userInformation: UserInformation? = null,
    val isOnboardingTokenExpired: Boolean = false,
    val errorInvalidPhone: Boolean = false,
    val sin: String = "",
    val missingSinError: Boolean = false,
    val wrongSinError: Boolean = false,
    val sinAttemptsRemaining: String = ""
) : MviBaseViewState
