/*
 * Holds one immutable snapshot of an instant money transfer screen as an MviBaseViewState: the
 * entered amount, fee figures, the chosen card among the saved cards, limits, per-field error text
 * and bottom sheet status.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Defaults describe the starting screen: not loading, zero amounts, no card selected, button
 * disabled and empty error strings.
 */
data class SendMoneyLyftInstantTransferViewModelState(
    val showLoading: Boolean = false,
    val currentAvailableBalance: Double = 0.0,
    val isButtonEnabled: Boolean = false,
    val octCard: OCTCard? = null,
    val amount: Double = 0.0,
    val uiFeePercentage: Double = 0.0,
    val feePercentage: Double = 0.0,
    val feeAmount: Double = 0.0,
    val octCards: List<OCTCard> = emptyList(),
    val bottomSheetState: LyftInstantTransferEventBottomSheetState? = null,
    val limits: LimitDetails? = null,
    val amountErrorMessage: String = "",
    val cardErrorMessage: String = "",
    val isBottomSheetDisplayed: Boolean = false,
    val lyftCardLast4: String = "",
    val lyftCardBin: String = "",
    val minFee: Double = 0.0,
    val errors: SendMoneyErrors = SendMoneyErrors(),
) : MviBaseViewState
