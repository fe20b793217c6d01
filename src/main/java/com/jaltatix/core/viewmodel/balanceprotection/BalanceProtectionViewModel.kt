/*
 * Runs the balance protection screen. It loads overdraft data from the API flow and keeps the
 * loading flag and the mapped account info in shared state. Failures and navigation are sent out
 * as events.
 */
package com.jaltatix.core.viewmodel.balanceprotection

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.toOverdraftAccountInfoUI
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BalanceProtectionViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService,
) : MviBaseViewModel<BalanceProtectionViewModelState, BalanceProtectionEvent>(
        BalanceProtectionViewModelState(),
    ) {
    fun isOverdraftEnabled(): Boolean = featureFlagService.isFeatureFlagActive(FeatureFlag.OVERDRAFT)

    /**
     * Every operator above flowOn runs on the IO dispatcher. onCompletion comes before catch, so
     * isLoading is reset on success, failure or cancellation before the error event goes out. The
     * returned Job ends with viewModelScope.
     */
    fun getOverdraft(): Job =
        apiService
            .getOverdraft()
            .onStart {
                setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                setState {
                    copy(isLoading = false)
                }
            }.onEach {
                // Naming the parameter _ keeps it bound to the emitted response, whose overdraft
                // is mapped for the UI.
                setState { _ ->
                    copy(overdraftAccountInfo = it.overdraft.toOverdraftAccountInfoUI())
                }
            }.catch { error ->
                sendEvent(event = BalanceProtectionEvent.BalanceProtectionError(error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun routeBalanceProtectionUser() {
        sendEvent(BalanceProtectionEvent.GoToUnlockBalanceProtectionScreen)
    }
}
