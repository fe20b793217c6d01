package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * feePercentage is a fraction (0.025 for 2.5%).
 */
data class SendMoneyOCTViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val octCard: OCTCard = OCTCard(),
    val amount: Double = 0.0,
    val feePercentage: Double = 0.0,
    val currentAvailableBalance: Double = 0.0,
    val isSaveButtonEnabled: Boolean = false,
) : MviBaseViewState
