package com.jaltatix.core.viewmodel.intercept

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * After a logout the screen goes back to login. clickAction holds the pop-up action the screen
 * follows once the user is confirmed.
 */
data class InterceptDialogViewViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val helpTopic: HelpTopic? = null,
    var clickAction: String = "",
) : MviBaseViewState {
    val shouldLogin: Boolean get() = isLoggedOut
}
