/*
 * Drives an account-confirmation screen. The UI feeds card, expiry, postal code and date-of-birth
 * input into a confirmUserIdentityModel held in view state. Per-field validators report each
 * result as an OnFieldInputError event and add or remove entries in the state's fieldsWithErrors
 * collection, and the submit button is enabled only while that collection is empty. cardExists,
 * set by verifyUserCardExists, decides whether validateAndSubmitDetails checks the card fields at
 * all. Network calls run as flows on the io dispatcher, toggle isLoading around the call and turn
 * failures into Error events.
 */
package com.jaltatix.core.viewmodel.forgot

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.CardInvalidException
import com.jaltatix.core.custom.CardNumberInvalidException
import com.jaltatix.core.custom.CardValidator
import com.jaltatix.core.custom.ConfirmDetailsField
import com.jaltatix.core.custom.DOBInvalidException
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.custom.PostalCodeInvalidException
import com.jaltatix.core.custom.UserIdentityInvalidException
import com.jaltatix.core.custom.UserIdentityValidator
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The validators and helper default to fresh instances, so only apiService and dispatchers must be
 * supplied.
 */
class ConfirmAccountDetailsViewModel(
    private val apiService: ApiService,
    private val cardValidator: CardValidator = CardValidator(),
    private val userIdentityValidator: UserIdentityValidator = UserIdentityValidator(),
    private val helpers: DataHelper = DataHelper(),
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<ConfirmAccountDetailsViewState, ConfirmAccountDetailsEvent>(
    ConfirmAccountDetailsViewState(),
) {
    /**
     * The button is enabled exactly when no field is marked in error. Each validate method calls
     * this from finally, so the button follows every outcome, pass or fail.
     */
    private fun updateButtonState() {
        updateState {
            it.copy(
                isButtonEnabled = it.fieldsWithErrors.isEmpty(),
            )
        }
    }

    /**
     * Sends the confirmUserIdentityModel as it stands at the moment of the call. isLoading goes
     * true on start and back to false on completion, whether the call succeeds or fails. Each
     * emitted value sends OnCardDetailsVerified, and catch, placed after onEach, turns exceptions
     * from upstream or from onEach into an Error event. flowOn moves the operators above it onto
     * the io dispatcher.
     */
    fun confirmAccountDetails() =
        apiService
            .validateUserIdentityFlow(state.value.confirmUserIdentityModel)
            .onStart {
                setState { copy(isLoading = true) }
            }.onCompletion { cause: Throwable? ->
                setState { copy(isLoading = false) }
            }.onEach {
                sendEvent(ConfirmAccountDetailsEvent.OnCardDetailsVerified)
            }.catch {
                sendEvent(ConfirmAccountDetailsEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Logout is sent only after apiService.logout() returns; if that call throws, no event is
     * sent.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(ConfirmAccountDetailsEvent.Logout)
    }

    /**
     * Any exception from validation or formatting blanks dob. validateAndSubmitDetails then
     * reports that empty value as a DOB error.
     */
    fun updateDob(dob:String){
        try {
            userIdentityValidator.validateDob(dob)
            updateState {
                it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(dob = helpers.getFormattedDOB(dob)))
            }
        }catch(e:Exception){
            updateState {
                it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(dob = ""))
            }
        }
    }

    /**
     * For "08/27", split gives ["08","27"], so the month is "08" and the year is 2000+27 = "2027".
     * With empty input the month is "" and the unparsable year falls back to 0, giving "2000".
     */
    fun updateExpiry(expiry:String){
        val expiryData = expiry.split("/")
        val month = expiryData.firstOrNull().toString()
        // Two-digit year after the slash becomes a four-digit year
        val year = (2000 + (expiryData.lastOrNull()?.toIntOrNull() ?: 0)).toString()
        updateState {
            it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(cardExpiryMonth = month, cardExpiryYear = year))
        }
    }

    fun updateLast4Digits(last4Digits:String){
        updateState {
            it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(cardLastDigits = last4Digits))
        }
    }

    fun updateZip(zip:String){
        updateState {
            it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(postalCode = zip))
        }
    }

    /**
     * Card fields are checked only when cardExists is exactly true; a null or false value skips
     * them. The expiry is rebuilt as month/year, e.g. "08/2027", which matches the four-digit
     * default of validateExpiryDate.
     */
    fun validateAndSubmitDetails(){
        val state = state.value
        if(state.cardExists == true){
            validateCardNo(state.confirmUserIdentityModel.cardLastDigits.orEmpty())
            validateExpiryDate(state.confirmUserIdentityModel.cardExpiryMonth + "/" + state.confirmUserIdentityModel.cardExpiryYear)
        }
        validatePostalCode(state.confirmUserIdentityModel.postalCode.orEmpty())

        // DOB is only checked for presence here, since updateDob stores either a formatted date or
        // an empty string. A non-empty value clears the error, while an empty or null one flags
        // DOBInvalidException.
        state.confirmUserIdentityModel.dob.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.DOB, null))
            this@ConfirmAccountDetailsViewModel.state.value.fieldsWithErrors.remove(ConfirmDetailsField.DOB)
        } ?: run {
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.DOB, DOBInvalidException()))
            this@ConfirmAccountDetailsViewModel.state.value.fieldsWithErrors.add(ConfirmDetailsField.DOB)
        }

        // Submits only when every check above has left fieldsWithErrors empty.
        if(state.fieldsWithErrors.isEmpty()){
            confirmAccountDetails()
        }
    }

    /**
     * Only CardNumberInvalidException is caught. On that path the stored digits stay unchanged and
     * the field is flagged. Other exceptions propagate, though finally still updates the button
     * first.
     */
    fun validateCardNo(cardNo:String) {
        try {
            cardValidator.validateCardNo(cardNo)
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.CARD_LAST_DIGITS, null))
            updateState {
                it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(cardLastDigits = cardNo))
            }
            state.value.fieldsWithErrors.remove(ConfirmDetailsField.CARD_LAST_DIGITS)
        } catch (e: CardNumberInvalidException) {
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.CARD_LAST_DIGITS, e))
            state.value.fieldsWithErrors.add(ConfirmDetailsField.CARD_LAST_DIGITS)
        }
        finally{
            updateButtonState()
        }
    }

    /**
     * Unlike updateDob, a failure here keeps the previous dob, and only
     * UserIdentityInvalidException is caught.
     */
    fun validateDOB(dob: String){
        try{
            userIdentityValidator.validateDob(dob)
            updateState {
                it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(dob = helpers.getFormattedDOB(dob)))
            }
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.DOB, null))
            state.value.fieldsWithErrors.remove(ConfirmDetailsField.DOB)
        }catch (e: UserIdentityInvalidException){
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.DOB, e))
            state.value.fieldsWithErrors.add(ConfirmDetailsField.DOB)
        }
        finally{
            updateButtonState()
        }
    }

    /**
     * Stores nothing; it only reports EXPIRY_DATE and flags or clears it. isFourDigitYear is
     * passed to the validator unchanged.
     */
    fun validateExpiryDate(expiration: String, isFourDigitYear: Boolean = true) {
        try {
            cardValidator.validateExpiration(expiration, isFourDigitYear)
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.EXPIRY_DATE, null))
            state.value.fieldsWithErrors.remove(ConfirmDetailsField.EXPIRY_DATE)
        } catch (e: CardInvalidException) {
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.EXPIRY_DATE, e))
            state.value.fieldsWithErrors.add(ConfirmDetailsField.EXPIRY_DATE)
        }
        finally{
            updateButtonState()
        }
    }

    /**
     * The postal code is stored only when it is valid. An invalid one flags ZIP_CODE and leaves
     * the earlier value in place.
     */
    fun validatePostalCode(postalCode: String){
        try{
            userIdentityValidator.validatePostalCode(postalCode)
            updateState {
                it.copy(confirmUserIdentityModel = it.confirmUserIdentityModel.copy(postalCode = postalCode))
            }
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.ZIP_CODE, null))
            state.value.fieldsWithErrors.remove(ConfirmDetailsField.ZIP_CODE)
        }catch (e: PostalCodeInvalidException){
            state.value.fieldsWithErrors.add(ConfirmDetailsField.ZIP_CODE)
            sendEvent(ConfirmAccountDetailsEvent.OnFieldInputError(ConfirmDetailsField.ZIP_CODE, e))
        }
        finally{
            updateButtonState()
        }
    }

    /**
     * isLoading brackets the call as in confirmAccountDetails. cardExists is written from every
     * response before the filter below, so it holds even for responses that filterNot drops.
     */
    fun verifyUserCardExists() = apiService.verifyUserCardExistsFlow()
        .onStart {
            setState { copy(isLoading = true) }
        }
        .onCompletion {
            setState { copy(isLoading = false) }
        }
        .onEach{ response ->
            setState {
                copy(cardExists= response.exists)
            }
        }
        // Card fields are not validated when no card exists, so their errors are cleared
        .filterNot{
            it.exists
        }
        .onEach {
            // These removals change fieldsWithErrors in place without calling updateButtonState.
            state.value.fieldsWithErrors.apply {
                remove(ConfirmDetailsField.CARD_LAST_DIGITS)
                remove(ConfirmDetailsField.EXPIRY_DATE)
            }
        }
        .catch {
            // Covers failures of the request and of any operator above, and reports them as an
            // Error event.
            sendEvent(ConfirmAccountDetailsEvent.Error(it))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
