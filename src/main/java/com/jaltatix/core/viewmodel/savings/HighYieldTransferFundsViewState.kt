/*
 * Immutable state for the high-yield transfer screen: loading flag, both balances, entered amount,
 * banner badge and popup flag, all defaulted.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.contentful.InfoBadge
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * transferType starts null, keeping an unset case apart from true and false.
 */
data class HighYieldTransferFundsViewState(
    val isLoading: Boolean = false,
    val savingsBalance: Double = 0.0,
    val mainBalance: Double = 0.0,
    val amount: Double = 0.0,
    val transferType: Boolean? = null,
    val isInOverDraft: Boolean? = false,
    val infoBannerBadge: InfoBadge? = null,
    val hideWarningPopup: Boolean = false,
) : MviBaseViewState
