/*
 * Balance protection screen state, starting from a default OverdraftAccountInfoUI().
 */
package com.jaltatix.core.viewmodel.balanceprotection

import com.jaltatix.core.model.OverdraftAccountInfoUI
import com.jaltatix.core.viewmodel.MviBaseViewState

data class BalanceProtectionViewModelState(
    val isLoading: Boolean = false,
    val overdraftAccountInfo: OverdraftAccountInfoUI = OverdraftAccountInfoUI(),
) : MviBaseViewState {
    /**
     * showLoading and overdraftInfo are read-only aliases of the constructor fields, so changing
     * the state means copying those fields.
     */
    val showLoading: Boolean get() = isLoading
    val overdraftInfo: OverdraftAccountInfoUI get() = overdraftAccountInfo
}
