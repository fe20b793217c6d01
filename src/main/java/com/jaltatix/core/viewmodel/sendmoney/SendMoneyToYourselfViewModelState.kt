package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The user's own bank accounts and debit cards to send money to, with the instant transfer fee.
 */
data class SendMoneyToYourselfViewModelState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val feePercentage: Double = 0.0,
    val achBankAccountList: List<ACHRecipient> = emptyList(),
    val octCardList: List<OCTCard> = emptyList(),
    val recipientPair: Pair<List<ACHRecipient>, List<OCTCard>> = Pair(emptyList(), emptyList())
) : MviBaseViewState
