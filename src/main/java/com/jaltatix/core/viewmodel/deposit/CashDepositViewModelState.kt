/*
 * Holds a loading flag and an optional help topic, null by default.
 */
package com.jaltatix.core.viewmodel.deposit

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.MviBaseViewState

data class CashDepositViewModelState(
    val isLoading: Boolean = false,
    val helpTopic: HelpTopic? = null,
) : MviBaseViewState
