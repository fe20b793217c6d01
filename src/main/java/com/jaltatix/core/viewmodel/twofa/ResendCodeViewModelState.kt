/*
 * Resend-code screen state: a loading flag and the phone, null when not set.
 */
package com.jaltatix.core.viewmodel.twofa

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ResendCodeViewModelState(
    val isLoading: Boolean = false,
    val phone: String? = null
) : MviBaseViewState
