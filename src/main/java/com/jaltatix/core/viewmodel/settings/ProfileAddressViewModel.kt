/*
 * Manages the profile address screen: one ProfileAddressViewState holds the editable
 * profileAddress plus the loaded home, shipping and "current" addresses, and ProfileAddressEvent
 * reports one-off outcomes to the UI. Addresses are read and written through ApiService flows.
 * Every load or save pipeline follows the same shape: optionally set isLoading on start and clear
 * it on completion, turn emissions into state or events, turn any thrown error into an event, run
 * upstream on the io dispatcher, and live in viewModelScope. Addresses are validated either
 * through the USPS XML service or through AddressValidationService. The init block reloads an
 * address whenever addressTypeForUPC changes and re-checks the button whenever profileAddress
 * changes.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Starts with a profileAddress of five empty strings, so the form and its button state begin empty
 * until a load copies a real address in.
 */
class ProfileAddressViewModel(
    private val preferenceService: PreferenceService,
    private val apiService: ApiService,
    private val uspsAddressValidationService: UspsAddressValidationService,
    internal val xmlParser: AddressValidationXmlParser,
    private val dispatchers: DispatcherProvider,
    private val addressServiceValidation: AddressValidationService
    ) : MviBaseViewModel<ProfileAddressViewState, ProfileAddressEvent>(
        ProfileAddressViewState(profileAddress = Address("", "", "", "", ""))
    ){

        /**
         * Written only by updateApartment and read only by setButtonState; it keeps its last value
         * until the next updateApartment call.
         */
        private var shouldCheckForPoBoxInAddress2 = false
        /**
         * With isForCurrentAddress the response is stored only as currentAddress and the editable
         * form is left alone; otherwise it becomes residentialAddress and is also copied into
         * profileAddress.
         */
        private fun loadResidentialAddress(isForCurrentAddress: Boolean = false) =
            apiService.loadAddressFlow()
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { address ->
                    setState {
                        if (isForCurrentAddress) copy(currentAddress = address)
                        else copy(residentialAddress = address, profileAddress = address.address?.run {
                            // Null address lines become empty strings; when the response carries
                            // no address at all, profileAddress keeps its previous value instead
                            // of being cleared.
                            Address(addressLine1.orEmpty(), addressLine2.orEmpty(), city, state, zipCode)
                        } ?: profileAddress)
                    }
                }
                .catch { e ->
                    sendEvent(ProfileAddressEvent.Error(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

        /**
         * Mirrors loadResidentialAddress for the shipping address, storing into
         * currentShippingAddress or into shippingAddress plus profileAddress.
         */
        private fun loadShippingAddress(isForCurrentAddress: Boolean = false) =
            apiService.getUserShippingAddressFlow()
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach { address ->
                    setState {
                        if (isForCurrentAddress) copy(currentShippingAddress = address)
                        else copy(shippingAddress = address, profileAddress = address.data?.profile?.run {
                            // The shipping profile uses region and postalCode, which map onto the
                            // form's state and zip5; every null field becomes an empty string.
                            Address(addressLine1.orEmpty(), addressLine2.orEmpty(), city.orEmpty(), region.orEmpty(), postalCode.orEmpty())
                        } ?: profileAddress)
                    }
                }
                .catch { e ->
                    sendEvent(ProfileAddressEvent.Error(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)


        /**
         * Always sends Country.US and the stored first and last name. It does not touch isLoading,
         * and on success it emits only ShippingAddressSaved.
         */
        private fun saveShippingAddress(
            streetAddress: String,
            apartmentOrSuitNoAddress: String,
            region: String,
            city: String,
            postalCode: String
        ) =
            apiService.setUserShippingAddressFlow(
                streetAddress,
                apartmentOrSuitNoAddress,
                region,
                city,
                Country.US.value,
                postalCode,
                preferenceService.userFirstName,
                preferenceService.userLastName
            )
                .onEach {
                    // Sent once for each emission of the save flow; a failure emits Error instead.
                    sendEvent(
                        ProfileAddressEvent.ShippingAddressSaved
                    )
                }
                .catch { e -> sendEvent(ProfileAddressEvent.Error(e)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

        /**
         * Defaults to Country.CA unless a country is passed, and toggles isLoading around the
         * request. The started Job is not returned to the caller, unlike the expression-bodied
         * loaders.
         */
        private fun saveUserShippingAddress(
            streetAddress: String,
            apartmentOrSuitNoAddress: String,
            region: String,
            city: String,
            postalCode: String,
            country: Country = Country.CA
        ) {
            apiService.setUserShippingAddressFlow(
                streetAddress,
                apartmentOrSuitNoAddress,
                region,
                city,
                country.value,
                postalCode,
                preferenceService.userFirstName,
                preferenceService.userLastName,
            )
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .onEach {
                    // AddressSaved always comes first, followed by AddressUpdatedForUPC tagged
                    // SHIPPING_ADDRESS.
                    sendEvent(ProfileAddressEvent.AddressSaved)
                    sendEvent(ProfileAddressEvent.AddressUpdatedForUPC(AddressType.SHIPPING_ADDRESS))
                }
                .catch { e ->
                    sendEvent(ProfileAddressEvent.Error(e))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }

        private fun setButtonState() {

            val isAddressValid = state.value.profileAddress.isAddressValid(isValueChangeOfAddress2 = shouldCheckForPoBoxInAddress2 && state.value.addressTypeForUPC == AddressType.HOME_ADDRESS)

            updateState {
                copy(
                    isProfileAddressValid = isAddressValid
                )
            }
        }

    /**
     * Each stored flag is cleared right after its event is sent, so each notice is shown once.
     * When both flags are set, EmailRequestSent is sent before PhoneRequestSent.
     */
    fun checkIfPhoneOrEmailRequestSent(): Job {
        return viewModelScope.launch {
            if (preferenceService.isEmailRequestSent) {
                sendEvent(ProfileAddressEvent.EmailRequestSent)
                preferenceService.isEmailRequestSent = false
            }

            if (preferenceService.isPhoneRequestSent) {
                sendEvent(ProfileAddressEvent.PhoneRequestSent(preferenceService.contenfulPhoneNumberMessage.toString()))
                preferenceService.isPhoneRequestSent = false
            }
        }
    }

    fun getContentfulPhoneNumberMessage(): String {
        return preferenceService.contenfulPhoneNumberMessage.toString()
    }

    /**
     * Choosing HOME_ADDRESS reloads the residential address and choosing SHIPPING_ADDRESS reloads
     * the shipping address, both in the mode that overwrites profileAddress. Any other type loads
     * nothing.
     */
    init {
        collectStateProperty({ state -> state.addressTypeForUPC }, onChange = { addressType ->
            when(addressType) {
                AddressType.HOME_ADDRESS ->
                    loadResidentialAddress()
                AddressType.SHIPPING_ADDRESS ->
                    loadShippingAddress()
                else -> {}
            }
        })

        // Keeps isProfileAddressValid in step with every change to profileAddress, including
        // changes made by the loaders.
        collectStateProperty({ state -> state.profileAddress }, onChange = {
            setButtonState()
        })
    }

    fun getStateSpinnerValue(): String {
        return state.value.stateSpinnerValue
    }

    /**
     * Loads the address of the other type than the one
     * selected for UPC as the current address.
     */
    fun loadCurrentAddressesForUPC() {
        // Results land only in currentAddress or currentShippingAddress, so the address being
        // edited in profileAddress is not overwritten.
        when (state.value.addressTypeForUPC) {
            AddressType.SHIPPING_ADDRESS -> {
                loadResidentialAddress(true)
            }
            AddressType.HOME_ADDRESS -> {
                loadShippingAddress(true)
            }
            else -> {}
        }
    }

    /**
     * AddressLoaded is sent with the whole response even when it carries no address. Only a
     * non-null address then reaches selectedAddress, and the event is sent before the state
     * changes.
     */
    fun loadData() =
        apiService.loadAddressFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { address ->
                sendEvent(
                    ProfileAddressEvent.AddressLoaded(
                        address
                    )
                )
            }
            .mapNotNull { userAddress -> userAddress.address }
            .onEach { address ->
                setState { copy(selectedAddress = address) }
            }
            .catch { e ->
                sendEvent(ProfileAddressEvent.Error(e))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)


    /**
     * Forwards the shipping response only as an event; apart from isLoading, state is not changed.
     */
    fun loadShippingData() =
        apiService.getUserShippingAddressFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { address ->
                sendEvent(ProfileAddressEvent.ShippingAddressLoaded(address))
            }
            .catch { e ->
                sendEvent(ProfileAddressEvent.Error(e))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Logout is sent only after apiService.logout() returns normally, and both steps run on the io
     * dispatcher.
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            sendEvent(ProfileAddressEvent.Logout)
        }

    /**
     * A suggested address comes with its two address lines swapped.
     */
    fun saveAddress(profileAddress: Address, isSuggested: Boolean) {
        // For example, a suggestion with address1 "Apt 4" and address2 "12 Main St" is saved with
        // street "12 Main St" and apartment "Apt 4". The country is US, and isShippingSameAsHome
        // keeps its false default, so the follow-up event is AddressUpdatedForUPC(HOME_ADDRESS).
        saveAddress(
            streetAddress = (if (isSuggested) profileAddress.address2 else profileAddress.address1),
            apartmentOrSuitNoAddress = (if (isSuggested) profileAddress.address1 else profileAddress.address2),
            region = profileAddress.state,
            city = profileAddress.city,
            country = Country.US,
            postalCode = profileAddress.zip5
        )
    }


    fun setAddressInvalidValidation(value: Boolean) {
        updateState { copy(addressInvalidValidation = value) }
    }

    fun setAddressType(type: ProfileAddressType) {
        updateState { copy(addressType = type) }
    }

    /**
     * The parameter uses the fully qualified model Address, a different type from the imported
     * address.Address used for the form.
     */
    fun setSelectedAddress(address: com.jaltatix.api.client.model.Address) {
        updateState { copy(selectedAddress = address) }
    }

    fun setShowProvincePickerState(show: Boolean) {
        updateState { copy(showProvincePicker = show) }
    }

    fun setStateSpinnerValue(value: String) {
        updateState { copy(stateSpinnerValue = value) }
    }

    /**
     * A suggested address comes with its two address lines swapped.
     */
    fun submitShippingAddress(profileAddress: Address, isSuggested: Boolean) {
        // Applies the same line swap as saveAddress, but the country is fixed to US inside
        // saveShippingAddress and no loading flag is shown.
        saveShippingAddress(
            streetAddress = (if (isSuggested) profileAddress.address2 else profileAddress.address1),
            apartmentOrSuitNoAddress = (if (isSuggested) profileAddress.address1 else profileAddress.address2),
            region = profileAddress.state,
            city = profileAddress.city,
            postalCode = profileAddress.zip5
        )
    }

    /**
     * Writes the top-level address1 field, not profileAddress, and does not re-check the button.
     */
    fun updateAddress1(address1: String) {
        updateState { copy(address1 = address1) }
    }

    fun updateAddress2(address2: String) {
        updateState { copy(address2 = address2) }
    }

    fun updateAddressType(addressType: AddressType) {
        updateState { copy(addressTypeForUPC = addressType) }
    }

    fun updateAddressesForLYFT(address: Address, country: Country = Country.US) {
        // Only the shipping address is saved when the UPC type is SHIPPING_ADDRESS and
        // updateOtherAddress is off. Every other case saves the home address and passes
        // updateOtherAddress as isShippingSameAsHome. For example, SHIPPING_ADDRESS with
        // updateOtherAddress on goes to saveAddress with true, which ends in
        // AddressUpdatedForUPC(DEFAULT).
        if ((state.value.addressTypeForUPC == AddressType.SHIPPING_ADDRESS) && !state.value.updateOtherAddress) {
            saveUserShippingAddress(
                streetAddress = address.address1,
                apartmentOrSuitNoAddress = address.address2,
                region = address.state,
                city = address.city,
                postalCode = address.zip5,
                country = country
            )

        } else {
            saveAddress(
                streetAddress = address.address1,
                apartmentOrSuitNoAddress = address.address2,
                region = address.state,
                city = address.city,
                country = country,
                postalCode = address.zip5,
                isShippingSameAsHome = state.value.updateOtherAddress
            )
        }
    }

    /**
     * Same decision as updateAddressesForLYFT, but it takes the address from profileAddress and
     * uses Canada on both branches: explicitly for the home branch and through
     * saveUserShippingAddress's default for the shipping branch.
     */
    fun updateAddressesForUPC() {
        val address = state.value.profileAddress
        if ((state.value.addressTypeForUPC == AddressType.SHIPPING_ADDRESS) && !state.value.updateOtherAddress) {
            saveUserShippingAddress(
                streetAddress = address.address1,
                apartmentOrSuitNoAddress = address.address2,
                region = address.state,
                city = address.city,
                postalCode = address.zip5
            )

        } else {
            saveAddress(
                streetAddress = address.address1,
                apartmentOrSuitNoAddress = address.address2,
                region = address.state,
                city = address.city,
                country = Country.CA,
                postalCode = address.zip5,
                isShippingSameAsHome = state.value.updateOtherAddress
            )

        }
    }

    /**
     * The flag is stored before setButtonState runs so that the check uses it. isPoBoxAddress is
     * computed in a separate update from state.value.profileAddress, after the first update has
     * written the new address2.
     */
    fun updateApartment(addressLine2: String, shouldCheckPoBox: Boolean = false) {
        shouldCheckForPoBoxInAddress2 = shouldCheckPoBox
        updateState { copy(profileAddress = profileAddress.copy(address2 = addressLine2)) }
        updateState {
            copy(
                isPoBoxAddress = this@ProfileAddressViewModel.state.value.profileAddress.isPoBoxAddress()
            )
        }
        setButtonState()
    }

    fun updateCity(city: String) {
        updateState {
            setButtonState()
            copy(
                profileAddress = profileAddress.copy(city = city)
            )
        }
    }

    /**
     * Stores the province in currentSelectedProvince and then re-evaluates the button from
     * profileAddress.
     */
    fun updateCurrentSelectedProvince(province: String) {
        updateState { copy(currentSelectedProvince = province) }
        setButtonState()
    }

    fun updateIsSuggested(isSuggested: Boolean) {
        updateState { copy(isSuggested = isSuggested) }
    }

    fun updateOtherAddress(value: Boolean) {
        updateState { copy(updateOtherAddress = value) }
    }

    /**
     * Writes the top-level postalCode field, not profileAddress.zip5, and then re-evaluates the
     * button.
     */
    fun updatePostalCode(postalCode: String) {
        updateState { copy(postalCode = postalCode) }
        setButtonState()
    }

    /**
     * Writes the top-level address1 field rather than profileAddress, then re-evaluates the
     * button.
     */
    fun updateStreet(addressLine1: String) {
        updateState { copy(address1 = addressLine1) }
        setButtonState()
    }

    fun updateUsState(state: String) {
        updateState { copy(usState = state) }
    }

    /**
     * Writes the top-level zip5 field; profileAddress is unchanged.
     */
    fun updateZip5(zip5: String) {
        updateState { copy(zip5 = zip5) }
    }

    /**
     * validatedAddress is stored before any check runs, so it holds the last address submitted
     * whether or not it passes.
     */
    fun validateAddress(address: Address) {
        updateState {
            copy(
                validatedAddress = address
            )
        }
        // Collects the missing fields in a fixed order: street, city, ZIP, state. A state equal to
        // "__BLANK" counts as missing, just like an empty one. For example, an empty address1 with
        // state "__BLANK" yields [STREET_ADDRESS, STATE], and no USPS request is made.
        val invalidFields = buildList {
            if (address.address1.isEmpty()) add(AddressFields.STREET_ADDRESS)
            if (address.city.isEmpty()) add(AddressFields.CITY)
            if (address.zip5.isEmpty()) add(AddressFields.ZIP_CODE)
            if (address.state.isEmpty() || address.state == "__BLANK") add(AddressFields.STATE)
        }
        when {
            invalidFields.isEmpty() -> validateAddressUsingUspsPostDataServices(address)
            else -> sendEvent(ProfileAddressEvent.AddressFieldsValidationFailed(invalidFields))
        }
    }

    /**
     * Makes its request in viewModelScope without the io dispatcher, and leaves all threading of
     * the call to addressServiceValidation.
     */
    fun validateAddressSmartStreet(smartStreetId: String, smartStreetToken: String) {
        viewModelScope.launch {
            var street = ""
            var streetSecond = ""
            var city = ""
            var state = ""
            var postalCode = ""

            //get address from profile first
            this@ProfileAddressViewModel.state.value.profileAddress.let {
                // The form values are copied into locals before the state is cleared and the
                // service is called, so the second address in Success is exactly what was
                // validated.
                street = it.address1; streetSecond = it.address2; city = it.city; state =
                it.state; postalCode = it.zip5
            }

            //clear existing smart street details from the view state
            updateState { clearSmartStreetState() }

            // The callback's isValid decides the outcome. On success the first address is the
            // service's result, with null lines made empty, and the second is the address that was
            // entered.
            addressServiceValidation.validateAddress(
                address1 = street,
                address2 = streetSecond,
                city = city,
                province = state,
                postalCode = postalCode,
                smartStreetId = smartStreetId,
                smartStreetToken = smartStreetToken,
                result = { validatedAddress, isValid ->
                    if (!isValid) {
                        // An address the validation service rejects counts as a failed validation.
                        sendEvent(ProfileAddressEvent.ValidatedAddress.Fail)
                    } else {
                        sendEvent(
                            ProfileAddressEvent.ValidatedAddress.Success(
                                Address(
                                    address1 = validatedAddress.addressLine1.orEmpty(),
                                    address2 = validatedAddress.addressLine2.orEmpty(),
                                    city = validatedAddress.city,
                                    state = validatedAddress.state,
                                    zip5 = validatedAddress.zipCode
                                ),
                                Address(
                                    address1 = street,
                                    address2 = streetSecond,
                                    city = city,
                                    state = state,
                                    zip5 = postalCode
                                )
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * The ZIP code is sent from zip5; when no address is passed, the current profileAddress is
     * validated.
     */
    fun validateAddressUsingUspsPostDataServices(
        address: Address = state.value.profileAddress
    ) {

        uspsAddressValidationService.validateAddressUsingUspsPostDataServices(
            addressValidateRequest = AddressValidateRequest("1", "USPS_USER_ID_PLACEHOLDER", "", address)
        )
            .map { response -> xmlParser.parse(response) }
            .onEach { addressValidateResponse ->
                if (addressValidateResponse.address?.error != null) {
                    // An error element in the parsed response means Fail. When the response has
                    // neither an error nor an address, no event is sent at all.
                    sendEvent(ProfileAddressEvent.ValidatedAddress.Fail)
                } else addressValidateResponse.address?.let { validateAddressResponse ->
                    sendEvent(
                        ProfileAddressEvent.ValidatedAddress.Success(
                            validateAddressResponse,
                            address
                        )
                    )
                }
            }
            .catch {
                // Network and XML parsing failures also report Fail rather than Error, so the UI
                // sees one outcome for any failed validation.
                sendEvent(ProfileAddressEvent.ValidatedAddress.Fail)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Passes null for the two values between the apartment line and the region, and passes country
     * as its string value. After a successful save it reports DEFAULT when shipping was updated
     * along with home, and HOME_ADDRESS otherwise.
     */
    fun saveAddress(
        streetAddress: String,
        apartmentOrSuitNoAddress: String,
        region: String?,
        city: String,
        country: Country,
        postalCode: String?,
        isShippingSameAsHome: Boolean = false
    ) =
        apiService.changeAddressFlow(
            streetAddress,
            apartmentOrSuitNoAddress,
            null,
            null,
            region,
            city,
            country.value,
            postalCode,
            isShippingSameAsHome
        )
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                // AddressSaved is always sent before AddressUpdatedForUPC, matching
                // saveUserShippingAddress.
                sendEvent(ProfileAddressEvent.AddressSaved)
                sendEvent(
                    ProfileAddressEvent.AddressUpdatedForUPC(
                        if (isShippingSameAsHome) AddressType.DEFAULT else AddressType.HOME_ADDRESS
                    )
                )
            }
            .catch { e ->
                sendEvent(ProfileAddressEvent.Error(e))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

}
