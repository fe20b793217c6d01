/*
 * Immutable virtual card screen state; card and webViewUrl stay null until loaded.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.viewmodel.MviBaseViewState

data class ViewVirtualCardViewModelState(
    val showLoading: Boolean = false,
    val shouldLogoutUser: Boolean = false,
    val card: PrimaryCard? = null,
    val webViewUrl: String? = null,
) : MviBaseViewState
