/*
 * View state holding the loading flag, account and profile data, a list adapter, feature toggles
 * and overdraft figures, updated as a data class via copy.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.model.Profile
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * Every property has a default, so MoreViewModelState() is an empty state with all toggles off.
 * Each such construction makes a new adapter, while copy() keeps the same adapter instance.
 */
data class MoreViewModelState(
    val showLoading: Boolean = false,
    val bankAccountInfo: BankAccountInfo? = null,
    val profile: Profile? = null,
    val moreListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val isCardlessWithdrawlEnabled : Boolean = false,
    val isSpendInsightsEnabled: Boolean = false,
    val shouldDisplayTaxFormsOption: Boolean = false,
    val isOverDraftEnabled: Boolean = false,
    val displayOverDraftAmount: Boolean = false,
    val overdraftEligibleAmount: String = "",
    val overdraftInfo: OverdraftInfo? = null
) : MviBaseViewState
