/*
 * Holds a finished card transfer as strings ready to show, each blank by default.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class SendMoneyOCTConfirmationViewModelState(
    val amount: String = "",
    val fee: String = "",
    val confirmationNumber: String = "",
    val to: String = "",
    val date: String = "",
) : MviBaseViewState
