/*
 * Backs a support-request form by keeping the entered email and description in state and
 * revalidating each field on every edit. On submit, it sends a ticket through ApiService if both
 * fields pass. The ticket flow's lifecycle drives the loading flag and one-off success or error
 * events.
 */
package com.jaltatix.core.viewmodel.help

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class SupportRequestViewModel(
    private val emailValidator: EmailValidator,
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) :
    MviBaseViewModel<
        SupportRequestViewModelState,
        SupportRequestEvent
        >(SupportRequestViewModelState()) {

    companion object {
        /**
         * Only non-blank descriptions are checked against this length: 9 characters fail and 10
         * pass.
         */
        const val MIN_DESCRIPTION_LENGTH = 10
    }

    private fun submitSupportTicketForm(
        email: String = state.value.email,
        message: String = state.value.description
    ) =
        apiService.createSupportTicketFlow(email, "", message, null)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion {
                // onCompletion runs on success, failure and cancellation alike, so the loading
                // flag set in onStart is cleared in each case.
                setState { copy(showLoading = false) }
            }
            .onEach {
                // A success event is sent for each emitted value; errors skip this and reach
                // catch, which turns them into an error event.
                sendEvent(SupportRequestEvent.SupportTicketSuccessful)
            }
            .catch { e ->
                sendEvent(SupportRequestEvent.SupportRequestError(e))
                Timber.d(e)
            }
            .flowOn(dispatchers.io).launchIn(viewModelScope)

    private fun validateDesc(desc: String = state.value.description): Boolean {
        val descriptionErrorEmpty = desc.isBlank()
        // The two flags are exclusive: "   " sets only the empty flag, and "help" (4 characters)
        // sets only the invalid one.
        val descriptionErrorInvalid =
            !descriptionErrorEmpty && desc.length < MIN_DESCRIPTION_LENGTH
        updateState {
            copy(
                errorEmptyDescription = descriptionErrorEmpty,
                errorInvalidDescription = descriptionErrorInvalid
            )
        }
        return !descriptionErrorEmpty && !descriptionErrorInvalid
    }

    private fun validateEmail(email: String = state.value.email): Boolean {
        val emailErrorEmpty = email.isBlank()
        // The validator is consulted only for non-blank input, so a blank email reports empty
        // rather than invalid.
        val emailErrorValid =
            !emailErrorEmpty && !emailValidator.validateEmail(email)
        updateState {
            copy(
                errorEmptyEmail = emailErrorEmpty,
                errorInvalidEmail = emailErrorValid
            )
        }
        return !emailErrorEmpty && !emailErrorValid
    }

    fun onSubmit() {
        // Validate both fields up front so every error is shown at once
        validateEmail()
        validateDesc()
        // && short-circuits, so here validateDesc runs only once the email passes.
        if (validateEmail() && validateDesc()) {
            submitSupportTicketForm()
        }
    }

    fun updateDescription(desc: String) {
        // Validates the incoming text, because state still holds the previous description until
        // the next line.
        validateDesc(desc)
        updateState { copy(description = desc) }
    }

    fun updateEmail(email: String) {
        validateEmail(email)
        updateState { copy(email = email) }
    }
}
