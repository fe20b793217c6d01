/*
 * Verification method screen state; method and verification type stay null until set through copy.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.core.viewmodel.MviBaseViewState

data class LoginVerificationMethodSelectionViewModelState(
    val isLoading: Boolean = false,
    val selectedMethod: SelectionMethod? = null,
    val selectedVerificationType: IdentityVerificationType? = null
) : MviBaseViewState
