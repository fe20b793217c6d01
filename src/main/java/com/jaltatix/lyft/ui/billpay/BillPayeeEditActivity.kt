/*
 * Lets the user edit or delete an existing bill payee and report the outcome back to the screen
 * that opened it. onCreate injects the view model, fills the form from the payee passed in the
 * intent, and then setupView wires each field to the view model and listens for its events and
 * state. Saving first asks the view model to validate the address. The reply either shows an
 * invalid-address dialog or opens AddressValidationDialog, where the user picks the entered or the
 * suggested address before the save call goes out. Deletion and a successful update each finish
 * the activity with their own result code.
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
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditEvent
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewState
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.core.widgets.UnitedStatesCodeSpinnerAdapter
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.widgets.AddressValidationDialog
import com.jaltatix.lyft.widgets.OkDialog
import javax.inject.Inject
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.widget.itemSelections
import reactivecircus.flowbinding.android.widget.textChanges

class BillPayeeEditActivity : LyftMvpActivity() {

    /**
     * Assigned by the inject call in onCreate, so nothing may touch it before that call has run.
     */
    @Inject
    lateinit var billPayeeEditViewModel: BillPayeeEditViewModel

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillPayeeEditBinding.inflate(layoutInflater)
    }

    /**
     * Builds the two-line text of the suggested address, then lets the user choose which address
     * to save. profileAddress starts as the suggested address, so pressing confirm without
     * choosing an option saves the suggestion.
     */
    private fun showAlertDialog(filledAddress: String, addressValidateResponse: Address) {
        var validatedAddress = getAddressLine(addressValidateResponse) +
                "\n" + addressValidateResponse.city + ", " +
                addressValidateResponse.state + " " +
                addressValidateResponse.zip5
        var profileAddress = addressValidateResponse
        val dialog = AddressValidationDialog(filledAddress, validatedAddress)

        dialog.setOnAddressEnteredClicked {

             val address1 = binding.viewBillPayeeAddress.text?.toString() ?: ""
             val address2 = ""
             val city = binding.viewBillPayeeCity.text?.toString() ?: ""
             val state = binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode
             val zip = binding.viewBillPayeeZip.text?.toString() ?: ""

            profileAddress = Address(
                address1, address2, city, state.name, zip
            )
        }

        dialog.setOnAddressSuggestedClicked {
            profileAddress = addressValidateResponse
        }

        // Pushes the chosen address into the view model field by field before saving. For the
        // entered address the state is the spinner code's name, which is the same form the spinner
        // listener in setupView sends.
        dialog.setOnConfirmClicked {
            billPayeeEditViewModel.run {

                // Saving address
                updateAddress(getAddressLine(profileAddress))
                updateCity(profileAddress.city)
                updateState(profileAddress.state)
                updateZipCode(profileAddress.zip5)

                callSaveRecipient()
            }
        }

        dialog.show(
            supportFragmentManager,
            "AddressDialog"
        )
    }

    /**
     * Joins the two street lines with a comma and skips an empty line. For example, "12 Main St"
     * and "Apt 4" give "12 Main St, Apt 4", an empty address1 with "Apt 4" gives "Apt 4", and two
     * empty lines give an empty string.
     */
    private fun getAddressLine(address: Address): String {
        var line = ""

        if (address.address1 .length > 0){
            line = address.address1
        }

        if (address.address2.length > 0){
            line = if (line.isEmpty()) address.address2 else line + ", " + address.address2
        }
        return line
    }

    /**
     * Shows the form's current values next to the validated response. A null response does nothing
     * here, although the event handler only calls this method when the response is non-null.
     */
    private fun getValidatedAddressFromUspsSuccess(addressKeyFormat: Address?) {

        val address1 = binding.viewBillPayeeAddress.text
        val city = binding.viewBillPayeeCity.text
        val state = binding.viewBillPayeeStateSpinner.selectedItem as UnitedStatesCode
        val zip5 = binding.viewBillPayeeZip.text

        val filledAddress = "${address1}\n$city, $state $zip5"

        addressKeyFormat?.let {
            showAlertDialog(filledAddress, it)
        }
    }

    /**
     * Reached when address validation returns no data. It only informs the user and does not save.
     */
    private fun getValidatedAddressFromUspsFail() {

        val okDialog = OkDialog.newInstance(getString(R.string.address_validation), getString(R.string.invalid_address),
            getString(com.jaltatix.core.R.string.ok))
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root view must be set before setupView and updateRecipient read the binding's views.
        setContentView(binding.root)

        // Injection has to come before setRecipient, because that call and setupView both use the
        // lateinit view model.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        // The adapter must be in place before setRecipient, because updateRecipient selects a
        // spinner position by index into the state codes.
        binding.viewBillPayeeStateSpinner.adapter =
            UnitedStatesCodeSpinnerAdapter(this)

        // A missing extra, as when getIntent got a null payee, leaves the form empty with its
        // default enabled state. setRecipient must run before setupView, which reads the account
        // field's enabled flag once.
        intent.getParcelableExtra<BillPayee>(INPUT_KEY_PAYEE)?.let {
            setRecipient(it)
        }
        setupView()
    }

    /**
     * Finishes the activity with the delete code. No payee is attached to the result.
     */
    private fun onRecipientDeleted() {
        // Result code reported to the caller when the payee was deleted
        finishSuccessfullyWithResultCode(Constants.BILL_PAYEE_DELETE_RESULT_CODE)
    }

    /**
     * The updated payee goes back under RESULT_KEY_PAYEE.
     */
    private fun onRecipientUpdated(payee: BillPayee) {
        // Result code reported to the caller when the payee was updated
        finishSuccessfullyWithResultCode(
            Constants.BILL_PAYEE_EDIT_RESULT_CODE,
            Intent().also {
                it.putExtra(
                    RESULT_KEY_PAYEE,
                    payee
                )
            }
        )
    }

    /**
     * Shows or clears the inline error for one field. ACCOUNT_NO shows its error text only when
     * message is non-empty, and STATE only when it is non-blank; otherwise just the field's error
     * styling changes. The event handler passes no message, so those two fields get styling alone.
     * Any other field value is ignored.
     */
    fun setErrorMessage(field: BillPaymentRecipientField, isError: Boolean, message: String="") {
        when (field) {

            BillPaymentRecipientField.NAME -> {

                if (isError) {
                    binding.viewBillPayeeNameError.setVisible()
                    binding.viewBillPayeeNameError.setText(R.string.bill_pay_name_required_error_msg)
                    binding.viewBillPayeeName.showError(true)
                } else {

                    binding.viewBillPayeeNameError.setGone()
                    binding.viewBillPayeeName.showError(false)
                }
            }

            BillPaymentRecipientField.ACCOUNT_NO -> {

                if (isError) {

                    if (message.isNotEmpty()){
                        binding.viewBillPayeeAccountNoError.setVisible()
                        binding.viewBillPayeeAccountNoError.setText(message)
                    }
                    binding.viewBillPayeeAccountNo.showError(true)
                } else {
                    binding.viewBillPayeeAccountNoError.setGone()
                    binding.viewBillPayeeAccountNo.showError(false)
                }
            }

            BillPaymentRecipientField.ADDRESS -> {

                if (isError) {

                    binding.viewBillPayeeAddressError.setVisible()
                    binding.viewBillPayeeAddressError.setText(R.string.bill_pay_address_required_error_msg)
                    binding.viewBillPayeeAddress.showError(true)
                } else {
                    binding.viewBillPayeeAddressError.setGone()
                    binding.viewBillPayeeAddress.showError(false)
                }
            }

            BillPaymentRecipientField.CITY -> {

                if (isError) {

                    binding.viewBillPayeeCityError.setVisible()
                    binding.viewBillPayeeCityError.setText(R.string.bill_pay_city_required_error_msg)
                    binding.viewBillPayeeCity.showError(true)
                } else {
                    binding.viewBillPayeeCityError.setGone()
                    binding.viewBillPayeeCity.showError(false)
                }
            }

            BillPaymentRecipientField.STATE -> {

                if (isError) {

                    if (message.isNotBlank()){
                        binding.viewBillPayeeStateSpinnerError.setVisible()
                        binding.viewBillPayeeStateSpinnerError.setText(R.string.bill_pay_state_required_error_msg)
                    }
                    binding.llBillPayeeStateSpinner.showError(true)
                } else {
                    binding.viewBillPayeeStateSpinnerError.setGone()
                    binding.llBillPayeeStateSpinner.showError(false)
                }
            }

            BillPaymentRecipientField.ZIP_CODE -> {

                if (isError) {

                    binding.viewBillPayeeZipError.setVisible()
                    binding.viewBillPayeeZipError.setText(R.string.bill_pay_zip_code_required_error_msg)
                    binding.viewBillPayeeZip.showError(true)
                } else {
                    binding.viewBillPayeeZipError.setGone()
                    binding.viewBillPayeeZip.showError(false)
                }
            }
            else -> { /* Nothing to do */
            }
        }
    }

    /**
     * Both calls must be made together. The view model keeps the payee being edited, and the form
     * is filled and locked to match its account type.
     */
    private fun setRecipient(payee: BillPayee) = billPayeeEditViewModel.run {
        updatePayeeToEdit(payee)
        updateRecipient(payee)
    }

    /**
     * Each listener runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     * Calling setupView more than once would register duplicate listeners.
     */
    @SuppressLint("CheckResult")
    // flowbinding's flows still mark collect as internal; the calls below use it as a plain Flow.
    @OptIn(InternalCoroutinesApi::class)
    private fun setupView() = binding.run {
        // Back button
        llToolbar.imvBack.scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                this@BillPayeeEditActivity.finish()
            }
            .launchIn(this@BillPayeeEditActivity.lifecycleScope)

        llToolbar.tvScreenTitle.text = getString(R.string.title_edit_bill)
        with(billPayeeEditViewModel) {

            lifecycleScope.launch {
                // Save does not save directly. validateAddress is followed by the
                // OnAddressValidation branch of the event handler below, and only confirming in
                // the address dialog calls callSaveRecipient.
                viewBillPayeeSaveButton.scopedClickAndDebounce().collect {
                    hideKeyboard()
                    validateAddress()
                }
            }

            lifecycleScope.launch {
                // Delete calls the view model at once, with no confirmation step. The
                // isRecipientDeleted state below then finishes the activity.
                viewBillPayeeDeleteButton.scopedClickAndDebounce().collect {
                    billPayeeEditViewModel.callDeleteRecipient()
                }
            }

            lifecycleScope.launch {
                viewBillPayeeName.textChanges().collect { updateName(it.toString()) }
            }
            lifecycleScope.launch {
                viewBillPayeeNickname.textChanges().collect { updateNickname(it.toString()) }
            }

            // The enabled state is read once, at setup. setRecipient has already disabled both
            // account fields for CERTIFIED and CUSTOM payees, so only a form without an account
            // type tracks them.
            if (viewBillPayeeAccountConfirmation.isEnabled) {
                lifecycleScope.launch {
                    viewBillPayeeAccountNo.textChanges().collect { updateAccountNo(it.toString()) }
                }
                lifecycleScope.launch {
                    viewBillPayeeAccountConfirmation.textChanges().collect {
                        updateAccountNumberConfirmation(it.toString())
                    }
                }
            }

            lifecycleScope.launch {
                viewBillPayeeAddress.textChanges().collect { updateAddress(it.toString()) }
            }
            lifecycleScope.launch {
                viewBillPayeeCity.textChanges().collect { updateCity(it.toString()) }
            }
            lifecycleScope.launch {
                // A position of -1 means nothing is selected and is skipped. Any other position is
                // taken as an index into UnitedStatesCode.values(), so the adapter must list the
                // codes in enum order.
                viewBillPayeeStateSpinner.itemSelections().collect { position ->
                    if (position >= 0) updateState(UnitedStatesCode.values()[position].name)
                }
            }
            lifecycleScope.launch {
                viewBillPayeeZip.textChanges().collect { updateZipCode(it.toString()) }
            }

            // Only BillPayeeEditError, OnFieldErrorMessage and OnAddressValidation are acted on.
            // Any other event type is dropped.
            collectEvents(
                collector = object : FlowCollector<BillPayeeEditEvent> {
                    override suspend fun emit(event: BillPayeeEditEvent): Unit = with(event) {
                        if (this is BillPayeeEditEvent.BillPayeeEditError) {
                            // The error is checked both directly and one cause level down, so a
                            // wrapped LoginRequiredException still logs the user out. The message
                            // and maintenance checks below run afterwards and use the same
                            // two-level test.
                            if (this.throwable is LoginRequiredException ||
                                (this.throwable.cause is LoginRequiredException)
                            ) {
                                billPayeeEditViewModel.logout()
                            }
                            if (this.throwable is LocalizedMessageException) {
                                showError((throwable as LocalizedMessageException).msg)
                            } else if (throwable.cause is LocalizedMessageException) {
                                showError((throwable.cause as LocalizedMessageException).msg)
                            }

                            if (this.throwable is MaintenanceLogoutException) {
                                onMaintenanceMode(
                                    this@BillPayeeEditActivity,
                                    (throwable as MaintenanceLogoutException).date
                                )
                            } else if (throwable.cause is MaintenanceLogoutException) {
                                onMaintenanceMode(
                                    this@BillPayeeEditActivity,
                                    (throwable.cause as MaintenanceLogoutException).date
                                )
                            }
                        } else if (this is BillPayeeEditEvent.OnFieldErrorMessage) {
                            setErrorMessage(this.fieldError.field, this.fieldError.isError)
                        } else if (this is BillPayeeEditEvent.OnAddressValidation) {
                            // A null response counts as a failed validation and shows the OK
                            // dialog. Anything else goes on to the address choice dialog.
                            if (addressValidationResponseData == null) {
                                getValidatedAddressFromUspsFail()
                            } else {
                                getValidatedAddressFromUspsSuccess(addressValidationResponseData)
                            }
                        }
                    }
                }
            )

            collectStateProperty(
                BillPayeeEditViewState::isLoading,
                collector = object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        // Drives the loading animation from the view model's isLoading flag,
                        // starting it on true and stopping it on false.
                        if (value) startAnimating() else stopAnimating()
                    }
                }
            )

            collectStateProperty(
                BillPayeeEditViewState::isRecipientDeleted,
                collector = object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        if (value) onRecipientDeleted()
                    }
                }
            )

            collectStateProperty(
                BillPayeeEditViewState::updatedRecipient,
                collector = object : FlowCollector<BillPayee?> {
                    override suspend fun emit(value: BillPayee?) {
                        // A non-null updated payee means the save succeeded, and the activity
                        // finishes with it as the result.
                        value?.let(::onRecipientUpdated)
                    }
                }
            )

            collectStateProperty(
                BillPayeeEditViewState::isLoggedOut,
                collector = object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        // Set after logout, which the LoginRequiredException branch above
                        // triggers.
                        if (value) this@BillPayeeEditActivity.goToLogin()
                    }
                }
            )
        }
    }

    /**
     * Copies the payee into the form. The account number fills both the number and confirmation
     * fields, so the two match from the start.
     */
    private fun updateRecipient(payee: BillPayee) = binding.run {
        viewBillPayeeName.setText(payee.name)
        viewBillPayeeNickname.setText(payee.nickname)
        viewBillPayeeAccountNo.setText(payee.accountNumber)
        viewBillPayeeAccountConfirmation.setText(payee.accountNumber)

        viewBillPayeeAddress.setText(payee.address)

        // Selects the spinner entry whose code name equals the payee's state, ignoring case. A
        // null state or one with no match leaves the spinner at its current position.
        payee.state
            ?.let { state ->
                UnitedStatesCode.values()
                    .indexOfFirst { code -> code.name.equals(state, ignoreCase = true) }
            }
            ?.takeIf { index -> index >= 0 }
            ?.let { index -> viewBillPayeeStateSpinner.setSelection(index) }

        viewBillPayeeCity.setText(payee.city)
        viewBillPayeeZip.setText(payee.zipCode)

        // A null account type leaves every field enabled and visible as laid out. Such a payee
        // keeps the save button, since only CERTIFIED hides it.
        payee.accountType?.let {
            updateAccountType(it)
        }

        if (payee.accountType == BillPayeeAccountType.CERTIFIED) {
            viewBillPayeeSaveButton.setGone()
        } else {
            viewBillPayeeSaveButton.setVisible()
        }
    }

    /**
     * CERTIFIED locks every field and hides the confirmation, address and state rows, leaving
     * name, nickname, account number, city and zip as read-only values. CUSTOM lets the user edit
     * everything except the account fields, which are hidden. Any other type changes nothing.
     */
    private fun updateAccountType(accountType: BillPayeeAccountType) =
        binding.run {
            when (accountType) {

                BillPayeeAccountType.CERTIFIED -> {
                    viewBillPayeePrompt.setGone()

                    viewBillPayeeName.isEnabled = false
                    viewBillPayeeLayoutName.setVisible()

                    viewBillPayeeNickname.isEnabled = false
                    viewBillPayeeLayoutNickname.setVisible()

                    viewBillPayeeAccountNo.isEnabled = false
                    viewBillPayeeLayoutAccountNo.setVisible()

                    viewBillPayeeAccountConfirmation.isEnabled = false
                    viewBillPayeeLayoutAccountConfirmation.setGone()

                    viewBillPayeeAddress.isEnabled = false
                    viewBillPayeeLayoutAddress.setGone()

                    viewBillPayeeStateSpinner.isEnabled = false
                    viewBillPayeeLayoutState.setGone()

                    viewBillPayeeCity.isEnabled = false
                    viewBillPayeeLayoutCity.setVisible()

                    viewBillPayeeZip.isEnabled = false
                    viewBillPayeeLayoutZip.setVisible()
                }

                BillPayeeAccountType.CUSTOM -> {
                    viewBillPayeePrompt.setVisible()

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

                else -> { /* Nothing to do */
                }
            }
        }

    companion object {

        /**
         * Both keys hold the same string, so the payee travels in and out of this screen under one
         * extra name.
         */
        const val RESULT_KEY_PAYEE = "PAYEE"
        const val INPUT_KEY_PAYEE = "PAYEE"

        /**
         * A null payee adds no extra, and onCreate then skips filling the form.
         */
        fun getIntent(
            context: Context,
            payee: BillPayee?
        ): Intent = Intent(context, BillPayeeEditActivity::class.java)
            .also { if (payee != null) it.putExtra(INPUT_KEY_PAYEE, payee) }
    }
}
