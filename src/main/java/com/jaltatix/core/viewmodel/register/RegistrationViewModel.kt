/*
 * Resends an invitation through the API and reports the outcome. State carries a loading flag that
 * is set before the request and cleared after it. A success or failure event is emitted separately
 * from state.
 */
package com.jaltatix.core.viewmodel.register

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class RegistrationViewModel(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
) :
    MviBaseViewModel<RegistrationScreenViewModelState, RegistrationScreenViewModelEvent>(
        RegistrationScreenViewModelState()
    ) {

    /**
     * Returns the launched Job. Every operator above flowOn, including the setState calls, runs on
     * the io dispatcher. Collection in viewModelScope stops when the view model is cleared.
     */
    fun sendInvitationEmail(token: String) =
        api.resendInviteFlow(token)
            .onStart {
                setState {
                    copy(isLoading = true)
                }
            }.onCompletion {
                // onCompletion runs after success, error or cancellation, so loading is always
                // reset.
                setState {
                    copy(isLoading = false)
                }
            }.onEach {
                sendEvent(RegistrationScreenViewModelEvent.OnInvitationSent)
            }.catch {
                // Being downstream of onEach, catch also traps exceptions thrown while sending the
                // success event.
                sendEvent(RegistrationScreenViewModelEvent.OnInvitationFailure(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
}
