/*
 * Holds one immutable snapshot of the cardless withdrawal screen's state as an MviBaseViewState,
 * covering the entered amount, balance, fee, limits, limit-breach flags, error details and
 * per-request progress flags. Being a data class, each change is made by copying it with some
 * fields replaced.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Every field has a default, so a no-argument instance is a starting state: amount 0, empty limits
 * and error lists, all flags false. The nullable Booleans default to null, which gives them a
 * third value apart from true and false. Most request names come as a pair of a plain flag and an
 * Error flag, and two such pairs add a nullable list of error messages.
 */
data class CardlessWithdrawalViewModelState(
    val showLoading: Boolean = false,
    val isGetCashCodeEnabled: Boolean = false,
    val amount: Int = 0,
    val currentAvailableBalance: Double = 0.0,
    val fee: Double = 0.0,
    val limits: List<Limit> = emptyList(),
    val hasError: Boolean = false,
    val isAmountExceedingMonthlyLimit: Boolean = false,
    val isAmountExceedingDailyLimit: Boolean = false,
    val isDailyCountLimitReached: Boolean = false,
    val isMonthlyCountLimitReached: Boolean = false,
    val cardlessData: CardlessWithdrawalUIInfo? = null,
    val userHasOutstandingTransfer: Boolean? = null,
    val isCardlessWithdrawlFeatureEnabled: Boolean = false,
    val shouldVerifyError: Boolean? = null,
    val errorKey: String? = null,
    val amountTilesEnabled: Boolean = false,
    val amountOptions: AmountOptions = AmountOptions(),
    val errorList: List<String> = emptyList(),
    val onBottomSheetOpen: Boolean = false,
    val getCardBalance: Boolean = false,
    val getCardBalanceError: Boolean = false,
    val getCardlessATMInfo: Boolean = false,
    val getCardlessATMInfoError: Boolean = false,
    val getCardlessOustandingTransfer: Boolean = false,
    val getCardlessOustandingTransferError: Boolean = false,
    val getCardlessOustandingTransferErrorMessages: List<String>? = null,
    val getContentfulQuery: Boolean = false,
    val getContentfulQueryError: Boolean = false,
    val initiateCardlessWithdrawal: Boolean = false,
    val initiateCardlessWithdrawalError: Boolean = false,
    val initiateCardlessWithdrawalErrorMessages: List<String>? = null,
) : MviBaseViewState
