/*
 * Collects an ACH send-money recipient from form input, validates it field by field, and adds,
 * edits, loads or deletes it through ApiService flows. Each validating update method passes a
 * value to ACHRecipientValidator, copies it into the recipient only on success, and records
 * failures in errorFields and errorFieldsWithExceptions, which are changed directly on the current
 * state object rather than through copy. setButtonState then enables the button only while
 * errorFields is empty. validateAndSave runs the routing-number duplicate check, reports the
 * exception map, and saves only when that map is empty. Network flows set showLoading around each
 * call and turn failures into error events.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.ACHBankAccount
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.utils.ACHRecipientField
import com.jaltatix.core.utils.ACHRecipientValidator
import com.jaltatix.core.utils.AccountNumberConfirmInvalidException
import com.jaltatix.core.utils.AccountNumberMismatchException
import com.jaltatix.core.utils.AccountRoutingNumberMatchException
import com.jaltatix.core.utils.EmptyAccountNumberConfirmException
import com.jaltatix.core.utils.EmptyFieldException
import com.jaltatix.core.utils.InvalidFieldFormatException
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * dispatchers.io is the context for logout and for every network flow. Those flows are launched in
 * viewModelScope, so they stop when the view model is cleared.
 */
class SendMoneyRecipientAddViewModel(
    private val apiService: ApiService,
    private val achRecipientValidator: ACHRecipientValidator,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<SendMoneyRecipientAddViewModelState, SendMoneyRecipientAddEvent>(
    initialState = SendMoneyRecipientAddViewModelState(),
) {

    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            // shouldLogoutUser is set only after logout returns normally; a throw skips it.
            apiService.logout()
            setState { copy(shouldLogoutUser = true) }
        }

    /**
     * state.value is read once through with, so isEditMode and recipient are fixed when the call
     * is made. In add mode, callSaveRecipient emits the saved event itself, using the recipient
     * returned by the server. flowOn moves the upstream operators, including this onEach, onto
     * dispatchers.io.
     */
    fun saveRecipient() = with(state.value) {
        (if (isEditMode) callSaveEditedRecipient(recipient) else callSaveRecipient(recipient)).onEach {
            // Edited recipients get no saved event from the edit flow itself
            if (isEditMode) {
                // Sends the locally held recipient, not a server response.
                sendEvent(SendMoneyRecipientAddEvent.OnRecipientSaved(recipient))
            }
        }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Every validating update calls this from its finally block, so the button follows the latest
     * result even when validation throws.
     */
    internal fun setButtonState() {
        updateState { copy(isButtonEnabled = errorFields.isEmpty()) }
    }

    /**
     * When recipient.ting is null, no flow is launched and the call returns null; otherwise it
     * returns the launched Job. onCompletion runs on both success and failure, so showLoading is
     * always cleared. catch sits after onEach, so a throw from sendEvent is also reported as an
     * error event.
     */
    fun deleteRecipient() = state.value.recipient.ting?.let {
        apiService.deleteSendMoneyRecipientFlow(it)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { sendEvent(SendMoneyRecipientAddEvent.OnRecipientDeleted) }
            .catch { error -> sendEvent(SendMoneyRecipientAddEvent.SendMoneyRecipientAddError(error)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * For each response, the stored recipient is replaced and the loaded event reads it back from
     * state.value rather than from the response. Loading leaves errorFields untouched, so
     * setButtonState re-derives the button from whatever errors were already recorded.
     */
    fun loadRecipient(ting: String) = apiService.getSendMoneyRecipientFlow(ting)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach { response ->
            setState { copy(recipient = response.data.recipient) }
            sendEvent(SendMoneyRecipientAddEvent.OnRecipientLoaded(state.value.recipient))
            setButtonState()
        }
        .catch { error -> sendEvent(SendMoneyRecipientAddEvent.SendMoneyRecipientAddError(error)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Stores the raw account number and confirmation text in accountData, apart from
     * recipient.bankAccount and without validation. Any other field type is ignored. These raw
     * values are what verifyDuplicateValues compares with the routing number.
     */
    fun saveAccountDetails(value: String, type: ACHRecipientField) {
        when (type) {
            ACHRecipientField.BANK_ACCOUNT_NUMBER ->
                updateState { copy(accountData = accountData.copy(accountNumber = value)) }
            ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM ->
                updateState { copy(accountData = accountData.copy(confirmAccountNumber = value)) }
            else -> {}
        }
    }

    /**
     * Marks all eight required fields as failing; nickname is not among them. The button therefore
     * stays off until each field passes its own update. Only errorFields is filled here:
     * errorFieldsWithExceptions stays empty for fields that are never edited, and this method does
     * not call setButtonState.
     */
    fun setAddMode() {
        state.value.errorFields.addAll(
            mutableListOf(
                ACHRecipientField.FIRST_NAME, ACHRecipientField.LAST_NAME,
                ACHRecipientField.MOBILE, ACHRecipientField.BANK_ACCOUNT_TYPE,
                ACHRecipientField.BANK_ACCOUNT_NUMBER, ACHRecipientField.BANK_NAME,
                ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM, ACHRecipientField.BANK_ROUTING_NUMBER,
            ),
        )
    }

    /**
     * isEditMode selects the edit flow in saveRecipient and makes validateAndSave drop the stored
     * bank-field exceptions.
     */
    fun setEditMode() {
        updateState { copy(isEditMode = true) }
        sendEvent(SendMoneyRecipientAddEvent.OnEditModeEnabled)
    }

    /**
     * Validation runs first, so an invalid value never reaches the recipient and the stored name
     * keeps its last valid value. Any Exception is caught, including one thrown by updateState or
     * sendEvent after validation passed.
     */
    fun updateFirstName(value: String) {
        try {
            val fieldToValidate = ACHRecipientField.FIRST_NAME
            achRecipientValidator.validateACHRecipientField(fieldToValidate, value)
            updateState { copy(recipient = recipient.copy(firstName = value)) }
            // A null exception tells the view to clear this field's error.
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            // The rejected value is not stored; only the field and its exception are recorded.
            state.value.errorFields.add(ACHRecipientField.FIRST_NAME)
            state.value.errorFieldsWithExceptions[ACHRecipientField.FIRST_NAME] = e
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.FIRST_NAME, e))
        } finally {
            setButtonState()
        }
    }

    /**
     * Follows the same pattern as updateFirstName. Writing the map entry before adding to the set
     * does not change the result.
     */
    fun updateLastName(value: String) {
        try {
            val fieldToValidate = ACHRecipientField.LAST_NAME
            achRecipientValidator.validateACHRecipientField(fieldToValidate, value)
            updateState { copy(recipient = recipient.copy(lastName = value)) }
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            state.value.errorFieldsWithExceptions[ACHRecipientField.LAST_NAME] = e
            state.value.errorFields.add(ACHRecipientField.LAST_NAME)
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.LAST_NAME, e))
        } finally {
            setButtonState()
        }
    }

    /**
     * The country code and number are joined before parsing. For example, "+1" and "5551234567"
     * give PhoneNumber("+15551234567"). The validated and stored value is phoneNumberWithAreaCode,
     * not the raw text. Building PhoneNumber happens inside the try, so a parse failure also marks
     * MOBILE as failing.
     */
    fun updateMobile(countryCode: String, value: String) {
        try {
            val p = PhoneNumber(countryCode + value)
            val fieldToValidate = ACHRecipientField.MOBILE
            achRecipientValidator.validateACHRecipientField(
                fieldToValidate,
                p.phoneNumberWithAreaCode,
            )
            updateState { copy(recipient = recipient.copy(phoneNumber = p.phoneNumberWithAreaCode)) }
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            state.value.errorFields.add(ACHRecipientField.MOBILE)
            state.value.errorFieldsWithExceptions[ACHRecipientField.MOBILE] = e
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.MOBILE, e))
        } finally {
            setButtonState()
        }
    }

    /**
     * updateMobile already catches Exception, so this wrapper only sees what escapes its catch or
     * finally blocks, such as a throw from sendEvent or setButtonState. Such an exception is
     * reported as FieldException rather than OnFieldValidationError. The other DD wrappers work
     * the same way.
     */
    fun updateMobileDD(countryCode: String, value: String) {
        try { updateMobile(countryCode, value) } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.MOBILE, e))
        }
    }

    fun updateLastNameDD(value: String) {
        try { updateLastName(value) } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.LAST_NAME, e))
        }
    }

    fun updateFirstNameDD(value: String) {
        try { updateFirstName(value) } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.FIRST_NAME, e))
        }
    }

    /**
     * Nickname is never validated or marked failing, and setButtonState is not called.
     */
    fun updateNickName(value: String) {
        updateState { copy(recipient = recipient.copy(nickname = value)) }
    }

    fun updateAccountType(value: String) {
        try {
            val fieldToValidate = ACHRecipientField.BANK_ACCOUNT_TYPE
            achRecipientValidator.validateACHRecipientField(fieldToValidate, value)
            // When the recipient has no bank account yet, the first bank field to pass validation
            // creates a blank ACHBankAccount. Later bank fields copy over the existing account.
            val account = state.value.recipient.bankAccount ?: ACHBankAccount()
            updateState { copy(recipient = recipient.copy(bankAccount = account.copy(accountType = value))) }
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            state.value.errorFields.add(ACHRecipientField.BANK_ACCOUNT_TYPE)
            state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_TYPE] = e
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.BANK_ACCOUNT_TYPE, e))
        } finally {
            setButtonState()
        }
    }

    fun updateAccountTypeDD(value: String) {
        try { updateAccountType(value) } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.BANK_ACCOUNT_TYPE, e))
        }
    }

    fun updateBankName(value: String) {
        try {
            val fieldToValidate = ACHRecipientField.BANK_NAME
            achRecipientValidator.validateACHRecipientField(fieldToValidate, value)
            val account = state.value.recipient.bankAccount ?: ACHBankAccount()
            updateState { copy(recipient = recipient.copy(bankAccount = account.copy(bankName = value))) }
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            state.value.errorFields.add(ACHRecipientField.BANK_NAME)
            state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_NAME] = e
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.BANK_NAME, e))
        } finally {
            setButtonState()
        }
    }

    fun updateBankNameDD(value: String) {
        try { updateBankName(value) } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.BANK_NAME, e))
        }
    }

    /**
     * value1 is the account number and value2 its confirmation. Both are validated together, but
     * only value1 is stored. On success, both fields are cleared from errorFields and the map, and
     * both get a null-error event.
     */
    fun updateBankAccount(value1: String, value2: String) {
        try {
            val fieldToValidate = ACHRecipientField.BANK_ACCOUNT_NUMBER
            achRecipientValidator.validateACHRecipientField(fieldToValidate, value1, value2)
            val account = state.value.recipient.bankAccount ?: ACHBankAccount()
            updateState { copy(recipient = recipient.copy(bankAccount = account.copy(accountNumber = value1))) }
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            sendEvent(
                SendMoneyRecipientAddEvent.OnFieldValidationError(
                    ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM,
                    null,
                ),
            )
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFields.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
            state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            // The number and confirm fields share one validation, so an error already listed for
            // one side moves to the other. If neither is listed yet, the number field is listed.
            if(state.value.errorFields.contains(ACHRecipientField.BANK_ACCOUNT_NUMBER)) {
                state.value.errorFields.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER)
                state.value.errorFields.add(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
                sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM, e))
            } else if(state.value.errorFields.contains(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)) {
                state.value.errorFields.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
                state.value.errorFields.add(ACHRecipientField.BANK_ACCOUNT_NUMBER)
                sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.BANK_ACCOUNT_NUMBER, e))
            } else {
                state.value.errorFields.add(ACHRecipientField.BANK_ACCOUNT_NUMBER)
            }
            // The exception type decides which field holds the map entry, and the first matching
            // check wins. Mismatch, invalid-confirm and empty-confirm exceptions go to the confirm
            // field; format and empty-field exceptions go to the number field. For example, an
            // AccountNumberMismatchException leaves only BANK_ACCOUNT_NUMBER_CONFIRM in the map.
            // Any other exception type leaves the map unchanged, even though errorFields was
            // updated above. When neither field was listed yet, no event is sent.
            if (e is AccountNumberMismatchException) {
                state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER)
                state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM] = e
            } else if (e is AccountNumberConfirmInvalidException) {
                state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER)
                state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM] = e
            } else if (e is EmptyAccountNumberConfirmException) {
                state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER)
                state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM] = e
            } else if (e is InvalidFieldFormatException) {
                state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
                state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER] = e
            } else if (e is EmptyFieldException) {
                state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
                state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER] = e
            }
        } finally {
            setButtonState()
        }
    }

    /**
     * An escaped exception is reported against the confirm field, not the number field.
     */
    fun updateBankAccountDD(value1: String, value2: String) {
        try {
            updateBankAccount(value1, value2)
        } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM, e))
        }
    }

    /**
     * Changing the routing number does not re-run the account-number duplicate check; that only
     * happens in validateAndSave.
     */
    fun updateRoutingNumber(value: String) {
        try {
            val fieldToValidate = ACHRecipientField.BANK_ROUTING_NUMBER
            achRecipientValidator.validateACHRecipientField(fieldToValidate, value)
            val account = state.value.recipient.bankAccount ?: ACHBankAccount()
            updateState { copy(recipient = recipient.copy(bankAccount = account.copy(routingNumber = value))) }
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(fieldToValidate, null))
            state.value.errorFields.remove(fieldToValidate)
            state.value.errorFieldsWithExceptions.remove(fieldToValidate)
        } catch (e: Exception) {
            state.value.errorFields.add(ACHRecipientField.BANK_ROUTING_NUMBER)
            state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ROUTING_NUMBER] = e
            sendEvent(SendMoneyRecipientAddEvent.OnFieldValidationError(ACHRecipientField.BANK_ROUTING_NUMBER, e))
        } finally {
            setButtonState()
        }
    }

    /**
     * The own-account flag is stored without validation or any change to the button.
     */
    fun updateRecipientOwnAccount(isOwnAccount: Boolean) {
        updateState { copy(recipient = recipient.copy(ownAccount = isOwnAccount)) }
    }

    fun updateRoutingNumberDD(value: String) {
        try { updateRoutingNumber(value) } catch (e: Exception) {
            sendEvent(SendMoneyRecipientAddEvent.FieldException(ACHRecipientField.BANK_ROUTING_NUMBER, e))
        }
    }

    /**
     * In edit mode, the stored exceptions for the number, confirm and routing fields are dropped
     * before checking, so earlier bank errors do not block the save. errorFields is left as it is.
     * verifyDuplicateValues can then add routing-match errors back. The save depends on the map
     * alone, not on errorFields.
     */
    fun validateAndSave() {
        if(state.value.isEditMode) {
            state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER)
            state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
            state.value.errorFieldsWithExceptions.remove(ACHRecipientField.BANK_ROUTING_NUMBER)
        }
        verifyDuplicateValues()
        sendEvent(SendMoneyRecipientAddEvent.OnFieldsValidationResult(state.value.errorFieldsWithExceptions))
        if (state.value.errorFieldsWithExceptions.isEmpty()) { saveRecipient() }
    }

    /**
     * Compares the raw accountData values from saveAccountDetails, not
     * recipient.bankAccount.accountNumber, against the stored routing number.
     */
    fun verifyDuplicateValues() {
        val currentState = state.value
        val accountNumber = currentState.accountData.accountNumber
        val confirmAccountNumber = currentState.accountData.confirmAccountNumber
        checkAndSetError(accountNumber, ACHRecipientField.BANK_ACCOUNT_NUMBER)
        checkAndSetError(confirmAccountNumber, ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
    }

    /**
     * If the value equals the stored routing number and is not blank, the field is marked with
     * AccountRoutingNumberMatchException. For example, account "123456789" with routing
     * "123456789" marks the field. Otherwise only an existing routing-match error is removed, so
     * other validation errors for the field stay. This method does not call setButtonState.
     */
    private fun checkAndSetError(
        value: String,
        ach: ACHRecipientField,
    ) {
        val currentAccountData = state.value
        // A missing bank account or routing number becomes "", which the blank checks below never
        // treat as a match.
        val currentBankAccountRoutingNumber = currentAccountData.recipient.bankAccount?.routingNumber ?: ""
        if (value == currentBankAccountRoutingNumber && value.isNotBlank() && currentBankAccountRoutingNumber.isNotBlank()) {
            currentAccountData.errorFields.add(ach)
            currentAccountData.errorFieldsWithExceptions[ach] = AccountRoutingNumberMatchException()
        } else {
            if (currentAccountData.errorFieldsWithExceptions[ach] is AccountRoutingNumberMatchException) {
                currentAccountData.errorFieldsWithExceptions.remove(ach)
                currentAccountData.errorFields.remove(ach)
            }
        }
    }

    /**
     * Returns a cold flow; nothing runs until saveRecipient collects it. catch sits after onEach,
     * so a throw from sendEvent also becomes an error event.
     */
    internal fun callSaveRecipient(recipient: ACHRecipient) = apiService.addSendMoneyRecipientFlow(recipient)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach { sendEvent(SendMoneyRecipientAddEvent.OnRecipientSaved(it.data.recipient)) }
        .catch { error -> sendEvent(SendMoneyRecipientAddEvent.SendMoneyRecipientAddError(error)) }

    /**
     * This flow has no onEach, so a successful edit emits no event here; saveRecipient sends the
     * saved event instead.
     */
    internal fun callSaveEditedRecipient(recipient: ACHRecipient) = apiService.editSendMoneyRecipientFlow(recipient)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .catch { error -> sendEvent(SendMoneyRecipientAddEvent.SendMoneyRecipientAddError(error)) }

}
