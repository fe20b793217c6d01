/*
 * Immutable state for the send-transfer screen. Each reducer in this package builds a new state by
 * copying this one with one field changed.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ETransferInfoResponse
import com.jaltatix.api.client.model.ETransferMoneyData
import com.jaltatix.api.client.model.Limit
import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Every field has a default, so the no-argument constructor gives a valid starting state.
 * newRecipientLimits defaults to an empty list but can also be null.
 */
data class SendInteracTransferViewModelState(
    val showLoading: Boolean = false,
    val balanceAmount: UsdFormattedMoneyAmount = UsdFormattedMoneyAmount(0.0),
    val serviceFee: Double = 0.0,
    val canSend: Boolean = false,
    val isEnabled: Boolean = false,
    val limits: List<Limit> = emptyList(),
    val newRecipientLimits: List<Limit>? = emptyList(),
    val recipient: RecipientsItem? = null,
    val recipients: List<RecipientsItem>? = null,
    val transferModel: ETransferInfoResponse? = null,
    val transferData: ETransferMoneyData? = null,
    val recipientsCount: Int = 0,
    val amount: Double = 0.0,
    val message: String = "",
    val amountError: String = "",
    val messageError: String = "",
    val recipientError: String = "",
    val isNewRecipient: Boolean = false
) : MviBaseViewState
