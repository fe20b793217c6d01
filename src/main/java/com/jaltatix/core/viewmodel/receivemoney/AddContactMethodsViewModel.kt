/*
 * Validates a receive-money contact method, either an email or a phone, as the user edits it, and
 * submits it through the API. Each setter stores its value in state and then runs validateFields.
 * That method checks only the field for the selected method, sends a ContactMethodErrors event,
 * and enables the button when every result is NO_ERROR. addContactMethod turns isLoading on and
 * off around the API flow and reports success or failure as one-off events.
 */
package com.jaltatix.core.viewmodel.receivemoney

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AddContactMethodsViewModel(private val apiService: ApiService,
                                 private val dispatcherProvider: DispatcherProvider,
                                 private val helpers: DataHelper,
                                 private val preferenceService: PreferenceService): MviBaseViewModel<AddContactMethodsViewModelState, AddContactMethodsViewEvent>(AddContactMethodsViewModelState()){

    fun setupPhone(value: String){
        updateState {
            copy(phone = value)
        }
        // The new value is passed in directly rather than read back from state.
        validateFields(phone = value)
    }

    fun setupEmail(value: String){
        updateState {
            copy(email = value)
        }
        validateFields(email = value)
    }

    fun updateSelection(selection: String) {
        updateState { copy(selectedContactMethod = selection) }
        // With no arguments, the default parameters read the current email, phone and selection
        // from state when the call is made.
        validateFields()
    }

    fun setErrorMessage(field: ContactMethodFields, message: String) {
        viewModelScope.launch {
            // This changes the current state's fieldErrors map in place instead of copying the
            // state.
            state.value.fieldErrors[field] = message
        }
    }

    /**
     * Only the mobile number goes through helpers.formatPhone. isLoading is cleared on completion
     * even when the call fails. Each emitted value sends AddContactMethod, and any error is turned
     * into an AddContactMethodException event.
     */
    fun addContactMethod(email: String? = null, mobile: String? = null) =
        apiService.addReceiveMoneyContactMethod(email = email, phone = mobile?.let { removePhoneFormat(it) })
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach {
                sendEvent(AddContactMethodsViewEvent.AddContactMethod)
            }
            .catch { throwable ->
                sendEvent(AddContactMethodsViewEvent.AddContactMethodException(throwable))
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

    private fun removePhoneFormat(phones: String) = helpers.formatPhone(phone = phones)

    private fun validateFields(
        email: String? = state.value.email ?: "",
        phone: String? = state.value.phone ?: "",
        selectedContactMethod: String? = state.value.selectedContactMethod
    ){
        // Only one branch runs, so the list holds at most one pair. If that field is null, the
        // list is empty, all() returns true and the button is enabled.
        val errorList = mutableListOf<Pair<ContactMethodFields, ContactMethodFieldErrors>>()
        // Any other selection, including null, is treated as phone.
        if (selectedContactMethod == SelectionType.EMAIL.displayName) {
            email?.let {
                errorList.add(ContactMethodFields.EMAIL to validateEmail(email = it))
            }
        } else {
            phone?.let {
                // If no codes are configured, validatePhoneNumber skips the area-code check.
                val canadianAreaCodes = preferenceService.androidConfigs.maintenance?.canadian_area_codes
                errorList.add(ContactMethodFields.PHONE to validatePhoneNumber(phoneNumber = it,
                    validPrefixes = canadianAreaCodes))
            }
        }

        sendEvent(AddContactMethodsViewEvent.ContactMethodErrors(errorList))

        //If there are no errors, enable the button
        updateState { copy(isButtonEnabled = errorList.all { it.second == ContactMethodFieldErrors.NO_ERROR }) }
    }

    /**
     * Order matters: the restricted-domain check is reached only after the pattern check passes.
     */
    fun validateEmail(email: String): ContactMethodFieldErrors =
        when {
            email.isEmpty() -> ContactMethodFieldErrors.EMPTY_FIELD
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ContactMethodFieldErrors.INVALID_EMAIL
            // This is a case-insensitive substring match, so mixed-case addresses in that domain
            // are also rejected.
            email.contains(UPC_TRANSFER_EMAIL, ignoreCase = true) -> ContactMethodFieldErrors.RESTRICTED_EMAIL_DOMAIN
            else -> ContactMethodFieldErrors.NO_ERROR
        }

    private fun validatePhoneNumber(phoneNumber: String, validPrefixes: List<String>?): ContactMethodFieldErrors {
        // For example, "(416) 555-0199" becomes "4165550199": it has ten digits and starts with
        // neither 0 nor 1, so it goes on to the prefix check.
        val cleanedPhoneNumber = phoneNumber.replace("\\D".toRegex(), "")
        return when {
            // The emptiness check uses the raw input, so an input of only spaces cleans to "" and
            // is reported as INVALID_PHONE.
            phoneNumber.isEmpty() -> ContactMethodFieldErrors.EMPTY_FIELD
            cleanedPhoneNumber.length != 10 || cleanedPhoneNumber.startsWith("0") ||
                    cleanedPhoneNumber.startsWith("1") || cleanedPhoneNumber.startsWith("+") ->
                ContactMethodFieldErrors.INVALID_PHONE
            validPrefixes == null -> {
                ContactMethodFieldErrors.NO_ERROR
            }
            // An empty prefix list matches nothing and gives NO_CANADIAN_AREA_CODE.
            validPrefixes.any { cleanedPhoneNumber.startsWith(it) } -> {
                ContactMethodFieldErrors.NO_ERROR
            }
            else -> {
                ContactMethodFieldErrors.NO_CANADIAN_AREA_CODE
            }
        }
    }

    companion object{
        const val UPC_TRANSFER_EMAIL = "@payouts.example"
    }
}
