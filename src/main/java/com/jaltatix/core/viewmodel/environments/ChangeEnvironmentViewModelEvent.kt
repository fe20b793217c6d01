/*
 * Carries the confirmed environment together with its base URL, which may have been edited.
 */
package com.jaltatix.core.viewmodel.environments

import com.jaltatix.core.custom.Environment

sealed class ChangeEnvironmentViewModelEvent {
    data class OnChangeEnvironment(val environment: Environment, val baseUrl: String) :
        ChangeEnvironmentViewModelEvent()
}
