/*
 * Web view state: a loading flag and an optional FAQ link and support number.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.viewmodel.MviBaseViewState

data class WebViewState(
    val isLoading: Boolean = false,
    val faqLink: String? = null,
    val supportNumber: String? = null,
) : MviBaseViewState
