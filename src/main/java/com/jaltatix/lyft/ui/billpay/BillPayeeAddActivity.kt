/*
 * Runs a form for adding a bill payee, which returns the created payee to the caller as an
 * activity result. The text fields and the state spinner push each debounced change into the
 * injected view model, which holds the form state and its list of fields in error. Save either
 * adds the payee at once or first asks the view model to validate the address. The reply comes
 * back as view-model events, which show field errors, log out, show the address choice dialog or
 * finish with the result. onCreate must inject before setupView, then set the default layout, and
 * only then fill the form from an optional incoming payee.
 */
package com.jaltatix.lyft.ui.billpay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateRequest
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.AccountNumberInvalidException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.billpay.BillPayeeAddEvent
import com.jaltatix.core.viewmodel.billpay.BillPayeeAddViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeAddViewState
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.core.widgets.UnitedStatesCodeSpinnerAdapter
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPayeeAddBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.allowOnlyAlphaNumericCharacters
import com.jaltatix.lyft.ext.scopedSelectAndDebounce
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.widgets.AddressValidationDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BillPayeeAddActivity : LyftMvpActivity() {

    /**
     * Created on first access without synchronization, so it must only be read from the main
     * thread.
     */
    private val binding: ActivityBillPayeeAddBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPayeeAddBinding.inflate(layoutInflater)
    }
    /**
     * Set by the injection call in onCreate; setupView reads it, so touching it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billPayeeAddViewModel: BillPayeeAddViewModel

    companion object {
        /**
         * Shares its string with INPUT_KEY_PAYEE; they don't clash because the result and the
         * launch use separate Intent objects.
         */
        const val RESULT_KEY_PAYEE = "PAYEE"

        const val INPUT_KEY_PAYEE = "PAYEE"

        /**
         * The extra is added only for a non-null payee; with null, onCreate finds no extra and the
         * form starts empty in the certified layout.
         */
        fun getIntent(context: Context, payee: BillPayee?) = Intent(
            context,
            BillPayeeAddActivity::class.java
        ).also { intent -> payee?.let { intent.putExtra(INPUT_KEY_PAYEE, payee) } }
    }

    /**
     * Subscribes every control to lifecycleScope, so the subscriptions end with the activity; it
     * reads billPayeeAddViewModel and must run after injection.
     */
    @SuppressLint("CheckResult")
    private fun setupView() {
        scopedClickAndDebounce(binding.llToolbar.imvBack).onEach {
            hideKeyboard()
            finish()
        }.launchIn(lifecycleScope)

        binding.llToolbar.tvScreenTitle.text = getString(R.string.bill_payees)

        // Local alias of the injected view model, captured by the listeners below.
        val viewModel = billPayeeAddViewModel

        scopedClickAndDebounce(binding.viewBillPayeeSaveButton).onEach {
            // fieldsInError is read from the state at click time, so it reflects the latest
            // debounced input that has reached the view model.
            if (getCurrentState(viewModel).fieldsInError.isEmpty()) {
                // A CERTIFIED payee is saved directly; any other type has its address validated
                // first, and the reply arrives later as an OnAddressValidated event.
                if (getCurrentState(viewModel).addedRecipient.accountType == BillPayeeAccountType.CERTIFIED) {
                    viewModel.callAddPayee()
                } else {
                    // Non-certified payees get their address checked with USPS before being saved
                    viewModel.validateAddressWithUSPS(
                        request = AddressValidateRequest(
                            "1",
                            "USPS_USER_ID_PLACEHOLDER",
                            "",
                            Address(
                                address1 = binding.viewBillPayeeAddress.text?.toString() ?: "",
                                address2 = "",
                                city = binding.viewBillPayeeCity.text?.toString() ?: "",
                                state = (binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode).name,
                                zip5 = binding.viewBillPayeeZip.text?.toString() ?: "",
                                ""
                            )
                        )
                    )
                }
            } else {
                // Walks every field and sets or clears its error, so fields that became valid
                // since the last press lose their old message too.
                BillPaymentRecipientField.values().forEach { field ->
                    setErrorMessage(field, getCurrentState(viewModel).fieldsInError.contains(field))
                }
            }
        }.launchIn(lifecycleScope)

        // Typing only clears the name error; errors are set only by Save or by a failed add.
        binding.viewBillPayeeName.scopedTextChangesAndDebounce().onEach {
            billPayeeAddViewModel.updateName(value = it)
            if (it.isNotEmpty()) {
                setErrorMessage(BillPaymentRecipientField.NAME, false)
            }
        }.launchIn(lifecycleScope)

        binding.viewBillPayeeName.scopedTextChangesAndDebounce(2).onEach {
            viewModel.updateName(value = it)
        }.launchIn(lifecycleScope)

        binding.viewBillPayeeNickname.scopedTextChangesAndDebounce(2).onEach {
            viewModel.updateNickname(value = it)
        }.launchIn(lifecycleScope)

        // The two account fields are wired separately because each change must send both values.
        observeAccountTextChanged()

        binding.viewBillPayeeAddress.scopedTextChangesAndDebounce(2).onEach {
            viewModel.updateAddress(value = it)
            if (it.isNotEmpty()) {
                setErrorMessage(BillPaymentRecipientField.ADDRESS, false)
            }
        }.launchIn(lifecycleScope)

        binding.viewBillPayeeCity.scopedTextChangesAndDebounce(2).onEach {
            viewModel.updateCity(value = it)
            if (it.isNotEmpty()) {
                setErrorMessage(BillPaymentRecipientField.CITY, false)
            }
        }.launchIn(lifecycleScope)

        binding.viewBillPayeeAccountNo.allowOnlyAlphaNumericCharacters()

        binding.viewBillPayeeAccountConfirmation.allowOnlyAlphaNumericCharacters()

        // Sets the adapter and its listener before the initial selection is made at the end of
        // that method.
        observeStateSpinner()

        binding.viewBillPayeeZip.scopedTextChangesAndDebounce(2).onEach {
            viewModel.updateZipCode(value = it)
            if (it.isNotEmpty()) {
                setErrorMessage(BillPaymentRecipientField.ZIP_CODE, false)
            }
        }.launchIn(lifecycleScope)

        // Each event from the view model is handled once here, in the order it was emitted.
        collectEvents(
            viewModel,
            collector = object : FlowCollector<BillPayeeAddEvent> {
                override suspend fun emit(value: BillPayeeAddEvent) {
                    when (value) {
                        is BillPayeeAddEvent.BillPayeeAddError -> {
                            // Every check looks at the throwable and at its direct cause only;
                            // deeper causes are not examined.
                            value.throwable.also { throwable ->
                                if (throwable is AccountNumberInvalidException || throwable.cause is AccountNumberInvalidException) {
                                    // An invalid account number only marks the account field; no
                                    // logout, message or maintenance screen follows.
                                    setErrorMessage(BillPaymentRecipientField.ACCOUNT_NO, true)
                                } else {
                                    // The checks below are independent, so one throwable whose
                                    // type and cause match different classes can trigger logout, a
                                    // message and maintenance handling together.
                                    if (throwable is LoginRequiredException) {
                                        billPayeeAddViewModel.logout()
                                    } else if (throwable.cause is LoginRequiredException) {
                                        billPayeeAddViewModel.logout()
                                    }
                                    if (throwable is LocalizedMessageException) {
                                        showError(throwable.msg)
                                    } else if (throwable.cause is LocalizedMessageException) {
                                        showError((throwable.cause as LocalizedMessageException).msg)
                                    }
                                    if (throwable is MaintenanceLogoutException) {
                                        onMaintenanceMode(
                                            this@BillPayeeAddActivity,
                                            (throwable).date
                                        )
                                    } else if (throwable.cause is MaintenanceLogoutException) {
                                        onMaintenanceMode(
                                            this@BillPayeeAddActivity,
                                            (throwable.cause as MaintenanceLogoutException).date
                                        )
                                    }
                                }
                            }
                        }

                        is BillPayeeAddEvent.OnAddressValidated -> {
                            // Null validation data means the address could not be confirmed, so
                            // the failure sheet is shown and nothing is saved.
                            if (value.addressValidationResponseData == null) {
                                getValidatedAddressFromUspsFail()
                            } else {
                                getValidatedAddressFromUspsSuccess(value.addressValidationResponseData)
                            }
                        }

                        is BillPayeeAddEvent.OnBillPayeeAdded -> {
                            // The payee from the view model becomes the activity result, and the
                            // screen closes.
                            onRecipientCreated(value.billPayee)
                        }

                        else -> {
                            Timber.d("Unknown event")
                        }
                    }
                }
            }
        )

        // Starts or stops the loading animation whenever showLoading changes in the state.
        collectStateProperty(
            viewModel, BillPayeeAddViewState::showLoading,
            collector = object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (value) {
                        startAnimating()
                    } else {
                        stopAnimating()
                    }
                }
            }
        )

        // Only a true value navigates to login; false is ignored.
        collectStateProperty(
            viewModel, BillPayeeAddViewState::shouldLogoutUser,
            collector = object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (value) {
                        goToLogin()
                    }
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun observeStateSpinner() {
        // updateRecipient picks positions by UnitedStatesCode.values() order, so this adapter's
        // positions must follow that same order.
        binding.viewBillPayeeStateSpinner.adapter = UnitedStatesCodeSpinnerAdapter(this)
        binding.viewBillPayeeStateSpinner.scopedSelectAndDebounce().onEach {
            val state = binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode
            // The __BLANK entry is sent as an empty string, and the state error is left as it is;
            // only a real state clears it.
            if (state != UnitedStatesCode.__BLANK) {
                billPayeeAddViewModel.updateAddressState(value = state.name)
                setErrorMessage(BillPaymentRecipientField.STATE, false)
            } else {
                billPayeeAddViewModel.updateAddressState(value = "")
            }
        }.launchIn(lifecycleScope)

        // Tapping either the chevron or its container opens the spinner dropdown, as if the
        // spinner itself were tapped.
        listOf(binding.viewBillPayeeStateSpinnerChevron, binding.llBillPayeeStateSpinner).forEach {
            scopedClickAndDebounce(it).onEach {
                binding.viewBillPayeeStateSpinner.performClick()
            }.launchIn(lifecycleScope)
        }

        // Selects position 0 at start; updateRecipient may later move the selection to the payee's
        // state.
        binding.viewBillPayeeStateSpinner.setSelection(0)
    }

    /**
     * CUSTOM shows the prompt, an editable name and the full address block, and hides both account
     * fields. CERTIFIED shows the account fields, hides address and state, and keeps city and zip
     * visible but disabled. Its name field stays enabled but cannot take focus. Any other type
     * leaves the views unchanged.
     */
    private fun updateAccountType(accountType: BillPayeeAccountType) =
        with(binding) {
            when (accountType) {
                BillPayeeAccountType.CUSTOM -> {
                    viewBillPayeePrompt.setVisible()
                    viewBillPayeeName.isFocusable = true
                    viewBillPayeeName.isFocusableInTouchMode = true
                    viewBillPayeeName.isEnabled = true
                    viewBillPayeeLayoutName.setVisible()
                    viewBillPayeeNickname.isEnabled = true
                    viewBillPayeeLayoutNickname.setVisible()

                    viewBillPayeeAccountNo.isEnabled = false
                    viewBillPayeeLayoutAccountNo.setGone()
                    viewBillPayeeAccountConfirmation.isEnabled = false
                    viewBillPayeeLayoutAccountConfirmation.setGone()

                    viewBillPayeeAddress.isEnabled = true
                    viewBillPayeeLayoutAddress.setVisible()
                    viewBillPayeeStateSpinner.isEnabled = true
                    viewBillPayeeLayoutState.setVisible()
                    viewBillPayeeCity.isEnabled = true
                    viewBillPayeeLayoutCity.setVisible()
                    viewBillPayeeZip.isEnabled = true
                    viewBillPayeeLayoutZip.setVisible()
                }

                BillPayeeAccountType.CERTIFIED -> {
                    viewBillPayeePrompt.setGone()
                    viewBillPayeeName.isFocusable = false
                    viewBillPayeeName.isFocusableInTouchMode = false
                    viewBillPayeeName.isEnabled = true
                    viewBillPayeeLayoutName.setVisible()
                    viewBillPayeeNickname.isEnabled = true
                    viewBillPayeeLayoutNickname.setVisible()

                    viewBillPayeeAccountNo.isEnabled = true
                    viewBillPayeeLayoutAccountNo.setVisible()
                    viewBillPayeeAccountConfirmation.isEnabled = true
                    viewBillPayeeLayoutAccountConfirmation.setVisible()

                    viewBillPayeeAddress.isEnabled = false
                    viewBillPayeeLayoutAddress.setGone()
                    viewBillPayeeStateSpinner.isEnabled = false
                    viewBillPayeeLayoutState.setGone()
                    viewBillPayeeCity.isEnabled = false
                    viewBillPayeeLayoutCity.setVisible()
                    viewBillPayeeZip.isEnabled = false
                    viewBillPayeeLayoutZip.setVisible()
                }

                else -> {}
            }
        }

    @SuppressLint("CheckResult")
    private fun observeAccountTextChanged() {
        // Each field sends both its own text and the other field's current text, so the view model
        // always compares a matching pair.
        binding.viewBillPayeeAccountNo.scopedTextChangesAndDebounce(2).onEach {
            billPayeeAddViewModel.updateAccountNo(
                value = it,
                confirmValue = binding.viewBillPayeeAccountConfirmation.text.toString()
            )
            // Clears only this field's error; a mismatch shown on the confirmation field stays
            // until that field changes or Save runs again.
            if (it.isNotEmpty()) {
                setErrorMessage(BillPaymentRecipientField.ACCOUNT_NO, false)
            }
        }.launchIn(lifecycleScope)

        binding.viewBillPayeeAccountConfirmation.scopedTextChangesAndDebounce(2).onEach {
            billPayeeAddViewModel.updateAccountNo(
                value = binding.viewBillPayeeAccountNo.text.toString(),
                confirmValue = it
            )
            if (it.isNotEmpty()) {
                setErrorMessage(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO, false)
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Copies a payee into the views; onCreate has already passed the same payee to the view model
     * with setRecipient.
     */
    private fun updateRecipient(payee: BillPayee) = with(binding) {
        viewBillPayeeName.setText(payee.name)
        viewBillPayeeNickname.setText(payee.nickname)
        viewBillPayeeAddress.setText(payee.address)
        // Matches case-insensitively against the enum names, so a lower-case state still selects
        // the constant of that name. A state with no match leaves the spinner where it was.
        payee.state?.let { state ->
            UnitedStatesCode.values()
                .indexOfFirst {
                    it.name.equals(
                        state,
                        ignoreCase = true
                    )
                }
                .takeIf { it >= 0 }
                ?.let { index ->
                    viewBillPayeeStateSpinner.setSelection(index)
                }
        }
        viewBillPayeeCity.setText(payee.city)
        viewBillPayeeZip.setText(payee.zipCode)
        // A null account type keeps the CERTIFIED layout set in onCreate. Any type other than
        // CUSTOM copies the account number into both fields, so confirmation matches from the
        // start.
        payee.accountType?.also {
            updateAccountType(it)
            if (it != BillPayeeAccountType.CUSTOM) {
                viewBillPayeeAccountNo.setText(payee.accountNumber)
                viewBillPayeeAccountConfirmation.setText(payee.accountNumber)
            }
        }
    }

    /**
     * Joins the non-empty lines with ", ". For example ("12 Main St", "Apt 4") gives "12 Main St,
     * Apt 4", ("12 Main St", "") gives "12 Main St", and ("", "Apt 4") gives "Apt 4".
     */
    private fun getAddressLine(address: Address): String {
        var addressLine = if (address.address1.isNotEmpty()) address.address1 else ""
        addressLine += if (address.address2.isNotEmpty()) (if (addressLine.isNotEmpty()) ", " else "") + address.address2 else ""
        return addressLine
    }

    /**
     * The sheet's OK only dismisses it; the form stays open and nothing is saved.
     */
    private fun getValidatedAddressFromUspsFail() {
        val lyftBottomSheet = LyftBottomSheet.newInstance(
            getString(R.string.invalid_address),
            getString(R.string.address_is_not_valid),
            getString(R.string.ok)
        )
        lyftBottomSheet.onYes = {
            lyftBottomSheet.dismiss()
        }
        lyftBottomSheet.show(supportFragmentManager, "OkDialog")
    }

    private fun getValidatedAddressFromUspsSuccess(addressKeyFormat: Address?) {
        // The address as the user typed it: address line, a newline, then "city, state zip", using
        // the selected spinner item's string form for the state.
        val filledAddress =
            "${binding.viewBillPayeeAddress.text}\n${binding.viewBillPayeeCity.text}, ${(binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode)} ${binding.viewBillPayeeZip
                .text}"
        // With null address data no dialog appears, so nothing is saved.
        addressKeyFormat?.let { showAlertDialog(filledAddress, it) }
    }

    private fun showAlertDialog(filledAddress: String, addressValidateResponse: Address) {
        // Same layout as the entered text, for example "12 Main St, Apt 4\nSpringfield, IL 62701"
        // from address1 "12 Main St", address2 "Apt 4", city Springfield, state IL and zip5 62701.
        val suggestedAddress = getAddressLine(addressValidateResponse) + "\n" +
                addressValidateResponse.city + ", " + addressValidateResponse.state +
                " " + addressValidateResponse.zip5

        // Starts as the suggestion, so confirming without a choice saves the suggested address.
        var profileAddress = addressValidateResponse

        val addressDialogue = AddressValidationDialog(filledAddress, suggestedAddress)

        // The entered choice is rebuilt from the fields at click time, with address2 always empty.
        addressDialogue.setOnAddressEnteredClicked {
            profileAddress = Address(
                address1 = binding.viewBillPayeeAddress.text?.toString() ?: "",
                address2 = "",
                city = binding.viewBillPayeeCity.text?.toString() ?: "",
                state = (binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode).name,
                zip5 = binding.viewBillPayeeZip.text?.toString() ?: ""
            )
        }

        addressDialogue.setOnAddressSuggestedClicked {
            profileAddress = addressValidateResponse
        }

        // The chosen address is written into the view model before callAddPayee, so the add is
        // made after the chosen values are in the state.
        addressDialogue.setOnConfirmClicked {
            // getAddressLine folds address2 into the single address value, because the view model
            // takes one address line.
            billPayeeAddViewModel.updateAddress(
                value = getAddressLine(profileAddress)
            )
            billPayeeAddViewModel.updateCity(value = profileAddress.city)
            billPayeeAddViewModel.updateAddressState(
                value = profileAddress.state
            )
            billPayeeAddViewModel.updateZipCode(value = profileAddress.zip5)

            billPayeeAddViewModel.callAddPayee()
        }
        addressDialogue.show(supportFragmentManager, "AddressDialog")
    }

    /**
     * The payee goes under RESULT_KEY_PAYEE, next to the result code from Constants, for the
     * caller to read.
     */
    private fun onRecipientCreated(payee: BillPayee) {
        val intent = Intent().also {
            it.putExtra(RESULT_KEY_PAYEE, payee)
        }
        finishSuccessfullyWithResultCode(Constants.BILL_PAYEE_ADD_RESULT_CODE, intent)
    }

    /**
     * True shows the field's message and marks its input, and false hides both. The state error
     * marks the spinner's container rather than the spinner. Any other field is ignored.
     */
    internal fun setErrorMessage(errorField: BillPaymentRecipientField, isError: Boolean) {
        with(binding) {
            when (errorField) {
                BillPaymentRecipientField.NAME -> {
                    if (isError) {
                        viewBillPayeeNameError.setVisible()
                        viewBillPayeeNameError.setText(R.string.bill_payee_name_error_message)
                        viewBillPayeeName.showError(true)
                    } else {
                        viewBillPayeeNameError.setGone()
                        viewBillPayeeName.showError(false)
                    }
                }

                BillPaymentRecipientField.ACCOUNT_NO -> {
                    if (isError) {
                        viewBillPayeeAccountNoError.setVisible()
                        viewBillPayeeAccountNo.showError(true)
                        // The message depends on the field's text: an empty field gets the first
                        // message, and a field with text gets message_2. A failed add therefore
                        // shows message_2 when a number was typed.
                        if (viewBillPayeeAccountNo.text.isNotEmpty()) {
                            viewBillPayeeAccountNoError.setText(getString(R.string.bill_payee_account_no_error_message_2))
                        } else {
                            viewBillPayeeAccountNoError.setText(getString(R.string.bill_payee_account_no_error_message))
                        }
                    } else {
                        viewBillPayeeAccountNoError.setGone()
                        viewBillPayeeAccountNo.showError(false)
                    }
                }

                BillPaymentRecipientField.CONFIRM_ACCOUNT_NO -> {
                    if (isError) {
                        viewBillPayeeAccountConfirmationError.setText(
                            getString(R.string.bill_payee_account_confirmation_error_message)
                        )
                        viewBillPayeeAccountConfirmationError.setVisible()
                        viewBillPayeeAccountConfirmation.showError(true)
                    } else {
                        viewBillPayeeAccountConfirmationError.setGone()
                        viewBillPayeeAccountConfirmation.showError(false)
                    }
                }

                BillPaymentRecipientField.ADDRESS -> {
                    if (isError) {
                        viewBillPayeeAddressError.setVisible()
                        viewBillPayeeAddressError.setText(R.string.bill_payee_address_error_message)
                        viewBillPayeeAddress.showError(true)
                    } else {
                        viewBillPayeeAddressError.setGone()
                        viewBillPayeeAddress.showError(false)
                    }
                }

                BillPaymentRecipientField.CITY -> {
                    if (isError) {
                        viewBillPayeeCityError.setVisible()
                        viewBillPayeeCityError.setText(R.string.bill_payee_city_error_message)
                        viewBillPayeeCity.showError(true)
                    } else {
                        viewBillPayeeCityError.setGone()
                        viewBillPayeeCity.showError(false)
                    }
                }

                BillPaymentRecipientField.STATE -> {
                    if (isError) {
                        viewBillPayeeStateSpinnerError.setVisible()
                        viewBillPayeeStateSpinnerError.setText(R.string.bill_payee_state_error_message)
                        llBillPayeeStateSpinner.showError(true)
                    } else {
                        viewBillPayeeStateSpinnerError.setGone()
                        llBillPayeeStateSpinner.showError(false)
                    }
                }

                BillPaymentRecipientField.ZIP_CODE -> {
                    if (isError) {
                        viewBillPayeeZipError.setVisible()
                        viewBillPayeeZipError.setText(R.string.bill_payee_zip_error_message)
                        viewBillPayeeZip.showError(true)
                    } else {
                        viewBillPayeeZipError.setGone()
                        viewBillPayeeZip.showError(false)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before setupView, which reads billPayeeAddViewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setupView()
        // Sets the default layout before any payee is read, so a payee with a null type keeps the
        // certified layout.
        updateAccountType(BillPayeeAccountType.CERTIFIED)

        // The payee is sent to the view model first, then shown, so the state holds it even before
        // the fields are filled.
        intent.getParcelableExtra<BillPayee>(INPUT_KEY_PAYEE)?.let {
            billPayeeAddViewModel.setRecipient(it)
            updateRecipient(it)
        }
    }
}
