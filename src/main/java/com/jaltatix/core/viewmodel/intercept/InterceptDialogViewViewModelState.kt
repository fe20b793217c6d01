package com.jaltatix.core.viewmodel.intercept

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * After a logout the screen goes back to login.
 */
data class InterceptDialogViewViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val helpTopic: HelpTopic? = null
) : MviBaseViewState {
    val shouldLogin: Boolean get() = isLoggedOut
}
