package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Reactivate your physical card view state model
 */
data class ReactivatePhysicalCardViewModelState(
    val showLoading: Boolean = false,
    val lastFourDigits: String = "",
    val expiryDate: String = "",
    val hasInputError: Boolean = false
) : MviBaseViewState
