/*
 * Outcomes of the Google Pay setup flow: errors, a click carrying card reference data, a request
 * carrying encrypted data with holder address fields, provisioning success or a raw result code,
 * and navigation signals.
 */
package com.jaltatix.core.viewmodel.card

sealed class GooglePaySetupViewModelEvent {
    data class OnError(val exception: Throwable) : GooglePaySetupViewModelEvent()
    /**
     * Defaults to a message-less Throwable, so callers may send it without a cause.
     */
    data class OnInitFailure(val exception: Throwable = Throwable()) : GooglePaySetupViewModelEvent()
    /**
     * Both values are nullable, so observers must handle a missing reference or name.
     */
    data class OnGpayClick(val refID: String?, val embossedName: String?) : GooglePaySetupViewModelEvent()
    /**
     * Every field is a non-null String, so the sender must supply each one, even if empty.
     */
    data class OnAddToGpayWithData(
        val encryptedData: String,
        val embossedName: String,
        val ipaddressLine1: String,
        val ipaddressLine2: String,
        val ipaddressLocality: String,
        val ipaddressAdministrativeArea: String,
        val ipaddressCountryCode: String,
        val ipaddressPostalCode: String,
        val ipaddressPhoneNumber: String,
        val cardHolderFirstFourDigits: String,
    ) : GooglePaySetupViewModelEvent()
    data class OnProvisioningSuccess(
        val cardHolderFirstFourDigits: String,
        val cardHolderName: String,
    ) : GooglePaySetupViewModelEvent()
    /**
     * resultCode is passed on unchanged as an Int for the observer to interpret.
     */
    data class OnHandleProvisioningResult(val resultCode: Int) : GooglePaySetupViewModelEvent()
    object OnAddToGpay : GooglePaySetupViewModelEvent()
    object ShowOnboardingCardActivationActivity : GooglePaySetupViewModelEvent()
    object ShowErrorScreen : GooglePaySetupViewModelEvent()
    object GoToSavings : GooglePaySetupViewModelEvent()
}
