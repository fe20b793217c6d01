/*
 * Holds the state of an add-bill-payee form, turns field edits into validation results, error
 * events and a continue-button flag, and then submits the payee through the API service. Each
 * field updater checks its input with BillPayeeValidator, stores only accepted values in
 * addedRecipient, adds or removes the field in the fieldsInError set, and recomputes
 * btnContinueEnabled from that set. The address-related setters act only when the recipient's
 * account type is CUSTOM. Submission goes through callAddPayee, either directly or as the fallback
 * of validateAddressWithUSPS. Both paths report progress through the showLoading flag and report
 * results as events.
 */
package com.jaltatix.core.viewmodel.billpay

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.utils.BillPayeeValidator
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * dispatchers.io is the context that every network flow and the logout call run on.
 */
class BillPayeeAddViewModel(
    private val apiService: ApiService,
    private val uspsAddressValidationService: UspsAddressValidationService,
    private val xmlParser: AddressValidationXmlParser,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<BillPayeeAddViewState, BillPayeeAddEvent>(BillPayeeAddViewState()) {

    /**
     * Continue is enabled exactly when no field is flagged. For example, with {NAME, ZIP_CODE}
     * flagged it stays off until both are removed. Every updater except updateNickname ends by
     * calling this, so the flag follows the latest set.
     */
    private fun updateButtonState() {
        updateState { copy(btnContinueEnabled = fieldsInError.isEmpty()) }
    }

    /**
     * A recipient carrying a payeeSerialNumber goes to the certified endpoint, and any other
     * recipient goes to the plain add endpoint. Both read addedRecipient at call time, so the
     * values stored by the updaters are what gets sent.
     */
    fun callAddPayee() {
        val payee = state.value.addedRecipient
        if (payee.payeeSerialNumber != null) {
            addCertifiedBillPayee(payee)
        } else {
            addBillPayee(payee)
        }
    }

    /**
     * Runs on the io dispatcher. shouldLogoutUser is set only after apiService.logout() returns,
     * so the screen reacts to the flag rather than to this call.
     */
    @SuppressLint("CheckResult")
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState { copy(shouldLogoutUser = true) }
    }

    fun setRecipient(payee: BillPayee) {
        updateState {
            copy(addedRecipient = payee)
        }
        // Clearing the error set after the swap means a newly chosen recipient starts with
        // continue enabled until a field updater flags something.
        state.value.fieldsInError.clear()
        updateButtonState()
    }

    fun updateAccountNo(value: String, confirmValue: String) {
        // Both account errors are dropped first, so only the outcome of this check remains in the
        // set.
        state.value.fieldsInError.remove(BillPaymentRecipientField.ACCOUNT_NO)
        state.value.fieldsInError.remove(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO)
        // Emptiness is checked before the match. An empty value with an empty confirmation flags
        // ACCOUNT_NO, while "1234" against "1243" flags CONFIRM_ACCOUNT_NO. Either way the stored
        // accountNumber keeps its previous value.
        if (value.isEmpty()) {
            state.value.fieldsInError.add(BillPaymentRecipientField.ACCOUNT_NO)
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.ACCOUNT_NO, true))
            updateButtonState()
            return
        } else if (value != confirmValue) {
            state.value.fieldsInError.add(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO)
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO, true))
            updateButtonState()
            return
        }
        updateState {
            copy(
                addedRecipient = addedRecipient.copy(
                    accountNumber = if (value == confirmValue) value else "",
                )
            )
        }

        sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.ACCOUNT_NO, false))
        updateButtonState()
    }

    fun updateAddress(value: String) {
        // Recipients of any type other than CUSTOM skip validation and keep their stored address;
        // only the button flag is refreshed.
        if (state.value.addedRecipient.accountType != BillPayeeAccountType.CUSTOM) {
            updateButtonState()
            return
        }
        // An invalid value is not written into addedRecipient, so the recipient keeps its last
        // valid address while ADDRESS stays flagged.
        if (BillPayeeValidator.isAddressValid(value)) {
            updateState {
                copy(addedRecipient = addedRecipient.copy(address = value))
            }
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.ADDRESS, false))
            state.value.fieldsInError.remove(BillPaymentRecipientField.ADDRESS)
        } else {
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.ADDRESS, true))
            state.value.fieldsInError.add(BillPaymentRecipientField.ADDRESS)
        }
        updateButtonState()
    }

    fun updateAddressState(value: String) {
        // Same CUSTOM-only gate as updateAddress, so state edits are ignored for other account
        // types.
        if (state.value.addedRecipient.accountType != BillPayeeAccountType.CUSTOM) {
            updateButtonState()
            return
        }
        // Only a value passing isStateValid reaches addedRecipient; a rejected one leaves the
        // previous state in place.
        if (BillPayeeValidator.isStateValid(value)) {
            updateState {
                copy(
                    addedRecipient = addedRecipient.copy(
                        state = value,
                    ),
                )
            }
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.STATE, false))
            state.value.fieldsInError.remove(BillPaymentRecipientField.STATE)
        } else {
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.STATE, true))
            state.value.fieldsInError.add(BillPaymentRecipientField.STATE)
        }
        updateButtonState()
    }

    fun updateCity(value: String) {
        // City follows the same gate-then-validate order as address and state.
        if (state.value.addedRecipient.accountType != BillPayeeAccountType.CUSTOM) {
            updateButtonState()
            return
        }
        if (BillPayeeValidator.isCityValid(value)) {
            updateState {
                copy(
                    addedRecipient = addedRecipient.copy(
                        city = value,
                    ),
                )
            }
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.CITY, false))
            state.value.fieldsInError.remove(BillPaymentRecipientField.CITY)
        } else {
            sendEvent(BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.CITY, true))
            state.value.fieldsInError.add(BillPaymentRecipientField.CITY)
        }
        updateButtonState()
    }

    fun updateName(value: String) {
        // Unlike the address fields, the name is validated for every account type.
        if (BillPayeeValidator.isNameValid(value)) {
            sendEvent(
                BillPayeeAddEvent.OnFieldError(
                    fieldName = BillPaymentRecipientField.NAME,
                    isError = false,
                ),
            )
            updateState {
                copy(
                    addedRecipient = addedRecipient.copy(
                        name = value,
                    ),
                )
                    .also {
                        // The set is changed in place inside the update lambda rather than
                        // replaced; it is the same object the other updaters mutate through
                        // state.value.
                        fieldsInError.remove(BillPaymentRecipientField.NAME)
                    }
            }
        } else {
            updateState {
                // copy() with no arguments keeps every field; the lambda is used only to add NAME
                // to the set.
                copy()
                    .also {
                        fieldsInError.add(BillPaymentRecipientField.NAME)
                    }
            }
            sendEvent(
                BillPayeeAddEvent.OnFieldError(
                    fieldName = BillPaymentRecipientField.NAME,
                    isError = true,
                ),
            )
        }
        updateButtonState()
    }

    fun updateNickname(value: String) {
        // Nickname is stored unvalidated and never touches fieldsInError or the button flag.
        updateState {
            copy(addedRecipient = addedRecipient.copy(nickname = value))
        }
    }

    fun updateZipCode(value: String) {
        // Zip code is likewise editable only for CUSTOM recipients.
        if (state.value.addedRecipient.accountType != BillPayeeAccountType.CUSTOM) {
            updateButtonState()
            return
        }
        if (BillPayeeValidator.isZipCodeValid(value)) {
            updateState {
                copy(addedRecipient = addedRecipient.copy(zipCode = value))
            }

            sendEvent(
                BillPayeeAddEvent.OnFieldError(
                    fieldName = BillPaymentRecipientField.ZIP_CODE,
                    isError = false,
                ),
            )

            state.value.fieldsInError.remove(BillPaymentRecipientField.ZIP_CODE)
        } else {
            sendEvent(
                BillPayeeAddEvent.OnFieldError(
                    fieldName = BillPaymentRecipientField.ZIP_CODE,
                    isError = true,
                ),
            )

            state.value.fieldsInError.add(BillPaymentRecipientField.ZIP_CODE)
        }

        updateButtonState()
    }

    /**
     * Loading is switched on when collection starts. The first catch sees only failures of the API
     * flow and onStart; it clears loading and rethrows. The second catch, placed after onEach,
     * turns those rethrown errors, and any failure in sending the success event, into
     * BillPayeeAddError. flowOn moves all these operators onto the io dispatcher, while launchIn
     * ties the collection to viewModelScope.
     */
    private fun addBillPayee(billPayee: BillPayee) = apiService.addBillPayeeFlow(
        billPayee = billPayee,
    )
        .onStart {
            setState {
                copy(showLoading = true)
            }
        }
        .catch {
            setState {
                copy(showLoading = false)
            }
            throw it
        }
        .onEach {
            sendEvent(
                BillPayeeAddEvent.OnBillPayeeAdded(
                    billPayee = it.recipient,
                ),
            )
        }
        .catch { error ->
            sendEvent(
                BillPayeeAddEvent.BillPayeeAddError(
                    throwable = error,
                ),
            )
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Same pipeline as addBillPayee, pointed at the certified-payee endpoint.
     */
    private fun addCertifiedBillPayee(billPayee: BillPayee) = apiService.addCertifiedBillPayeeFlow(
        billPayee = billPayee,
    )
        .onStart {
            setState {
                copy(showLoading = true)
            }
        }
        .catch {
            setState {
                copy(showLoading = false)
            }
            throw it
        }
        .onEach {
            sendEvent(
                BillPayeeAddEvent.OnBillPayeeAdded(
                    billPayee = it.recipient,
                ),
            )
        }
        .catch { error ->
            sendEvent(
                BillPayeeAddEvent.BillPayeeAddError(
                    throwable = error,
                ),
            )
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The service response body is read as a string and parsed as XML into a response whose
     * address may carry an error.
     */
    fun validateAddressWithUSPS(request: AddressValidateRequest) =
        uspsAddressValidationService.validateAddressUsingUspsPostDataBillingServices(
            addressValidateRequest = request,
        )
            .onStart {
                // Same loading and rethrow steps as addBillPayee, so a failed request clears
                // loading before the fallback below runs.
                setState {
                    copy(showLoading = true)
                }
            }
            .catch {
                setState {
                    copy(showLoading = false)
                }
                throw it
            }.map { response ->
                xmlParser.parse(xmlString = response.string())
            }
            .onEach { response ->
                if (response.address?.error != null) {
                    // An address holding an error is reported as OnAddressValidated(null).
                    // Otherwise the parsed address goes out as is, and it can also be null when
                    // the parse yields no address.
                    sendEvent(BillPayeeAddEvent.OnAddressValidated(null))
                } else {
                    sendEvent(BillPayeeAddEvent.OnAddressValidated(response.address))
                }
            }
            // A failed validation falls back to adding the payee as entered
            .catch {
                // Errors from the service, the XML parse or event sending end here. callAddPayee
                // then submits whatever addedRecipient holds, not the request that was validated.
                callAddPayee()
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
