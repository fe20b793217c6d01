/*
 * Reads the spend insight, possibly null, from a spend insights view state.
 */
package com.jaltatix.lyft.ui

import com.jaltatix.api.client.model.Insight
import com.jaltatix.core.viewmodel.more.SpendInsightsViewState

internal fun WalletFragment.spendInsightOf(receiver: SpendInsightsViewState): Insight? = receiver.spendInsight
