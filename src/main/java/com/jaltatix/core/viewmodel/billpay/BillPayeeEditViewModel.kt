/*
 * Drives a screen that edits an existing bill payee. Each field setter checks its input with
 * BillPayeeValidator, stores accepted values into payeeToEdit and emits an OnFieldErrorMessage
 * event for that field. A mutable set in the state, fieldsInError, tracks the fields currently
 * failing, and updateButtonState derives isButtonEnabled from it, so every validating setter ends
 * by calling it. Address, city, state and zip checks apply only to CUSTOM account types. Delete,
 * save and USPS address validation each launch a flow in viewModelScope on the io dispatcher, set
 * isLoading around the call and report failures as BillPayeeEditError events.
 */
package com.jaltatix.core.viewmodel.billpay

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.utils.BillPayeeValidator
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Starts from a default BillPayeeEditViewState; the injected services are used only by logout and
 * the three network flows, and the parser only by USPS validation.
 */
class BillPayeeEditViewModel(
    private val apiService: ApiService,
    private val uspsAddressValidationService: UspsAddressValidationService,
    private val xmlParser: AddressValidationXmlParser,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BillPayeeEditViewState, BillPayeeEditEvent>(
        BillPayeeEditViewState(),
    ) {
    @SuppressLint("CheckResult")
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            // The flag is set only after logout returns; if logout throws, the coroutine ends
            // before isLoggedOut changes.
            apiService.logout()
            setState { copy(isLoggedOut = true) }
        }

    fun updatePayeeToEdit(payee: BillPayee) {
        updateState { copy(payeeToEdit = payee) }
        // Loading a payee drops errors left from earlier input, so the button refresh below sees
        // an empty set: {NAME} becomes {} and isButtonEnabled becomes true.
        state.value.fieldsInError.clear()
        updateButtonState()
    }

    fun updateName(value: String) {
        val isNameValid = BillPayeeValidator.isNameValid(value)

        // A rejected name is never written to payeeToEdit, so the payee keeps its last accepted
        // name and a save sends that value, not the rejected text.
        if (isNameValid) {
            updateState { copy(payeeToEdit = payeeToEdit.copy(name = value)) }
            sendEvent(
                BillPayeeEditEvent.OnFieldErrorMessage(
                    FieldError(field = BillPaymentRecipientField.NAME, isError = false),
                ),
            )
            state.value.fieldsInError.remove(BillPaymentRecipientField.NAME)
        } else {
            sendEvent(
                BillPayeeEditEvent.OnFieldErrorMessage(
                    FieldError(field = BillPaymentRecipientField.NAME, isError = true),
                ),
            )
            // Adding to a set is idempotent, so repeated invalid input leaves a single NAME entry
            // and one valid entry later clears it.
            state.value.fieldsInError.add(BillPaymentRecipientField.NAME)
        }
        updateButtonState()
    }

    /**
     * Nickname has no validation, no error tracking and no button refresh.
     */
    fun updateNickname(value: String) {
        updateState { copy(payeeToEdit = payeeToEdit.copy(nickname = value)) }
    }

    fun updateAccountNo(value: String) {
        // The validator reports failure by throwing, and any Exception here counts as an invalid
        // account number.
        try {
            BillPayeeValidator.validateAccountNumber(value)
            updateState { copy(payeeToEdit = payeeToEdit.copy(accountNumber = value)) }
            sendEvent(
                BillPayeeEditEvent.OnFieldErrorMessage(
                    FieldError(field = BillPaymentRecipientField.ACCOUNT_NO, isError = false),
                ),
            )
            state.value.fieldsInError.remove(BillPaymentRecipientField.ACCOUNT_NO)
        } catch (e: Exception) {
            sendEvent(
                BillPayeeEditEvent.OnFieldErrorMessage(
                    FieldError(field = BillPaymentRecipientField.ACCOUNT_NO, isError = true),
                ),
            )
            state.value.fieldsInError.add(BillPaymentRecipientField.ACCOUNT_NO)
        }
        updateButtonState()
    }

    fun updateAddress(value: String) {
        // For other account types the value is dropped entirely: it is neither stored nor flagged,
        // and only the button state is refreshed.
        if (state.value.payeeToEdit.accountType == BillPayeeAccountType.CUSTOM) {
            val isAddressValid = BillPayeeValidator.isAddressValid(value)

            if (isAddressValid) {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.ADDRESS, isError = false),
                    ),
                )
                updateState { copy(payeeToEdit = payeeToEdit.copy(address = value)) }
                state.value.fieldsInError.remove(BillPaymentRecipientField.ADDRESS)
            } else {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.ADDRESS, isError = true),
                    ),
                )
                state.value.fieldsInError.add(BillPaymentRecipientField.ADDRESS)
            }
        }

        updateButtonState()
    }

    fun updateCity(value: String) {
        if (state.value.payeeToEdit.accountType == BillPayeeAccountType.CUSTOM) {
            val isCityValid = BillPayeeValidator.isCityValid(value)

            if (isCityValid) {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.CITY, isError = false),
                    ),
                )
                updateState { copy(payeeToEdit = payeeToEdit.copy(city = value)) }
                state.value.fieldsInError.remove(BillPaymentRecipientField.CITY)
            } else {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.CITY, isError = true),
                    ),
                )
                state.value.fieldsInError.add(BillPaymentRecipientField.CITY)
            }
        }

        updateButtonState()
    }

    /**
     * This String overload shares its name with the lambda-taking updateState; the calls inside
     * resolve to the lambda form by argument type, not to this method.
     */
    fun updateState(value: String) {
        if (state.value.payeeToEdit.accountType == BillPayeeAccountType.CUSTOM) {
            val isStateValid = BillPayeeValidator.isStateValid(value)

            if (isStateValid) {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.STATE, isError = false),
                    ),
                )
                updateState { copy(payeeToEdit = payeeToEdit.copy(state = value)) }
                state.value.fieldsInError.remove(BillPaymentRecipientField.STATE)
            } else {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.STATE, isError = true),
                    ),
                )
                state.value.fieldsInError.add(BillPaymentRecipientField.STATE)
            }
        }

        updateButtonState()
    }

    fun updateZipCode(value: String) {
        if (state.value.payeeToEdit.accountType == BillPayeeAccountType.CUSTOM) {
            val isZipCodeValid = BillPayeeValidator.isZipCodeValid(value)

            if (isZipCodeValid) {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.ZIP_CODE, isError = false),
                    ),
                )
                updateState { copy(payeeToEdit = payeeToEdit.copy(zipCode = value)) }
                state.value.fieldsInError.remove(BillPaymentRecipientField.ZIP_CODE)
            } else {
                sendEvent(
                    BillPayeeEditEvent.OnFieldErrorMessage(
                        FieldError(field = BillPaymentRecipientField.ZIP_CODE, isError = true),
                    ),
                )
                state.value.fieldsInError.add(BillPaymentRecipientField.ZIP_CODE)
            }
        }

        updateButtonState()
    }

    /**
     * Enabled exactly when no field is failing: {NAME, ZIP_CODE} gives false, and once both are
     * removed the set is empty and it gives true.
     */
    private fun updateButtonState() {
        updateState { copy(isButtonEnabled = fieldsInError.isEmpty()) }
    }

    /**
     * The confirmation must repeat the stored account number; a mismatch flags CONFIRM_ACCOUNT_NO.
     */
    fun updateAccountNumberConfirmation(value: String) {
        // Compares against the stored account number, which holds only the last valid entry, with
        // null treated as an empty string; stored "12345" and typed "12345" clear the flag, while
        // typed "1234" sets it.
        val isError = value != state.value.payeeToEdit.accountNumber.orEmpty()
        sendEvent(
            BillPayeeEditEvent.OnFieldErrorMessage(
                FieldError(field = BillPaymentRecipientField.CONFIRM_ACCOUNT_NO, isError = isError),
            ),
        )
        if (isError) {
            state.value.fieldsInError.add(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO)
        } else {
            state.value.fieldsInError.remove(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO)
        }
        updateButtonState()
    }

    /**
     * Checks the edited address with USPS, in the request form the add-payee screen sends; the
     * answer comes back as OnAddressValidation.
     */
    fun validateAddress(): Job =
        with(state.value.payeeToEdit) {
            // orEmpty turns missing fields into empty strings, and address2 is always sent empty.
            validateAddressWithUSPS(
                AddressValidateRequest(
                    "1",
                    "USPS_USER_ID_PLACEHOLDER",
                    "",
                    Address(
                        address1 = address.orEmpty(),
                        address2 = "",
                        city = city.orEmpty(),
                        state = this.state.orEmpty(),
                        zip5 = zipCode.orEmpty(),
                    ),
                ),
            )
        }

    fun callDeleteRecipient(): Job? {
        // Without a ting no request is made, the state is untouched and the caller gets null
        // instead of a Job.
        val recipientId = state.value.payeeToEdit.ting ?: return null
        return apiService
            .removeBillPayeeFlow(recipientId)
            .onStart {
                // onCompletion runs on success, failure or cancellation, so isLoading is reset on
                // every path; it sits before catch, so it still runs when the call fails.
                setState { copy(isLoading = true) }
            }.onCompletion { _ ->
                setState { copy(isLoading = false) }
            }.onEach {
                // Set once per emitted item; a flow that completes without emitting leaves
                // isRecipientDeleted unchanged.
                setState { copy(isRecipientDeleted = true) }
            }.catch { error ->
                sendEvent(BillPayeeEditEvent.BillPayeeEditError(throwable = error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    @SuppressLint("CheckResult")
    fun callSaveRecipient(): Job? {
        // Like delete, save needs a ting; it sends the whole payeeToEdit, including only values
        // the setters accepted, and stores the response's recipient as updatedRecipient.
        val recipientId = state.value.payeeToEdit.ting ?: return null
        return apiService
            .editBillPayeeFlow(recipientId, state.value.payeeToEdit)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach { recipient ->
                setState { copy(updatedRecipient = recipient.recipient) }
            }.catch { error ->
                sendEvent(BillPayeeEditEvent.BillPayeeEditError(throwable = error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * flowOn applies to every operator above it, so both the request and the XML parsing in map
     * run on the io dispatcher; a parse exception reaches catch and becomes a BillPayeeEditError.
     */
    fun validateAddressWithUSPS(request: AddressValidateRequest): Job =
        uspsAddressValidationService
            .validateAddressUsingUspsPostDataBillingServices(request)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion { _ ->
                setState { copy(isLoading = false) }
            }.map { responseBody ->
                xmlParser.parse(responseBody.string())
            }.onEach { response ->
                if (response.address?.error != null) {
                    // An address with an error and a response with no address both produce null
                    // data; only an error-free address is passed on.
                    sendEvent(BillPayeeEditEvent.OnAddressValidation(addressValidationResponseData = null))
                } else {
                    sendEvent(BillPayeeEditEvent.OnAddressValidation(addressValidationResponseData = response.address))
                }
            }.catch { error ->
                sendEvent(BillPayeeEditEvent.BillPayeeEditError(throwable = error))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
