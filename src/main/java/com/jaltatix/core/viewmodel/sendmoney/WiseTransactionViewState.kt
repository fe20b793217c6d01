/*
 * View state for the PDF URL and xBishop, both null until set.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class WiseTransactionViewState(
    val wiseTransactionDetailsPdfUrl: String? = null,
    val xBishop: String? = null
) : MviBaseViewState
