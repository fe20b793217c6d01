/*
 * Account info screen state: a loading flag, the bank account info (null until set), a
 * first-to-last name pair that starts as two empty strings, and a logout flag.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.viewmodel.MviBaseViewState

data class AccountInfoViewModelModelState(
    val isLoading: Boolean = false,
    val bankAccountInfo: BankAccountInfo? = null,
    val firstNameToLastName: Pair<String, String> = "" to "",
    val shouldLogoutUser: Boolean = false,
) : MviBaseViewState
