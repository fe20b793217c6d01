/*
 * Holds only whether the send money tab options are loading.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class SendMoneyTabOptionsViewModelState(
    val isLoading: Boolean = false
) : MviBaseViewState
