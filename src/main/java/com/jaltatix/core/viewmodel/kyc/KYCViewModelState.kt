/*
 * Immutable KYC view state with loading and animation flags, a nullable status, SIN and
 * confirmation strings starting empty, and button and validation flags starting false.
 */
package com.jaltatix.core.viewmodel.kyc

import com.jaltatix.core.viewmodel.MviBaseViewState

data class KYCViewModelState(
    val shouldStartAnimation: Boolean = false,
    val isLoading: Boolean = false,
    val kycStatus: String? = null,
    val sin: String = "",
    val confirmSin: String = "",
    val enableButton: Boolean = false,
    val isSinInvalid: Boolean = false,
    val sinMismatch: Boolean = false
) : MviBaseViewState
