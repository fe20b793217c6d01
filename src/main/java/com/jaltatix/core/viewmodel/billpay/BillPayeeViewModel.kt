/*
 * Holds a bill payee form's state and turns edits and button actions into state changes, network
 * calls and one-off events. Field setters write into the billPayee copy kept in state and report a
 * mandatory or cleared error per field, while the init block folds pairs of selected state values
 * back into state. Add, certified add, edit, delete and USPS validation each launch a flow in
 * viewModelScope on the IO dispatcher, set isLoading while it runs, and report results through
 * sendEvent. A failed USPS call falls back to adding the payee with the address as entered.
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
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BillPayeeViewModel(
    private val apiService: ApiService,
    private val uspsAddressValidationService: UspsAddressValidationService,
    private val xmlParser: AddressValidationXmlParser,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<BillPayeeViewState, BillPayeeEvent>(
    BillPayeeViewState()
) {

    init {
        // Each collector takes two selected values as a pair, destructures it, and writes both
        // back into state in one setState call.
        collectStateProperties(
            selector = { it.payeeNameSelector },
            selector2 = { it.payeeNicknameSelector },
            action = { (name, nickName) ->
                setState { copy(billPayee = billPayee.copy(name = name, nickname = nickName)) }
            }
        )
        collectStateProperties(
            selector = { it.fieldErrorsSelector },
            selector2 = { it.fieldErrorsFlagSelector },
            action = { (fieldErrors, mandatoryFlag) ->
                setState { copy(fieldErrors = fieldErrors, isMandatoryFieldMissing = mandatoryFlag) }
            }
        )
        collectStateProperties(
            selector = { it.billPayeeSelector },
            selector2 = { it.accountTypeSelector },
            action = { (billPayee, accountType) ->
                setState {
                    // isCustomPayee is true only for CUSTOM; every other account type sets it
                    // false.
                    copy(billPayee = billPayee, isCustomPayee = accountType == BillPayeeAccountType.CUSTOM)
                }
            }
        )
    }

    /**
     * catch sits above onEach, so it reports failures from the API flow and onStart; the success
     * event comes after it.
     */
    private fun addBillPayee(payee: BillPayee) = apiService.addBillPayeeFlow(
        payee
    ).onStart {
        setState { copy(isLoading = true) }
    }.onCompletion {
        setState { copy(isLoading = false) }
    }.catch {
        sendEvent(BillPayeeEvent.BillPayeeError(it))
    }.onEach {
        sendEvent(BillPayeeEvent.OnBillPayeeAdded(it.recipient))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * onEach comes before catch here, so an exception raised while sending the success event is
     * also reported as BillPayeeError.
     */
    private fun addCertifiedBillPayee(payee: BillPayee) =
        apiService.addCertifiedBillPayeeFlow(
            payee
        ).onStart {
            setState { copy(isLoading = true) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.onEach { response ->
            sendEvent(BillPayeeEvent.OnBillPayeeAdded(response.recipient))
        }.catch {
            sendEvent(BillPayeeEvent.BillPayeeError(it))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * Reads the current state snapshot. A non-null payeeSerialNumber selects the certified
     * endpoint; null selects the plain add.
     */
    fun callAddPayee() {
        if (state.value.billPayee.payeeSerialNumber != null) {
            addCertifiedBillPayee(state.value.billPayee)
        } else {
            addBillPayee(state.value.billPayee)
        }
    }

    /**
     * The return inside let exits with the launched Job; when ting is null no call is made and
     * null is returned.
     */
    fun callDeleteRecipient(): Job? {
        state.value.billPayee.ting?.let { ting ->
            return apiService.removeBillPayeeFlow(ting).onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(BillPayeeEvent.BillRecipientDeleted)
            }.catch {
                sendEvent(BillPayeeEvent.BillPayeeError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        }
        return null
    }

    @SuppressLint("CheckResult")
    fun callUpdateBillRecipient(): Job? {
        // Sends the whole current billPayee, keyed by its ting; with a null ting nothing is
        // launched and the method returns null.
        state.value.billPayee.ting?.let { ting ->
            return apiService.editBillPayeeFlow(ting, state.value.billPayee).onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.onEach { response ->
                sendEvent(BillPayeeEvent.OnRecipientUpdated(response.recipient))
            }.catch {
                sendEvent(BillPayeeEvent.BillPayeeError(it))
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
        }
        return null
    }

    /**
     * Logout is sent only after apiService.logout returns; if that call throws, no event is sent.
     */
    fun logout(): Job {
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(BillPayeeEvent.Logout)
        }
    }

    fun setIsPayeeBeingAdded(value: Boolean) {
        updateState { copy(isPayeeBeingAdded = value) }
    }

    fun setRecipient(payee: BillPayee) {
        updateState { copy(billPayee = payee) }
    }

    fun updateAccountNumber(accountNumber: String) {
        updateState { copy(billPayee = billPayee.copy(accountNumber = accountNumber)) }
    }

    fun updateAccountNumberConfirmation(accountNumberConfirmation: String) {
        updateState { copy(accountNumberConfirmation = accountNumberConfirmation) }
    }

    /**
     * Only CUSTOM payees take an address; for other account types the value is dropped and no
     * event is sent.
     */
    fun updateAddress(value: String) {
        if (state.value.billPayee.accountType == BillPayeeAccountType.CUSTOM) {
            // A blank value such as "  " clears the stored address to null and reports it as
            // mandatory. Any other value is stored as typed and the field error is cleared with
            // null.
            if (value.isBlank()) {
                sendEvent(BillPayeeEvent.OnFieldAddressMandatory(BillPaymentRecipientField.ADDRESS))
                updateState { copy(billPayee = billPayee.copy(address = null)) }
                return
            } else {
                updateState { copy(billPayee = billPayee.copy(address = value)) }
                sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.ADDRESS, null))
            }
        }
    }

    fun updateCity(value: String) {
        if (state.value.billPayee.accountType == BillPayeeAccountType.CUSTOM) {
            if (value.isBlank()) {
                sendEvent(BillPayeeEvent.OnFieldCityMandatory(BillPaymentRecipientField.CITY))
                updateState { copy(billPayee = billPayee.copy(city = null)) }
                return
            } else {
                updateState { copy(billPayee = billPayee.copy(city = value)) }
                sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.CITY, null))
            }
        }
    }

    /**
     * The name is checked for every account type, not only CUSTOM.
     */
    fun updateName(value: String) {
        if (value.isBlank()) {
            sendEvent(BillPayeeEvent.OnFieldNameMandatory(BillPaymentRecipientField.NAME))
            updateState { copy(billPayee = billPayee.copy(name = null)) }
            return
        } else {
            updateState { copy(billPayee = billPayee.copy(name = value)) }
            sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.NAME, null))
        }
    }

    /**
     * The nickname is never mandatory, so even a blank value is stored and its error cleared.
     */
    fun updateNickname(value: String) {
        updateState { copy(billPayee = billPayee.copy(nickname = value)) }
        sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.NICKNAME, null))
    }

    /**
     * This String overload sets the payee's address state field; the calls inside it use the
     * lambda form of updateState.
     */
    fun updateState(value: String) {
        if (state.value.billPayee.accountType == BillPayeeAccountType.CUSTOM) {
            if (value.isBlank()) {
                updateState { copy(billPayee = billPayee.copy(state = null)) }
                sendEvent(BillPayeeEvent.OnFieldStateMandatory(BillPaymentRecipientField.STATE))
                return
            } else {
                updateState { copy(billPayee = billPayee.copy(state = value)) }
                sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.STATE, null))
            }
        }
    }

    fun updateZipCode(value: String) {
        if (state.value.billPayee.accountType == BillPayeeAccountType.CUSTOM) {
            if (value.isBlank()) {
                sendEvent(BillPayeeEvent.OnFieldZipCodeMandatory(BillPaymentRecipientField.ZIP_CODE))
                updateState { copy(billPayee = billPayee.copy(zipCode = null)) }
                return
            } else {
                updateState { copy(billPayee = billPayee.copy(zipCode = value)) }
                sendEvent(BillPayeeEvent.OnFieldError(BillPaymentRecipientField.ZIP_CODE, null))
            }
        }
    }

    /**
     * flowOn applies to the operators above it, so both the request and the XML parsing in map run
     * on the IO dispatcher.
     */
    fun validateAddressWithUSPS(request: AddressValidateRequest): Job {
        return uspsAddressValidationService.validateAddressUsingUspsPostDataBillingServices(request)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }.map {
                xmlParser.parse(it)
            }.onEach {
                // A reply whose address carries an error yields OnAddressValidated(null). A reply
                // with no address at all takes the else branch and sends null too, since
                // it.address is null.
                if (it.address?.error != null) {
                    sendEvent(BillPayeeEvent.OnAddressValidated(null))
                } else {
                    sendEvent(BillPayeeEvent.OnAddressValidated(it.address))
                }
            }.catch {
                // Validation could not be done; add the payee with the address as entered
                callAddPayee()
            }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }
}
