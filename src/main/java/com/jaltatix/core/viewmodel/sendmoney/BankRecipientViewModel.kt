/*
 * Loads, adds, updates and deletes money-transfer recipients through ApiService flows, and checks
 * each recipient form field as it is set. Each network method shows a loading state when the flow
 * starts and hides it when the flow completes. It turns the response into a state or a one-off
 * event, and reports failures as BankRecipientError. Every operator above flowOn, state updates
 * included, runs on dispatchers.io, and the flow is collected in viewModelScope, with the Job
 * returned. Add and update send the recipient held in state when they are called, so the field
 * setters must run first.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The view model starts from a default BankRecipientEventState; helpers supplies phone formatting
 * and phone validation for the field checks.
 */
class BankRecipientViewModel(private val apiService: ApiService,
                             private val dispatchers: DispatcherProvider,
                             val helpers: DataHelper
): MviBaseViewModel<BankRecipientEventState, BankRecipientEvent>(BankRecipientEventState()) {

    fun getSendMoneyTransferRecipient(recipientTing: String): Job {
        return apiService.listSendMoneyTransferRecipientsFlow()
            .onStart { setState(ShowGetRecipientLoading()) }
            .onCompletion { setState(HideGetRecipientLoading()) }
            .onEach { response ->
                val recipient = response.recipients?.firstOrNull { it?.recipientTing == recipientTing } ?: MoneyTransferRecipientDataItem()
                setState(RecipientLoadedState(this@BankRecipientViewModel, recipient))
            }
            .catch {
                // onCompletion sits above catch, so the loading indicator is hidden before the
                // error event goes out.
                sendEvent(BankRecipientEvent.BankRecipientError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun listSendMoneyTransferRecipients() : Job {
        return apiService.listSendMoneyTransferRecipientsFlow()
            .onStart { setState(ShowListRecipientsLoading()) }
            .onCompletion { setState(HideListRecipientsLoading()) }
            .onEach { response ->
                val recipientsList = response.recipients?.filterNotNull() ?: emptyList()
                // Null entries are dropped and a missing list becomes empty, so the list handed on
                // holds no nulls.
                updateState(RecipientsListLoadedState(recipientsList))
            }
            .catch {
                sendEvent(BankRecipientEvent.BankRecipientError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun addSendMoneyTransferRecipient() : Job {
        // The recipient is read from state when this method is called, not when the request runs.
        return apiService.addSendMoneyTransferRecipientFlow(state.value.recipient)
            .onStart { setState(ShowAddRecipientLoading()) }
            .onCompletion { setState(HideAddRecipientLoading()) }
            .onEach { response ->
                sendEvent(BankRecipientEvent.OnRecipientAdded(response.recipient?.recipientTing ?: ""))
            }
            .catch {
                sendEvent(BankRecipientEvent.BankRecipientError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The response body is not read, and the local recipient list is not changed here; any
     * emission counts as a successful delete.
     */
    fun deleteSendMoneyTransferRecipient(recipientTing: String) : Job {
        return apiService.deleteSendMoneyTransferRecipientFlow(recipientTing)
            .onStart { setState(ShowDeleteRecipientLoading()) }
            .onCompletion { setState(HideDeleteRecipientLoading()) }
            .onEach { sendEvent(BankRecipientEvent.OnRecipientDeleted) }
            .catch {
                sendEvent(BankRecipientEvent.BankRecipientError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun updateSendMoneyTransferRecipient() : Job {
        // When the response has no recipientTing, OnRecipientEdited falls back to an empty id.
        return apiService.updateSendMoneyTransferRecipientFlow(state.value.recipient)
            .onStart { setState(ShowUpdateRecipientLoading()) }
            .onCompletion { setState(HideUpdateRecipientLoading()) }
            .onEach { response ->
                sendEvent(BankRecipientEvent.OnRecipientEdited(response.recipientTing ?: ""))
            }
            .catch {
                sendEvent(BankRecipientEvent.BankRecipientError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The button is enabled only when every given value is non-blank and no field has an error;
     * for ["Ana", " "] it stays disabled.
     */
    fun enableButton(values: List<String>, areFieldsWithoutErrors: Boolean){
        updateState {
            copy(isButtonEnabled = validateNonEmptyFields(values) && areFieldsWithoutErrors)
        }
    }

    fun setNickName(value: String) : Job {
        return viewModelScope.launch {
            // Validation runs before the new value is stored, so this field is checked with the
            // passed value and every other field with its value from state.
            validateValues(nickname = value)
            setState(NickNameChangedState(value))
        }
    }

    fun setFirstName(value: String) : Job {
        return viewModelScope.launch {
            validateValues(firstName = value)
            setState(FirstNameChangedState(value))
        }
    }

    fun setLastName(value: String) : Job {
        return viewModelScope.launch {
            validateValues(lastName = value)
            setState(LastNameChangedState(value))
        }
    }

    fun setPhoneNumber(value: String) : Job {
        return viewModelScope.launch {
            // The phone is formatted first, so validation and the stored state both see the
            // formatted value.
            val formattedPhone = helpers.formatPhone(value)
            validateValues(phone = formattedPhone)
            setState(PhoneNumberChangedState(formattedPhone, this@BankRecipientViewModel))
        }
    }

    fun setInstitutionNumber(value: String) : Job {
        return viewModelScope.launch {
            validateValues(institutionNumber = value)
            setState(InstitutionNumberChangedState(value))
        }
    }

    fun setTransitNumber(value: String) : Job {
        return viewModelScope.launch {
            validateValues(transitNumber = value)
            setState(TransitNumberChangedState(value))
        }
    }

    fun setAccountNumber(value: String) : Job {
        return viewModelScope.launch {
            validateValues(accountNumber = value)
            setState(AccountNumberChangedState(value))
        }
    }

    /**
     * Names and the query are compared in lower case. For "Ana", "Li" and no nickname the text is
     * "ana li ", which the query "A L" matches.
     */
    fun searchRecipient(query: String): Job {
        return viewModelScope.launch {
            var recipients = state.value.recipientList
            // An empty list skips filtering and passes through unchanged.
            if (recipients.isNotEmpty()) {
                recipients = recipients.filter { recipient ->
                    ((recipient.firstName ?: "").lowercase(Locale.ROOT)
                            + " "
                            + (recipient.lastName ?: "").lowercase(Locale.ROOT)
                            + " "
                            + (recipient.nickname ?: "").lowercase(Locale.ROOT)).contains(query.lowercase(Locale.ROOT))
                }
            }
            // A blank query sets no state, so the results of the previous search are left as they
            // were.
            if (query.isNotBlank()) {
                setState(SearchResultsState(recipients))
            }
        }
    }

    internal fun validateNonEmptyFields(values: List<String>): Boolean {
        // Values are trimmed, so whitespace-only counts as empty; an empty list returns true.
        return !values.any { it.trim().isEmpty() }
    }

    fun setErrorMessage(field: BankRecipientFields, errorMessage : String) {
        viewModelScope.launch {
            // Adding the pair replaces any earlier message for the same field, and the result is
            // copied into a new mutable map.
            setState { it.copy(fieldsErrorMap = (it.fieldsErrorMap + (field to errorMessage)).toMutableMap()) }
        }
    }

    /**
     * Each default is the matching field of the current recipient, with null read as empty, so a
     * caller passes only the field that changed.
     */
    internal fun validateValues(
        firstName: String = state.value.recipient.firstName ?: "",
        lastName: String = state.value.recipient.lastName ?: "",
        nickname: String = state.value.recipient.nickname ?: "",
        phone: String = state.value.recipient.phone ?: "",
        institutionNumber: String = state.value.recipient.bankNumber ?: "",
        transitNumber: String = state.value.recipient.transit ?: "",
        accountNumber: String = state.value.recipient.accountNumber ?: "",) {

        val hasErrors = mapOf(
            BankRecipientFields.FIRST_NAME to verifyCharacters(firstName),
            BankRecipientFields.LAST_NAME to verifyCharacters(lastName),
            BankRecipientFields.NICK_NAME to verifyCharacters(nickname),
            BankRecipientFields.PHONE to verifyInvalidField(phone) { it.length < 4 || helpers.isPhoneNumberValid(it) },
            BankRecipientFields.TRANSIT_NUMBER to verifyInvalidField(transitNumber) { number -> number.all { it.isDigit() } },
            BankRecipientFields.INSTITUTION_NUMBER to verifyInvalidField(institutionNumber) { number -> number.all { it.isDigit() } },
            BankRecipientFields.ACCOUNT_NUMBER to verifyInvalidField(accountNumber) { number -> number.all { it.isDigit() } }
        ).toList()

        // The event is sent on every call and lists all seven fields, including those with
        // NO_ERROR.
        sendEvent(BankRecipientEvent.BankRecipientFieldError(hasErrors))

        // The nickname is left out, so it may stay empty while the button is enabled, though its
        // characters are still checked.
        val listToCheckIfEmpty = listOf(firstName, lastName, phone, institutionNumber, accountNumber, transitNumber)

        val fieldsWithoutErrors = hasErrors.all{ it.second == BankRecipientFieldErrors.NO_ERROR }

        enableButton(listToCheckIfEmpty, fieldsWithoutErrors)
    }

    internal fun verifyInvalidField(value: String, validator: (String) -> Boolean): BankRecipientFieldErrors {
        // An empty value is never an error here; emptiness is handled only by the button rule in
        // validateNonEmptyFields.
        if (value.isEmpty()) return BankRecipientFieldErrors.NO_ERROR
        return if (validator(value)) {
            BankRecipientFieldErrors.NO_ERROR
        } else {
            BankRecipientFieldErrors.INVALID_FIELD
        }
    }

    private fun verifyCharacters(strWithInvalidChars: String): BankRecipientFieldErrors {
        // Letters, including non-ASCII ones, apostrophes, hyphens and spaces are allowed. The
        // first other character stops the scan, so "O'Neil-Ray" passes and "Ana2" gives
        // INVALID_CHARACTER. An empty string gives NO_ERROR.
        for (char in strWithInvalidChars) {
            if (char.isLetter() || char == '\'' || char == '-' || char == ' ') continue
            return BankRecipientFieldErrors.INVALID_CHARACTER
        }
        return BankRecipientFieldErrors.NO_ERROR
    }
}
