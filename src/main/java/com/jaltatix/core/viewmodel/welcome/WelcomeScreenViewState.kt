/*
 * Immutable welcome-screen state for the MVI base; defaults describe an idle screen with nothing
 * pending or shown.
 */
package com.jaltatix.core.viewmodel.welcome

import com.jaltatix.core.model.AlertDialogModel
import com.jaltatix.core.viewmodel.MviBaseViewState

data class WelcomeScreenViewState(
    val isLoading: Boolean = false,
    val hasLoggedInBefore: Boolean? = null,
    val actionCode: WelcomeScreenViewModel.ActionCode? = null,
    val alertDialogModel: AlertDialogModel? = null,
    val rewardCategory: String = "",
    val isNotificationSkipped: Boolean = false,
    val isNotificationDeniedOnce: Boolean = false
) : MviBaseViewState
