package com.jaltatix.core.viewmodel.taxforms

import com.jaltatix.api.client.model.HysaForms
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * [taxForms] stays null until the list has loaded; [loginRequired] asks the screen to log in again.
 */
data class TaxFormsViewModelState(
    val isLoading: Boolean = false,
    val taxForms: List<HysaForms>? = null,
    val loginRequired: Boolean = false,
) : MviBaseViewState {
    val showLoading: Boolean get() = isLoading
    val taxFormList: List<HysaForms>? get() = taxForms
    val goToLogin: Boolean get() = loginRequired
}
