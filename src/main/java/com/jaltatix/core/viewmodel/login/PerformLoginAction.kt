/*
 * Completes a login from a server response. It turns the nullable response fields into one
 * LoginData, stores it in view-model state and writes several preference values. It then emits a
 * LoginSuccess event carrying the same data.
 */
package com.jaltatix.core.viewmodel.login

import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.UserTags

import kotlinx.coroutines.CoroutineScope

class PerformLoginAction(
    private val loginResponseData: LoginResponseData,
    private val firebase: String,
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Missing fields fall back to defaults: a null verificationRequired becomes true, a null
        // isTemporary becomes 0 and a null userId becomes 0L.
        val loginData = LoginData(
            loginResponseData.isTemporary ?: 0,
            loginResponseData.verificationRequired ?: true,
            loginResponseData.user?.email ?: "",
            loginResponseData.user?.phone ?: "",
            loginResponseData.failReason ?: "",
            loginResponseData.userId ?: 0L,
            loginResponseData.userTags ?: UserTags(),
            this@PerformLoginAction.firebase,
        )
        viewModel.setState(PerformLoginStateUpdate(loginData))
        viewModel.preferenceService.rewardTier = loginResponseData.user?.reward_tier ?: ""
        viewModel.preferenceService.firebaseInstanceId = this@PerformLoginAction.firebase
        // Persists the current isRememberMeEmail state value into the matching preference.
        viewModel.preferenceService.isRememberMeDoordash = viewModel.state.value.isRememberMeEmail
        viewModel.sendEvent(
            LoginEvent.LoginSuccess(loginData)
        )
    }
}
