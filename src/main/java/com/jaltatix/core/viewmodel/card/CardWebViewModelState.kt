/*
 * Immutable card web screen state: loading and logged-out flags, the primary card and an optional
 * GoToFeature, both null until set.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.custom.GoToFeature
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.viewmodel.MviBaseViewState

data class CardWebViewModelState(
    val isLoading: Boolean = false,
    val primaryCard: PrimaryCard? = null,
    val isLoggedOut: Boolean = false,
    val feature: GoToFeature? = null,
) : MviBaseViewState
