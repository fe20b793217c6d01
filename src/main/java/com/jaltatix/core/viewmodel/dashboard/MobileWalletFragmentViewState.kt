/*
 * Holds the wallet view's loading flag, balances, card response and two list adapters. The
 * balances and the response are null by default.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * Each default instance creates its own adapters, and copy() passes the same adapter objects along
 * rather than new ones.
 */
data class MobileWalletFragmentViewState(
    val isLoading: Boolean = false,
    val rewardBalance: Double? = null,
    val savingBalance: Double? = null,
    val isPaycheckFetchingComplete: Boolean = false,
    val rewardsBalance: Double? = null,
    val mobileCardResponse: MobileCardResponse? = null,
    val mobileCardsListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val quickServiceListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
