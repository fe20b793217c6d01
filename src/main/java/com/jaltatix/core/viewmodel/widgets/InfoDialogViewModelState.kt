/*
 * Info dialog state: the contentfulId it works from, empty until set.
 */
package com.jaltatix.core.viewmodel.widgets

import com.jaltatix.core.viewmodel.MviBaseViewState

data class InfoDialogViewModelState(
    val contentfulId: String = "",
) : MviBaseViewState
