package com.jaltatix.core.viewmodel.register

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.BankAccountRequest
import com.jaltatix.api.client.model.BankInfoFields
import com.jaltatix.api.client.model.DebitCardRequest
import com.jaltatix.api.client.model.PaymentType
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.services.AccountNumberMismatchException
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.InputFieldInvalidException
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.utils.BankInfoCAValidator
import com.jaltatix.core.utils.DebitCardInputError
import com.jaltatix.core.utils.DebitCardPaymentInputValidator
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel that drives the payment method screen.
 *
 * Supports debit card and bank account payment flows including input validation,
 * address validation (via USPS or SmartStreet), VGS tokenisation and payment info submission.
 *
 * It emits [PaymentMethodViewEvent]s for one-off navigation/toast/dialog signals.
 */
class PaymentMethodViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val inputFieldValidator: InputFieldValidator,
    private val uspsAddressValidationService: UspsAddressValidationService,
    private val xmlParser: AddressValidationXmlParser,
    private val addressServiceValidation: AddressValidationService,
    private val dispatchers: DispatcherProvider,
    private val debitCardPaymentInputValidator: DebitCardPaymentInputValidator = DebitCardPaymentInputValidator(),
    private val bankInfoValidator: BankInfoCAValidator
) : MviBaseViewModel<PaymentMethodViewState, PaymentMethodViewEvent>(PaymentMethodViewState()) {

    /**
     * Returns an [AddressValidateRequest] pre-filled from the debit card address fields in state.
     */
    fun buildCardRequest(userId: String): AddressValidateRequest {
        val value = state.value
        // Null address fields are sent as empty strings.
        return AddressValidateRequest(
            "1",
            userId,
            "",
            Address(
                value.debitCardRequest.address ?: "",
                value.debitCardRequest.unit ?: "",
                value.debitCardRequest.city ?: "",
                value.debitCardRequest.state ?: "",
                value.debitCardRequest.zip ?: "",
                ""
            )
        )
    }


    /**
     * Clears all debit card validation error messages from state so they stop appearing in the UI.
     */
    internal fun clearDebitCardErrorMessages() {
        updateState {
            copy(debitCardInfoErrorsMap = mutableMapOf())
        }
    }

    /** Hides (closes) the bank account bottom sheet. */
    fun closeBankAccountBottomSheetState() {
        updateState {
            copy(bankAccountBottomSheetState = null)
        }
    }

    /** Hides (closes) the debit card bottom sheet. */
    fun closeDebitCardBottomSheetState() {
        updateState {
            copy(debitCardBottomSheetState = null)
        }
    }

    /**
     * Fetches the list of bank names / institutions from the API.
     * Results are stored in [PaymentMethodViewState.bankNamesList].
     */
    fun getBankNames(): Job {
        return api.getInstitutionsList()
            .onStart {
                // onCompletion runs on success, failure and cancellation, so isLoading is always
                // reset.
                setState { copy(isLoading = true, isError = false) }
            }.onCompletion {
                setState { copy(isLoading = false) }
            }
            .map { it.data?.paymentMethod ?: emptyList() }
            .onEach { bankNamesList ->
                setState {
                    copy(
                        isLoading = false,
                        isError = false,
                        bankNamesList = bankNamesList
                    )
                }
            }.catch { exception ->
                sendEvent(PaymentMethodViewEvent.PaymentMethodException(exception))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /** Maps an [ApiException] to a [PaymentMethodViewEvent] and emits it so the UI can display an appropriate error message. */
    fun handleApiException(ex: ApiException): Job {
        return viewModelScope.launch {
            // Offline failures open the network sheet instead of the generic error event.
            if (ex.isNotConnectedToInternet) {
                sendEvent(PaymentMethodViewEvent.DisplayNetworkBottomSheet)
            } else {
                sendEvent(PaymentMethodViewEvent.PaymentMethodException(ex))
            }
        }
    }

    /**
     * Logs the user out via the API and emits [PaymentMethodViewEvent.Login].
     */
    fun performLogout(): Job {
        return viewModelScope.launch(dispatchers.io) {
            // Login is sent only if logout returns without throwing.
            api.logout()
            sendEvent(PaymentMethodViewEvent.Login)
        }
    }

    /**
     * Saves Canadian bank account information by calling [ApiService.savePaymentInfoFlow]
     * with EFT payment type. Emits [PaymentMethodViewEvent.OnBankInfoSaved] on success
     * or [PaymentMethodViewEvent.PaymentMethodException] on failure.
     */
    fun saveBankCAInfo() {
        val userId = preferenceService.userId
        // A missing userTing is sent as an empty string.
        val userTing = preferenceService.userTing ?: ""
        // First and last name are taken from preferences at submit time, overriding whatever the
        // request held.
        val request = state.value.bankAccountCaRequest.copy(
            firstName = preferenceService.userFirstName, lastName = preferenceService.userLastName
        )
        api.savePaymentInfoFlow(
            userId,
            userTing,
            null,
            null,
            PaymentType.EFT.code,
            request
        ).onStart {
            setState { copy(isLoading = true, isError = false) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.map {
            // map, not mapNotNull, so OnBankInfoSaved is sent even when data is null.
            it.data
        }.onEach {
            sendEvent(PaymentMethodViewEvent.OnBankInfoSaved)
        }.catch { exception ->
            sendEvent(PaymentMethodViewEvent.PaymentMethodException(exception))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    /**
     * Saves bank account information using the supplied [BankAccountRequest]
     * and [paymentType]. Emits [PaymentMethodViewEvent.OnBankInfoSaved] on success or
     * [PaymentMethodViewEvent.PaymentMethodException] on failure.
     */
    fun saveBankInfo(request: BankAccountRequest, paymentType: String) {
        // The loader flags are set in a separate coroutine from the save flow below.
        viewModelScope.launch {
            setState {
                copy(
                    showStateInitiationLoader = true,
                    showDrawStatePreload = false,
                    showAchStatePreload = false,
                    showWireStatePreload = false,
                    showStateInitiationVerification = false
                )
            }
        }
        val userId = preferenceService.userId
        val userTing = preferenceService.userTing
        api.savePaymentInfoFlow(
            userId, userTing ?: "", null, request, paymentType
        ).onStart {
            setState { copy(isLoading = true, isError = false) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.map {
            // map, not mapNotNull, so OnBankInfoSaved is sent even when data is null.
            it.data
        }.onEach {
            sendEvent(PaymentMethodViewEvent.OnBankInfoSaved)
        }.catch { exception ->
            sendEvent(PaymentMethodViewEvent.PaymentMethodException(exception))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    /**
     * Saves debit card details by calling [ApiService.savePaymentInfoFlow] with the supplied
     * [request] and [paymentType]. Emits [PaymentMethodViewEvent.OnCardInfoSaved] on success
     * or [PaymentMethodViewEvent.PaymentMethodException] on failure.
     */
    fun saveDebitCardDetails(request: DebitCardRequest, paymentType: String): Job {
        val userId = preferenceService.userId
        val userTing = preferenceService.userTing
        return api.savePaymentInfoFlow(
            userId, userTing ?: "", request, null, paymentType
        ).onStart {
            setState { copy(isLoading = true, isError = false) }
        }.onCompletion {
            setState { copy(isLoading = false) }
        }.map {
            // map, not mapNotNull, so OnCardInfoSaved is sent even when data is null.
            it.data
        }.onEach {
            sendEvent(PaymentMethodViewEvent.OnCardInfoSaved)
        }.catch { exception ->
            sendEvent(PaymentMethodViewEvent.PaymentMethodException(exception))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    /**
     * Formats the ZIP code (inserts a space after the third character), attaches the
     * [secureToken] and calls [saveDebitCardDetails].
     */
    fun saveEWADebitCardDetails(
        secureToken: String, paymentType: String
    ) {
        saveDebitCardDetails(
            request = state.value.debitCardRequest.copy(
                zip = state.value.debitCardRequest.zip?.let {
                    // Inserting at index 3 splits a six-character code into two halves, e.g.
                    // "A1A1A1" becomes "A1A 1A1". A zip shorter than three characters makes insert
                    // throw before any save starts. A null zip stays null.
                    StringBuilder(it).insert(3, " ").toString()
                },
                secureToken = secureToken
            ), paymentType = paymentType
        )
    }

    /**
     * Tokenises a card number via VGS, stripping whitespace before the call.
     * On success the resulting token is emitted with [PaymentMethodViewEvent.OnVGSInfoSaved];
     * on failure a [PaymentMethodViewEvent.SaveCardNumberException] is emitted.
     *
     * @param debitCardNumber Raw card number; falls back to [PaymentMethodViewState.debitCardRequest]
     * if not supplied.
     */
    fun saveVGSInfo(debitCardNumber: String = state.value.debitCardRequest.cardNumber ?: ""): Job {
        // Whitespace is stripped before the call, e.g. "4111 1111 1111 1111" becomes
        // "4111111111111111". mapNotNull drops a response with a null token, so neither event is
        // sent for it.
        return api.saveCardNumberWithVGSFlow(debitCardNumber.filterNot { it.isWhitespace() }).mapNotNull {
            it.token
        }.onEach {
            sendEvent(PaymentMethodViewEvent.OnVGSInfoSaved(it))
        }.catch {
            sendEvent(PaymentMethodViewEvent.SaveCardNumberException(it))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
    }

    fun setAccountType(position: Int, type: String) {
        // Position 0 clears the account type; any other position stores type. This mutates the
        // request in place, so the valid flag only changes on the next setContinueButtonState
        // call.
        if (position == 0) {
            state.value.bankAccountRequest.accountType = ""
        } else {
            state.value.bankAccountRequest.accountType = type
        }
    }

    /**
     * Re-evaluates whether the debit card and bank account requests are valid
     * and writes the updated flags back into the relevant view state fields.
     * Call this after any user interaction that changes a form field.
     */
    fun setContinueButtonState() {
        // Field setters mutate debitCardRequest and bankAccountRequest in place. The copy keeps
        // the same request objects, so isRequestValid() is called here to refresh the flags from
        // their current contents.
        updateState { copy(debitCardRequestValid = this@PaymentMethodViewModel.state.value.debitCardRequest.isRequestValid()) }
        updateState { copy(bankAccountRequestValid = this@PaymentMethodViewModel.state.value.bankAccountRequest.isRequestValid()) }
    }

    /**
     * Stores or updates the error message for a specific debit card [field].
     * The error can be displayed beneath the related input field in the UI.
     */
    fun setDebitCardErrorMessage(
        field: FieldType, errorMessage: String
    ): Job {
        return viewModelScope.launch {
            // Writes straight into the map held by the current state without calling updateState.
            // clearDebitCardErrorMessages replaces the map, which drops entries added this way.
            state.value.debitCardInfoErrorsMap[field] = errorMessage
        }
    }

    /**
     * setDebitCardState()
     * Stores the chosen state in the debit card request.
     */
    fun setDebitCardState(debitState: String) {
        // Mutated in place without a state update; call setContinueButtonState afterwards to
        // refresh validity.
        state.value.debitCardRequest.state = debitState
    }

    /**
     * setDebitCardUnit()
     *
     * Stores the unit in the debit card request.
     */
    fun setDebitCardUnit(unit: String) {
        // Mutated in place without a state update; call setContinueButtonState afterwards to
        // refresh validity.
        state.value.debitCardRequest.unit = unit
    }

    /** Sets whether the payment method flow was launched from the dashboard. */
    fun setIsFromDashboard(isFromDashboard: Boolean) {
        updateState {
            copy(isFromDashboard = isFromDashboard)
        }
    }

    /**
     * updateBankAccountBottomSheetState()
     * Sets the state of the bank account bottom sheet.
     */
    fun updateBankAccountBottomSheetState(state: BankAccountBottomSheetState) {
        updateState {
            copy(bankAccountBottomSheetState = state)
        }
    }

    /**
     * Updates a single bank account form [fieldType] with [value], allowing the ViewModel
     * to keep the stored request in sync with the UI as the user types.
     */
    fun updateBankFields(
        fieldType: BankInfoFields, value: String
    ) {
        updateState {
            updateBankValue(fieldType, value)
        }
    }

    /**
     * updateDebitCardBottomSheetState()
     *
     * Sets the state of the debit card bottom sheet.
     */
    fun updateDebitCardBottomSheetState(state: DebitCardBottomSheetState) {
        updateState {
            copy(debitCardBottomSheetState = state)
        }
    }

    /**
     * updateEWAInputField()
     *
     * Updates the input field [fieldType] with [value] in state.
     */
    fun updateEWAInputField(
        fieldType: FieldType, value: String
    ) {
        updateState {
            updateValue(fieldType, value)
        }
    }

    /**
     * Updates the expiry date in state from the raw [value].
     */
    fun updateExpiryDate(value: String) {
        updateState {
            updateExpiryDate(value)
        }
    }


    /**
     * validateAddress()
     * Validates the address with USPS, or shows the network sheet when offline.
     */
    fun validateAddress(request: AddressValidateRequest) {
        // When offline, no request is made and the loading state is left unchanged.
        if (!api.isOnline()) {
            sendEvent(PaymentMethodViewEvent.DisplayNetworkBottomSheet)
        } else {
            uspsAddressValidationService.validateAddressUsingUspsPostDataBillingServices(request)
                .onStart {
                    setState { copy(isLoading = true, isError = false) }
                }.onCompletion {
                    setState { copy(isLoading = false) }
                }.map {
                    xmlParser.parse(it)
                }.onEach { response ->
                    if (response.address?.error != null) {
                        sendEvent(PaymentMethodViewEvent.OnDisplayAddressError)
                    } else {
                        sendEvent(PaymentMethodViewEvent.ValidatedAddressFromUSPS)
                    }
                }.catch {
                    // Network failures and XML parse failures both show the same address error as
                    // a rejected address.
                    sendEvent(PaymentMethodViewEvent.OnDisplayAddressError)
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    /** Asynchronously validates the debit card address with the SmartStreet service using the given ID/token pair. */
    fun validateAddressSmartStreet(smartStreetId: String, smartStreetToken: String) {
        // Inside run, the names address, unit, city, state and zip refer to the debit card
        // request's fields. So state here is the request's state field, not the ViewModel's state
        // flow.
        viewModelScope.launch {
            state.value.debitCardRequest.run {
                addressServiceValidation.validateAddress(
                    address ?: "",
                    unit ?: "",
                    city ?: "",
                    state ?: "",
                    zip ?: "",
                    smartStreetId,
                    smartStreetToken
                ) { _, isValid ->
                    if (isValid) {
                        sendEvent(PaymentMethodViewEvent.ValidatedAddressFromUSPS)
                    } else {
                        sendEvent(PaymentMethodViewEvent.OnDisplayAddressError)
                    }
                }
            }
        }
    }

    /**
     * validateAndSubmitBankInfoCARequest()
     * Tests the data in the fields, populating the errors as
     * we go. If all pass the confirmation dialog is shown, otherwise the errors are emitted.
     */
    fun validateAndSubmitBankInfoCARequest() {
        // Errors from the previous attempt are cleared first, so the list holds only this run's
        // failures, in the order the checks run.
        state.value.bankInfoErrors.clear()
        val bankAccountCaRequest = state.value.bankAccountCaRequest
        bankInfoValidator.validateAccountNumber(bankAccountCaRequest.accountNumber)?.let {
            state.value.bankInfoErrors.add(
                it
            )
        }
        bankInfoValidator.validateConfirmAccountNumber(
            bankAccountCaRequest.accountNumber, bankAccountCaRequest.confirmAccountNumber
        )?.let { state.value.bankInfoErrors.add(it) }
        bankInfoValidator.validateTransitNumber(bankAccountCaRequest.transitNumber)?.let {
            state.value.bankInfoErrors.add(
                it
            )
        }
        bankInfoValidator.validateInstitutionNameAndNumber(
            bankAccountCaRequest.institutionName,
            bankAccountCaRequest.institutionCode,
        )?.let { state.value.bankInfoErrors.add(it) }
        // The confirmation dialog opens only when no check added an error.
        if (state.value.bankInfoErrors.isEmpty()) {
            updateBankAccountBottomSheetState(BankAccountBottomSheetState.CONFIRMATION_DIALOG)
        } else {
            sendEvent(PaymentMethodViewEvent.OnBankInfoErrors(state.value.bankInfoErrors))
        }
    }

    /**
     * Validates every debit card field in state and emits [PaymentMethodViewEvent.OnDebitCardInputValidated]
     * when all fields pass or [PaymentMethodViewEvent.OnDebitCardInputErrors] with the error map when any fail.
     *
     * @param isCardNumberNotSupportedError passed on to the card number validation.
     */
    fun validateDebitCardInputValues(isCardNumberNotSupportedError: Boolean = false): Job {
        return viewModelScope.launch {
            val debitCardRequest = state.value.debitCardRequest

            // Every field gets an entry, with NO_ERROR for valid ones. The unit field is not
            // checked.
            val debitCardInputErrors = mutableMapOf(
                FieldType.FIRST_NAME to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.FIRST_NAME, debitCardRequest.firstName ?: ""
                ),

                FieldType.LAST_NAME to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.LAST_NAME, debitCardRequest.lastName ?: ""
                ),

                FieldType.CARD_NUMBER to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.CARD_NUMBER, debitCardRequest.cardNumber ?: "",
                    isCardNumberNotSupportedError
                ),

                FieldType.EXPIRY_DATE to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.EXPIRY_DATE, debitCardRequest.expiryDate ?: ""
                ),

                FieldType.CVV to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.CVV, debitCardRequest.cvv ?: ""
                ),

                FieldType.ADDRESS to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.ADDRESS, debitCardRequest.address ?: ""
                ),

                FieldType.CITY to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.CITY, debitCardRequest.city ?: ""
                ),

                FieldType.STATE to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.STATE, debitCardRequest.state ?: ""
                ),

                FieldType.ZIP_CODE to debitCardPaymentInputValidator.validateFieldData(
                    FieldType.ZIP_CODE, debitCardRequest.zip ?: ""
                )
            )

            // Stale per-field messages are cleared before reporting success, so no error text
            // stays under a now-valid field.
            if (debitCardInputErrors.values.all { it == DebitCardInputError.NO_ERROR }) {
                clearDebitCardErrorMessages()
                sendEvent(PaymentMethodViewEvent.OnDebitCardInputValidated)
            } else {
                sendEvent(PaymentMethodViewEvent.OnDebitCardInputErrors(debitCardInputErrors))
            }
        }
    }

    /**
     * validateFieldData()
     *
     * Validate the field. Dispatches the event
     * to the screen.
     */
    fun validateFieldData(
        fieldType: FieldType, primaryField: String, secondaryField: String? = null
    ) {
        // The validator signals an invalid value by throwing. On success the value is stored in
        // the matching request field; on failure that field is blanked, so isRequestValid() sees
        // it as missing.
        try {
            inputFieldValidator.validateFieldData(
                fieldType, primaryField, secondaryField
            )
            // Fields without a branch, such as STATE, are only validated and logged here. STATE is
            // stored through setDebitCardState.
            when (fieldType) {
                FieldType.FIRST_NAME -> {
                    state.value.debitCardRequest.firstName = primaryField
                }

                FieldType.LAST_NAME -> {
                    state.value.debitCardRequest.lastName = primaryField
                }

                FieldType.CVV -> {
                    state.value.debitCardRequest.cvv = primaryField
                }

                FieldType.ADDRESS -> {
                    state.value.debitCardRequest.address = primaryField
                }

                FieldType.CITY -> {
                    state.value.debitCardRequest.city = primaryField
                }

                FieldType.ZIP_CODE -> {
                    state.value.debitCardRequest.zip = primaryField
                }

                FieldType.EXPIRY_DATE -> {
                    state.value.debitCardRequest.expiryDate = primaryField
                }

                // Both numbers are stored together so the pair matches what the validator just
                // compared. A null secondaryField clears the confirmation.
                FieldType.ACCOUNT_NUMBER -> {
                    state.value.bankAccountRequest.accountNumber = primaryField
                    state.value.bankAccountRequest.confirmAccountNumber = secondaryField
                    sendEvent(PaymentMethodViewEvent.HideAccountNumberError(fieldType))
                }

                FieldType.CONFIRM_ACCOUNT_NUMBER -> {
                    state.value.bankAccountRequest.confirmAccountNumber = primaryField
                    state.value.bankAccountRequest.accountNumber = secondaryField
                    sendEvent(PaymentMethodViewEvent.HideAccountNumberError(fieldType))
                }

                FieldType.ROUTING_NUMBER -> {
                    state.value.bankAccountRequest.routingNumber = primaryField
                }

                else -> {
                    Timber.d("Unknown field received $fieldType")
                }
            }
        } catch (exception: InputFieldInvalidException) {
            when (fieldType) {
                FieldType.FIRST_NAME -> {
                    state.value.debitCardRequest.firstName = ""
                }

                FieldType.LAST_NAME -> {
                    state.value.debitCardRequest.lastName = ""
                }

                FieldType.CVV -> {
                    state.value.debitCardRequest.cvv = ""
                }

                FieldType.ADDRESS -> {
                    state.value.debitCardRequest.address = ""
                }

                FieldType.CITY -> {
                    state.value.debitCardRequest.city = ""
                }

                FieldType.ZIP_CODE -> {
                    state.value.debitCardRequest.zip = ""
                }

                FieldType.EXPIRY_DATE -> {
                    state.value.debitCardRequest.expiryDate = ""
                }

                // Only the edited field is blanked. The other account number field keeps its
                // value.
                FieldType.ACCOUNT_NUMBER -> {
                    state.value.bankAccountRequest.accountNumber = ""
                    sendEvent(PaymentMethodViewEvent.ShowAccountNumberError(fieldType))
                }

                FieldType.CONFIRM_ACCOUNT_NUMBER -> {
                    state.value.bankAccountRequest.confirmAccountNumber = ""
                    sendEvent(PaymentMethodViewEvent.ShowAccountNumberError(fieldType))

                }

                FieldType.ROUTING_NUMBER -> {
                    state.value.bankAccountRequest.routingNumber = ""
                }

                else -> {
                    Timber.d("Unknown field received $fieldType")
                }
            }

        } catch (exception: AccountNumberMismatchException) {
            // A mismatch clears just the field being edited. Fields other than the two account
            // numbers are left unchanged.
            when (fieldType) {
                FieldType.ACCOUNT_NUMBER -> {
                    state.value.bankAccountRequest.accountNumber = ""
                    sendEvent(PaymentMethodViewEvent.ShowAccountNumberMismatchError(fieldType))
                }

                FieldType.CONFIRM_ACCOUNT_NUMBER -> {
                    state.value.bankAccountRequest.confirmAccountNumber = ""
                    sendEvent(PaymentMethodViewEvent.ShowAccountNumberMismatchError(fieldType))
                }

                else -> Unit
            }
        } finally {
            // Runs on every path, including exceptions not caught above, so the continue button
            // always reflects the latest field values.
            setContinueButtonState()
        }
    }
}
