/*
 * Pairs a loading flag with an optional card, which is false and null by default.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.core.viewmodel.MviBaseViewState

data class MobileCardViewModelState(
    val isLoading: Boolean = false,
    val mobileCard: MobileCard? = null,
) : MviBaseViewState
