package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The transfer limits last fetched and the help topic that explains them.
 */
data class LimitDialogViewModelState(
    val showFullScreenLoading: Boolean = false,
    val limit: LimitDetails = LimitDetails(),
    val helpTopic: HelpTopic? = null,
    val logoutSuccess: Boolean = false
) : MviBaseViewState
