package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.atomic.AtomicInteger

/**MVI ViewModel for account information screens; provides user data,
 * banking info, and logout action.*/
class AccountInfoViewModel(
    private val apiService: ApiService,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
    val helpers: DataHelper = DataHelper(),
) : MviBaseViewModel<AccountInfoViewModelModelState, AccountInfoViewModelEvent>(
    AccountInfoViewModelModelState(),
) {
    private val activeLoads = AtomicInteger(0)

    /**
     * Both flows start here and run concurrently; each one counts itself in and out of the shared
     * isLoading flag on start and completion, including completion by error.
     */
    init {
        loadUserData()
        observeBankingInfo()
    }

    /**Loads user profile information (first/last name)
     * from the API service on startup.*/
    private fun loadUserData(): Job =
        apiService
            .loadUserFlow(preferences.userId)
            .onStart { setState { copy(isLoading = activeLoads.incrementAndGet() > 0) } }
            .onCompletion { setState { copy(isLoading = activeLoads.decrementAndGet() > 0) } }
            .filter { identity ->
                // Ensure the user data is not null
                // and both first name and last name are not empty
                identity.user?.firstName.isNullOrEmpty().not() &&
                    identity.user?.lastName.isNullOrEmpty().not()
            }.map { identity ->
                val firstName = identity.user?.firstName.orEmpty()
                // The filter above guarantees both names are non-empty, so orEmpty() only
                // satisfies the nullable type.
                val lastName = identity.user?.lastName.orEmpty()
                // Stored as a Pair, so ("Ada", "Lovelace") gives userName.first "Ada" and
                // userName.second "Lovelace".
                firstName to lastName
            }.onEach { name -> setState { copy(firstNameToLastName = name) } }
            .catch { e -> sendEvent(AccountInfoViewModelEvent.AccountInfoError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**Observes the reactive banking info flow from the API service, propagating
     * formatted routing number and bank account number to UI state as they arrive.*/
    private fun observeBankingInfo(): Job =
        apiService
            .getBankingInfoFlow()
            .onStart { setState { copy(isLoading = activeLoads.incrementAndGet() > 0) } }
            .onCompletion { setState { copy(isLoading = activeLoads.decrementAndGet() > 0) } }
            .onEach { info ->
                setState {
                    // Each emission replaces bankInfo entirely. Errors thrown while formatting
                    // here are reported by the catch below as AccountInfoError.
                    copy(
                        bankAccountInfo = BankAccountInfo(
                            helpers.formattedRoutingNumber(info.routingNumber).toString(),
                            helpers.formattedBankAccountNumber(info.ddaNumber).toString(),
                        ),
                    )
                }
            }.catch { e -> sendEvent(AccountInfoViewModelEvent.AccountInfoError(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**Logs out the user through the API service and marks the state as logged out.*/
    fun logout(): Job =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            // Runs only after logout() returns normally; if it throws, isLoggedOut stays
            // unchanged.
            setState { copy(shouldLogoutUser = true) }
        }
}
