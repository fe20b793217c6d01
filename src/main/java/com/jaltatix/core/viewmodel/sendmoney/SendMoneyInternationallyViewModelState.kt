package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.core.model.WiseWebViewMessageModel
import com.jaltatix.core.viewmodel.MviBaseViewState
import java.util.concurrent.atomic.AtomicBoolean

/**
 * isWiseJaltatixSourcePath is set in place by the web view as it moves between pages.
 */
data class SendMoneyInternationallyViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val wiseWebViewUrl: String? = null,
    val wiseWebViewMessageModel: WiseWebViewMessageModel? = null,
    val wiseContentfulId: String? = null,
    val isWiseJaltatixSourcePath: AtomicBoolean = AtomicBoolean(false),
    val purses: PursesResponseData? = null,
) : MviBaseViewState
