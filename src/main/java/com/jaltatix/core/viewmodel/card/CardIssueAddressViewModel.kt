/*
 * Holds the screen state for entering, checking and saving a card shipping address, and for card
 * reporting, reissue, profile loading and logout. Field setters copy new values into the state,
 * and the address setters then recompute whether the next button is enabled. Each network action
 * is a Flow chain that sets showLoading around the request, runs on the io dispatcher and is
 * collected in viewModelScope. Results go out as CardIssueAddressEvent values, and failures become
 * error or Fail events. Reissue and shipping saves read the profile that loadProfile stores, so
 * their names are null until that load has finished.
 */
package com.jaltatix.core.viewmodel.card

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.api.client.model.address.AddressValidateResponse
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.ItemModel
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.settings.AddressFields
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * The state type and the event type are fixed by the generic base class, and the state starts from
 * a default CardIssueAddressViewModelState().
 */
class CardIssueAddressViewModel constructor(
    private val apiService: ApiService,
    private val uspsAddressValidationService: UspsAddressValidationService,
    private val preferenceService: PreferenceService,
    private val xmlParser: AddressValidationXmlParser,
    private val dispatchers: DispatcherProvider,
    private val addressServiceValidation : AddressValidationService
) : MviBaseViewModel<CardIssueAddressViewModelState, CardIssueAddressEvent>(CardIssueAddressViewModelState()) {

    /**
     * The saved shipping address starts loading as soon as the view model is built, so showLoading
     * is set before any screen call.
     */
    init {
        getShippingAddress()
    }

    /**
     * Always writes false to the preference, the same write as updateCardActivationInPreferences.
     */
    fun setCardActivationRequired() {
        preferenceService.isCardActivationRequired = false
    }

    /**
     * Reads the cached primary card once, so the flag does not change later unless this is called
     * again.
     */
    fun checkIfCardExpired() {
        updateState {
            copy(isPrimaryCardExpired = preferenceService.primaryCard.status == Card.CardStatus.EXPIRED)
        }
    }

    fun updateStateText(stateText: String) {
        updateState { copy(address = address.copy(state = stateText)) }
        updateNextButtonState()
    }

    /**
     * address2 is optional, so only street, city, ZIP and state must be non-empty; for example,
     * city "" keeps the button disabled even when every other field is filled.
     */
    private fun updateNextButtonState() {
        updateState {
            copy(
                isNextButtonEnabled = address.address1.isNotEmpty() && address.city.isNotEmpty() &&
                    address.zip5.isNotEmpty() && address.state.isNotEmpty()
            )
        }
    }

    fun updateCity(cityText: String) {
        updateState { copy(address = address.copy(city = cityText)) }
        updateNextButtonState()
    }

    fun updateZip(zip: String) {
        updateState { copy(address = address.copy(zip5 = zip)) }
        updateNextButtonState()
    }

    fun updateAddress1(addressText: String) {
        updateState { copy(address = address.copy(address1 = addressText)) }
        updateNextButtonState()
    }

    fun updateAddress2(addressText: String) {
        updateState { copy(address = address.copy(address2 = addressText)) }
        updateNextButtonState()
    }

    fun updateIsSuggested(isSuggested: Boolean) {
        updateState { copy(isSuggested = isSuggested) }
    }

    fun updateCardActivationInPreferences() {
        preferenceService.isCardActivationRequired = false
    }

    /**
     * Only sets the flag; nothing in this class reads it back.
     */
    fun setAddressInvalidValidation(value: Boolean) {
        updateState { copy(isAddressInvalid = value) }
    }

    /**
     * Unlike validateAddress, this sends OnAddressValidated on every outcome, using a null
     * suggestion on error, so the screen can always go on with the typed address.
     */
    fun validateAddressWithUSPS(): Job {
        return uspsAddressValidationService.validateAddressUsingUspsPostDataServices(
            AddressValidateRequest("1", "YOUR_USPS_USER_ID", "", state.value.address)
        )
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .map { xmlParser.parse(it) }
            .onEach {
                // When the parsed address is null the condition is false, so the else branch also
                // sends a null suggestion.
                if (it.address?.error != null) {
                    sendEvent(CardIssueAddressEvent.OnAddressValidated(null, state.value.address))
                } else {
                    sendEvent(CardIssueAddressEvent.OnAddressValidated(it.address, state.value.address))
                }
            }.catch {
                // catch sits below map and onEach, so it also handles parse errors and any
                // exception thrown while sending.
                sendEvent(CardIssueAddressEvent.OnAddressValidated(null, state.value.address))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Checks locally first and calls the service only when all required fields are present, which
     * avoids a request for an incomplete form.
     */
    fun validateAddress(address: Address) {
        val invalidFields = ArrayList<AddressFields>()
        if (address.address1.isEmpty()) {
            invalidFields.add(AddressFields.STREET_ADDRESS)
        }
        if (address.city.isEmpty()) {
            invalidFields.add(AddressFields.CITY)
        }
        if (address.zip5.isEmpty()) {
            invalidFields.add(AddressFields.ZIP_CODE)
        }
        // The literal "__BLANK" counts as a missing state, just like an empty string.
        if (address.state.isEmpty() || address.state == "__BLANK") {
            invalidFields.add(AddressFields.STATE)
        }
        // All missing fields are reported together in one event; for example, an empty city and
        // zip give [CITY, ZIP_CODE].
        if (invalidFields.isNotEmpty()) {
            sendEvent(CardIssueAddressEvent.AddressFieldsValidationFailed(invalidFields))
            return
        }
        uspsAddressValidationService.validateAddressUsingUspsPostDataServices(
            AddressValidateRequest("1", "YOUR_USPS_USER_ID", "", address)
        )
            .map { xmlParser.parse(it) }
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { addressValidateResponse: AddressValidateResponse ->
                if (addressValidateResponse.address?.error != null) {
                    // An error inside the parsed address becomes a plain Fail event and carries no
                    // suggestion.
                    sendEvent(CardIssueAddressEvent.Fail)
                } else {
                    // If the parsed address is null and has no error, no event is sent at all, so
                    // the screen stays waiting.
                    addressValidateResponse.address?.let {
                        sendEvent(CardIssueAddressEvent.OnAddressValidated(it, address))
                    }
                }
            }.catch {
                sendEvent(CardIssueAddressEvent.Fail)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Validates userShippingInfo, not the address form, and any null part is sent as an empty
     * string.
     */
    fun validateAddressSmartStreet(smartStreetId: String, smartStreetToken: String) {
        viewModelScope.launch {
            // The state is read once when the coroutine starts, so the address in the event is the
            // snapshot taken at that moment.
            state.value.apply {
                addressServiceValidation.validateAddress(
                    userShippingInfo.addressLine1 ?: "",
                    userShippingInfo.addressLine2 ?: "",
                    userShippingInfo.city ?: "",
                    userShippingInfo.region ?: "",
                    userShippingInfo.postalCode ?: "",
                    smartStreetId,
                    smartStreetToken
                ) { validatedAddress, _ ->
                    val suggestion = Address(
                        address1 = validatedAddress.addressLine1.orEmpty(),
                        address2 = validatedAddress.addressLine2.orEmpty(),
                        city = validatedAddress.city,
                        state = validatedAddress.state,
                        zip5 = validatedAddress.postalCode.orEmpty(),
                    )
                    // This is sent only if the service calls the callback; the callback's second
                    // argument is ignored.
                    sendEvent(CardIssueAddressEvent.OnAddressValidated(suggestion, address))
                }
            }
        }
    }

    fun updateCurrentSelectedProvince(province: String) {
        updateState { copy(currentSelectedProvince = province) }
    }

    /**
     * Flips the flag, so two calls restore the picker to its previous state.
     */
    fun setShowProvincePickerState() {
        updateState { copy(showProvincePicker = !showProvincePicker) }
    }

    fun updateAddress(address: Address) {
        updateState { copy(address = address) }
    }

    fun getShippingAddress(): Job {
        return apiService.getUserShippingAddressFlow()
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                // Update the state
                it.data?.profile?.let { profile ->
                    updateState { copy(userShippingInfo = profile) }
                }
                // This is sent on every emission, even when data or profile is null and the state
                // was left unchanged.
                sendEvent(CardIssueAddressEvent.OnShippingAddressLoaded(it))
            }.catch {
                // Errors from the request, and from the onEach above, end up here as
                // CardIssueAddressError.
                sendEvent(CardIssueAddressEvent.CardIssueAddressError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The default is read from the state at call time.
     */
    fun saveUserShippingAddress(shippingAddress: Address = state.value.address): Job {
        // The state is updated before the request, so the form shows the saved address even if the
        // request later fails.
        updateAddress(shippingAddress)

        // The country is always US, and the names come from the profile set by loadProfile, or
        // null if it has not loaded yet.
        return apiService.setUserShippingAddressFlow(
            street1 = shippingAddress.address1,
            street2 = shippingAddress.address2,
            province = shippingAddress.state,
            city = shippingAddress.city,
            countryCode = Country.US.value,
            postalCode = shippingAddress.zip5,
            firstName = state.value.profile?.user?.firstName,
            lastName = state.value.profile?.user?.lastName
        )
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                // Each emission from the save flow sends one saved event carrying the two street
                // lines that were sent.
                sendEvent(
                    CardIssueAddressEvent.OnShippingAddressSaved(shippingAddress.address1, shippingAddress.address2)
                )
            }.catch {
                sendEvent(CardIssueAddressEvent.CardIssueAddressError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The country can be chosen here, unlike saveUserShippingAddress, which always sends US.
     */
    fun saveAddress(
        shippingAddress: Address = state.value.address,
        isShippingSameAsHome: Boolean = false,
        country: Country = Country.US
    ): Job {
        // The two null arguments are passed by position, so the argument order must match
        // changeAddressFlow.
        return apiService.changeAddressFlow(
            shippingAddress.address1,
            shippingAddress.address2,
            null,
            null,
            shippingAddress.state,
            shippingAddress.city,
            country.value,
            shippingAddress.zip5,
            isShippingSameAsHome
        )
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                sendEvent(
                    CardIssueAddressEvent.OnShippingAddressSaved(
                        shippingAddress.address1, shippingAddress.address2
                    )
                )
            }.catch {
                sendEvent(CardIssueAddressEvent.CardIssueAddressError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The two address lines are not sent to the API; they are only passed back in the
     * OnCardReported event.
     */
    fun reportStolenCard(
        addressLine1: String, addressLine2: String, reason: CardStatusReason, date: LocalDate, description: String
    ): Job {
        return apiService.setCardStatusFlow(reason, description, date)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                sendEvent(CardIssueAddressEvent.OnCardReported(addressLine1, addressLine2))
            }.catch {
                sendEvent(CardIssueAddressEvent.CardIssueAddressError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Stores the loaded identity in profile, which reportReIssue and saveUserShippingAddress read
     * for the first and last name.
     */
    fun loadProfile(): Job {
        return apiService.loadUserFlow(userId = preferenceService.userId)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { identity -> setState { copy(profile = identity) } }
            .catch { sendEvent(CardIssueAddressEvent.CardIssueAddressError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The street comes from the arguments, while province, city and ZIP come from the form state,
     * so the state must be filled first.
     */
    fun reportReIssue(
        addressLine1: String,
        addressLine2: String,
        reason: CardStatusReason? = null,
        description: String? = null,
        date: LocalDate? = null
    ): Job {

        // The address is read once before the request, so later edits do not change what is sent.
        val address = state.value.address
        return apiService.postReissueCardFlow(
            street1 = addressLine1,
            street2 = addressLine2,
            province = address.state,
            city = address.city,
            countryCode = Country.US.value,
            postalCode = address.zip5,
            firstName = state.value.profile?.user?.firstName,
            lastName = state.value.profile?.user?.lastName,
            reason = reason,
            description = description,
            startDate = date,
        ).flatMapConcat {
            // flatMapConcat runs a primary-card load after each reissue emission, one at a time,
            // so the reissued card is reported from fresh data.
            apiService.loadPrimaryCard(preferenceService.userId)
        }
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                // A null isVirtual counts as false.
                sendEvent(CardIssueAddressEvent.OnCardReissued(it.isVirtual == true))
            }
            .catch {
                sendEvent(CardIssueAddressEvent.CardIssueAddressError(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    @SuppressLint("CheckResult")
    fun logout(): Job {
        // The request runs on the io dispatcher.
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            // The flag is set only after apiService.logout() returns without throwing.
            setState { copy(shouldLogoutUser = true) }
        }
    }

    fun updateShippingStreet(value: String) {
        updateState { copy(userShippingInfo = userShippingInfo.copy(addressLine1 = value)) }
    }

    fun updateShippingApartment(value: String) {
        updateState { copy(userShippingInfo = userShippingInfo.copy(addressLine2 = value)) }
    }

    fun updateShippingCity(value: String) {
        updateState { copy(userShippingInfo = userShippingInfo.copy(city = value)) }
    }

    fun updateShippingProvince(value: String) {
        updateState { copy(userShippingInfo = userShippingInfo.copy(region = value)) }
    }

    fun updateShippingPostalCode(value: String) {
        updateState { copy(userShippingInfo = userShippingInfo.copy(postalCode = value)) }
    }

    /**
     * Throws NoSuchElementException when no province matches, so the name must come from
     * provinceList.
     */
    fun getProvinceBaseOnName(value: String): ItemModel {
        // Only the input is uppercased, so "ontario" matches a title of "ONTARIO" but never a
        // title of "Ontario".
        return state.value.provinceList.first {
            it.title == value.uppercase()
        }
    }

    /**
     * Reads and writes go straight to the state, so the value lives in the state and not in this
     * property.
     */
    var stateSpinnerValue: String
        get() = state.value.stateSpinnerValue
        set(value) {
            updateState { copy(stateSpinnerValue = value) }
        }
}
