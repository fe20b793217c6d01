/*
 * Keeps the environment picked on an environment screen and its editable base URL in state,
 * decides whether the confirm button is enabled, and emits the pick as an event.
 * setSelectedEnvironment must run first, since the other methods force-unwrap selectedEnvironment.
 */
package com.jaltatix.core.viewmodel.environments

import android.webkit.URLUtil
import com.jaltatix.core.custom.Environment
import com.jaltatix.core.viewmodel.MviBaseViewModel

class ChangeEnvironmentViewModel :
    MviBaseViewModel<LoginVerificationMethodSelectionViewModelState, ChangeEnvironmentViewModelEvent>(
        LoginVerificationMethodSelectionViewModelState()
    ) {

    /**
     * Compares names case-insensitively: if the selected environment is the current one, the
     * current URL is returned, otherwise the selected environment's default baseUrl.
     */
    private fun getCurrentUrl(currentEnvName: String, currentUrl: String): String {
        return if (state.value.selectedEnvironment!!.envName.equals(currentEnvName, true))
            currentUrl else state.value.selectedEnvironment!!.baseUrl
    }

    fun changeEnvironment() {
        sendEvent(
            ChangeEnvironmentViewModelEvent.OnChangeEnvironment(
                state.value.selectedEnvironment!!,
                state.value.baseUrl
            )
        )
    }

    fun setSelectedEnvironment(selectedEnvironment: Environment) {
        updateState { copy(selectedEnvironment = selectedEnvironment, baseUrl = selectedEnvironment.baseUrl) }
    }

    fun setUrl(newUrl: String) {
        updateState { copy(baseUrl = newUrl) }
    }

    fun updateIsButtonEnable(currentEnvironmentName: String, currentEnvironmentUrl: String) {
        var isEnable = state.value.baseUrl.equals(
            getCurrentUrl(currentEnvironmentName, currentEnvironmentUrl),
            true
        ).not()

        isEnable = isEnable || (state.value.selectedEnvironment!!.envName.equals(
            currentEnvironmentName,
            true
        ).not())
        // Enabled when the URL or the environment differs and baseUrl is a network URL; e.g.
        // selected "dev" against current "DEV" with an unchanged URL stays disabled.
        updateState { copy(isButtonEnabled = isEnable && URLUtil.isNetworkUrl(baseUrl)) }
    }
}
