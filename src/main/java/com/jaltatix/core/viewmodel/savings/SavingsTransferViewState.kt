package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * A transfer between the card and the first purse; [isTransferFromMain] tells which one is the
 * source, [transferType] is the API's transfer type string.
 */
data class SavingsTransferViewState(
    val isLoading: Boolean = false,
    val pursesResponseData: PursesResponseData = PursesResponseData(arrayOf()),
    val fromAccountData: TransferMoneyData? = null,
    val toAccountData: TransferMoneyData? = null,
    val transferType: String? = null,
    val isTransferFromMain: Boolean = true,
) : MviBaseViewState
