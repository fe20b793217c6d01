/*
 * Runs the screen for adding a new bank recipient, or editing one whose identifier arrives as an
 * intent extra. onCreate injects the view model, picks add or edit mode from that extra, and then
 * setupView connects everything. Debounced text flows from each input push values into the view
 * model. Collected events drive the UI: error mapping, validation results, filling the form from a
 * loaded recipient, and finishing with a result code. Collected state drives the loading indicator
 * and logout. getErrorMessage turns a field and exception pair into a string, and setErrorMessage
 * shows it. Editing a field calls resetFieldErrorState to clear that field's error.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.AccountNumberInvalidException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.utils.ACHRecipientField
import com.jaltatix.core.utils.AccountNumberConfirmInvalidException
import com.jaltatix.core.utils.AccountNumberMismatchException
import com.jaltatix.core.utils.AccountRoutingNumberMatchException
import com.jaltatix.core.utils.EmptyAccountNumberConfirmException
import com.jaltatix.core.utils.EmptyFieldException
import com.jaltatix.core.utils.InvalidFieldFormatException
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySendMoneyAddRecipientBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SendMoneyRecipientAddActivity : LyftMvpActivity() {

    companion object {
        /**
         * Key under which the saved ACHRecipient is returned to the caller on OnRecipientSaved.
         */
        private const val RECIPIENT = "RECIPIENT"
        /**
         * Key for the identifier of the recipient to edit; its presence is what puts the screen in
         * edit mode.
         */
        private const val RECIPIENT_TING = "RECIPIENT_TING"

        /**
         * Leaving ting at its default of null stores a null extra, so getStringExtra returns null
         * in onCreate and the screen opens in add mode. Any non-null value opens edit mode for
         * that recipient.
         */
        fun getIntent(context: Context, ting: String? = null): Intent {
            val intent = Intent(context, SendMoneyRecipientAddActivity::class.java)
            intent.putExtra(RECIPIENT_TING, ting)
            return intent
        }
    }

    /**
     * Assigned by the inject call in onCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: SendMoneyRecipientAddViewModel

    /**
     * Created on first access, which is setContentView in onCreate. NONE skips locking, so it must
     * only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySendMoneyAddRecipientBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before any viewModel use below, because viewModel is a lateinit filled by this
        // injection.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        val ting = intent.getStringExtra(RECIPIENT_TING)
        // Edit mode asks the view model to load the recipient. The data comes back as an
        // OnRecipientLoaded event, which setupView collects and passes to setRecipientDetails.
        if (ting != null) {
            viewModel.loadRecipient(ting)
            viewModel.setEditMode()
        } else {
            viewModel.setAddMode()
        }

        // The edit flag here comes from the intent extra, not from view model state.
        setupView(ting != null)
    }

    private fun setupToolbar(isEditMode: Boolean) {
        // The close icon finishes without setting a result, so the caller sees no recipient
        // change. The back icon is hidden and the title follows the mode.
        with(binding.toolbarAddRecipient) {
            imvClose.setVisible()
            // Collection is launched in lifecycleScope, so it stops when the activity is
            // destroyed; the same holds for every flow below.
            scopedClickAndDebounce(imvClose)
                .onEach { finish() }
                .launchIn(lifecycleScope)

            imvBack.setGone()

            tvScreenTitle.setText(if (isEditMode) R.string.title_edit_recipient else R.string.edit_page_title_add_recipient)
        }
    }

    private fun setupView(isEditMode: Boolean) {
        // The local copy shadows the lazy property, so the listeners and lambdas below capture the
        // already-inflated instance.
        val binding = this.binding

        setupToolbar(isEditMode)

        // Save only triggers validation and saving. The screen responds solely through the events
        // and state collected at the end of this method.
        scopedClickAndDebounce(binding.viewAddRecipientSaveButton)
            .onEach { viewModel.validateAndSave() }
            .launchIn(lifecycleScope)

        // Edit-only setup: a delete button appears and the account confirmation input and its
        // label are hidden. In edit mode the account number is shown masked and disabled by
        // setRecipientDetails, so it is not re-entered.
        if (isEditMode) {
            binding.viewEditRecipientDeleteButton.run {
                setVisible()
                scopedClickAndDebounce(this)
                    .onEach {
                        // Reads the first name at click time, not at setup time, so it reflects
                        // the loaded recipient. A null name becomes an empty string for the bottom
                        // sheet.
                        val firstName =
                            (viewModel.state.value as SendMoneyRecipientAddViewModelState).recipient.firstName.orEmpty()
                        val confirmationBottomSheet = DeleteRecipientBottomSheet.newInstance(firstName)
                        // Deletion happens only after the user confirms. Its completion arrives as
                        // OnRecipientDeleted, which finishes the screen.
                        confirmationBottomSheet.setOnYes {
                            viewModel.deleteRecipient()
                        }
                        confirmationBottomSheet.show(supportFragmentManager, "DeleteRecipientBottomSheet")
                    }
                    .launchIn(lifecycleScope)
            }

            binding.viewAddRecipientSaveButton.setText(R.string.save)

            binding.confirmAccountNumberError.setGone()

            // Make all fields with theme_color_gray_01 color
            val color = getColor(R.color.theme_color_gray_01)
            binding.tvRoutingNumber.setTextColor(color)
            binding.tvAccountNumber.setTextColor(color)

            binding.viewAddRecipientCardBankAccountNumberConfirm.setGone()
            binding.labelConfirmAccount.setGone()
        }

        // The platform watcher formats the number as it is typed. The override then empties the
        // field when its whole content is the single character "1". For example, typing "1" first
        // leaves the field empty, while "12" is kept because its length is 2. The +1 country code
        // is supplied separately in updateMobile.
        binding.viewAddRecipientMobile.addTextChangedListener(object :
            PhoneNumberFormattingTextWatcher() {
            override fun afterTextChanged(text: Editable?) {
                super.afterTextChanged(text)

                if (text?.length == 1 && text.toString() == "1") {
                    // Clearing fires afterTextChanged again with length 0, which fails the check,
                    // so this does not loop.
                    binding.viewAddRecipientMobile.text.let {
                        it?.clear()
                    }
                }
            }
        })

        // Each input sends its text to the view model through a debounced flow, then clears any
        // error shown for that field so a stale message disappears while the user types.
        binding.viewAddRecipientFirstName
            .scopedTextChangesAndDebounce(1L)
            .onEach {
                viewModel.updateFirstName(it)
                resetFieldErrorState(ACHRecipientField.FIRST_NAME)
            }.launchIn(lifecycleScope)

        binding.viewAddRecipientLastName
            .scopedTextChangesAndDebounce(1L)
            .onEach {
                viewModel.updateLastName(it)
                resetFieldErrorState(ACHRecipientField.LAST_NAME)
            }.launchIn(lifecycleScope)

        // No error reset here, because resetFieldErrorState and setErrorMessage have no UI for
        // NICK_NAME.
        binding.viewAddRecipientNickName
            .scopedTextChangesAndDebounce(1L)
            .onEach {
                viewModel.updateNickName(it)
            }.launchIn(lifecycleScope)

        binding.viewAddRecipientMobile
            .scopedTextChangesAndDebounce(1L)
            .onEach {
                // The country code is always sent as "+1" together with the typed digits.
                viewModel.updateMobile(countryCode = "+1", value = it)
                resetFieldErrorState(ACHRecipientField.MOBILE)
            }.launchIn(lifecycleScope)

        binding.viewAddRecipientCardBankRoutingNumber
            .scopedTextChangesAndDebounce(1L)
            .onEach {
                viewModel.updateRoutingNumber(it)
                resetFieldErrorState(ACHRecipientField.BANK_ROUTING_NUMBER)
            }.launchIn(lifecycleScope)

        binding.viewAddRecipientCardBankName
            .scopedTextChangesAndDebounce(1L)
            .onEach {
                viewModel.updateBankName(it)
                resetFieldErrorState((ACHRecipientField.BANK_NAME))
            }.launchIn(lifecycleScope)

        // The account number input uses the default debounce of the helper rather than 1L. Both
        // account inputs always send the pair of current values, so the view model can compare
        // them. For example, typing "1234" while the confirmation holds "1235" sends value1 "1234"
        // and value2 "1235".
        binding.viewAddRecipientCardBankAccountNumber
            .scopedTextChangesAndDebounce()
            .onEach {
                viewModel.updateBankAccount(
                    value1 = it,
                    value2 = binding.viewAddRecipientCardBankAccountNumberConfirm.text.toString(),
                )
                viewModel.saveAccountDetails(
                    value = it,
                    type = ACHRecipientField.BANK_ACCOUNT_NUMBER,
                )
                resetFieldErrorState(ACHRecipientField.BANK_ACCOUNT_NUMBER)
            }.launchIn(lifecycleScope)

        // Mirrors the account number flow with the arguments swapped. Only the confirmation
        // field's error is reset, which also clears the error style on both account inputs.
        binding.viewAddRecipientCardBankAccountNumberConfirm
            .scopedTextChangesAndDebounce()
            .onEach {
                viewModel.updateBankAccount(
                    value1 = binding.viewAddRecipientCardBankAccountNumber.text.toString(),
                    value2 = it,
                )
                viewModel.saveAccountDetails(
                    value = it,
                    type = ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM,
                )
                resetFieldErrorState(ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM)
            }.launchIn(lifecycleScope)

        collectEvents(viewModel) { event ->
            when (event) {
                is SendMoneyRecipientAddEvent.SendMoneyRecipientAddError -> {
                    val exception = event.exception
                    // An AccountNumberInvalidException, either thrown directly or as the direct
                    // cause, is shown under the routing number field. It then skips the logout,
                    // message and maintenance handling below.
                    if (exception is AccountNumberInvalidException) {
                        setErrorMessage(
                            field = ACHRecipientField.BANK_ROUTING_NUMBER,
                            exception = exception
                        )
                    } else if (exception.cause is AccountNumberInvalidException) {
                        setErrorMessage(
                            field = ACHRecipientField.BANK_ROUTING_NUMBER,
                            exception = exception.cause as AccountNumberInvalidException
                        )
                    } else {

                        // Otherwise the three checks that follow run independently, so one
                        // exception can trigger logout, a message and a maintenance redirect
                        // together. Each check looks at the exception itself and then only one
                        // level down, at its cause.
                        if (exception is LoginRequiredException) {
                            viewModel.logout()
                        } else if (exception.cause is LoginRequiredException) {
                            viewModel.logout()
                        }

                        if (exception is LocalizedMessageException) {
                            showMessage(exception.msg)
                        } else if (exception.cause is LocalizedMessageException) {
                            showMessage((exception.cause as LocalizedMessageException).msg)
                        }

                        if (exception is MaintenanceLogoutException) {
                            maintenanceModeOn(exception.date)
                        } else if (exception.cause is MaintenanceLogoutException) {
                            maintenanceModeOn((exception.cause as MaintenanceLogoutException).date)
                        }
                    }
                }

                is SendMoneyRecipientAddEvent.OnFieldsValidationResult -> {
                    // An empty list means every field passed, so all errors are cleared. Otherwise
                    // only the listed fields get errors, and earlier errors on other fields stay
                    // until those fields are edited. Each setErrorMessage call scrolls, so the
                    // last listed field decides where the view ends up.
                    if (event.errorFields.isEmpty()) {
                        resetAllErrors()
                    } else {
                        event.errorFields.forEach { (field, exception) ->
                            setErrorMessage(field, exception)
                        }
                    }
                }

                is SendMoneyRecipientAddEvent.OnRecipientLoaded -> {
                    setRecipientDetails(event.recipient)
                }

                is SendMoneyRecipientAddEvent.OnRecipientDeleted -> {
                    // Delete and update return only a result code. Save also returns the new
                    // recipient under RECIPIENT.
                    finishSuccessfullyWithResultCode(Constants.RECIPIENT_DELETED)
                }

                is SendMoneyRecipientAddEvent.OnRecipientSaved -> {
                    finishSuccessfullyWithResultCode(
                        Constants.RECIPIENT_ADDED,
                        Intent().apply {
                            putExtra(RECIPIENT, event.recipient)
                        }
                    )
                }

                is SendMoneyRecipientAddEvent.OnRecipientUpdated -> {
                    finishSuccessfullyWithResultCode(Constants.RECIPIENT_UPDATED)
                }

                else -> {
                    // Events without a branch are only logged.
                    Timber.d(getString(R.string.unrecognized_event_received))
                }
            }
        }

        // Maps the loading flag of the state directly onto the activity's progress animation.
        collectStateProperty(viewModel, SendMoneyRecipientAddViewModelState::showLoading) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        // Only a true value acts, by sending the user to login; false is ignored.
        collectStateProperty(viewModel, SendMoneyRecipientAddViewModelState::shouldLogoutUser) {
            if (it) {
                goToLogin()
            }
        }
    }

    /**
     * Covers every field that has an error label; NICK_NAME and BANK_ACCOUNT_TYPE have none and
     * are left out.
     */
    private fun resetAllErrors() {
        listOf(
            ACHRecipientField.FIRST_NAME,
            ACHRecipientField.LAST_NAME,
            ACHRecipientField.MOBILE,
            ACHRecipientField.BANK_ACCOUNT_NUMBER,
            ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM,
            ACHRecipientField.BANK_NAME,
            ACHRecipientField.BANK_ROUTING_NUMBER
        ).forEach(::resetFieldErrorState)
    }

    /**
     * Hides the field's error label and removes the error style from its input. The confirmation
     * case clears the style on both account inputs, but the account number case clears only its
     * own input and leaves the confirmation label as it was.
     */
    private fun resetFieldErrorState(field: ACHRecipientField) {
        binding.run {
            when (field) {
                ACHRecipientField.FIRST_NAME -> {
                    firstNameError.setGone()
                    viewAddRecipientFirstName.showError(false)
                }

                ACHRecipientField.LAST_NAME -> {
                    lastNameError.setGone()
                    viewAddRecipientLastName.showError(false)
                }

                ACHRecipientField.NICK_NAME -> {

                }

                ACHRecipientField.MOBILE -> {
                    mobileNumberError.setGone()
                    viewAddRecipientMobile.showError(false)
                }

                ACHRecipientField.BANK_NAME -> {
                    bankNameError.setGone()
                    viewAddRecipientCardBankName.showError(false)
                }

                ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM -> {
                    confirmAccountNumberError.setGone()
                    viewAddRecipientCardBankAccountNumber.showError(false)
                    viewAddRecipientCardBankAccountNumberConfirm.showError(false)
                }

                ACHRecipientField.BANK_ACCOUNT_NUMBER -> {
                    accountNumberError.setGone()
                    viewAddRecipientCardBankAccountNumber.showError(false)
                }

                ACHRecipientField.BANK_ROUTING_NUMBER -> {
                    routingNumberError.setGone()
                    viewAddRecipientCardBankRoutingNumber.showError(false)
                }

                ACHRecipientField.BANK_ACCOUNT_TYPE -> {
                    // There is no such field on UI side
                }
            }
        }
    }

    /**
     * Shows the label even when no message resolves, meaning the exception is null or of an
     * unmapped type. In that case the label keeps whatever text it last had. It then scrolls so
     * the label's bottom edge is at the top of the scroll view and marks the input with the error
     * style.
     */
    private fun setErrorMessage(field: ACHRecipientField, exception: Exception?) {
        val error = exception?.let { getErrorMessage(field, exception) }
        binding.run {
            when (field) {
                ACHRecipientField.FIRST_NAME -> {
                    firstNameError.setVisible()
                    if (error != null) {
                        firstNameError.text = error
                    }

                    scrollView.scrollTo(0, firstNameError.bottom)
                    viewAddRecipientFirstName.showError(true)
                }

                ACHRecipientField.LAST_NAME -> {
                    lastNameError.setVisible()
                    if (error != null) {
                        lastNameError.text = error
                    }

                    scrollView.scrollTo(0, lastNameError.bottom)
                    viewAddRecipientLastName.showError(true)
                }

                ACHRecipientField.NICK_NAME -> {

                }

                ACHRecipientField.MOBILE -> {
                    mobileNumberError.setVisible()
                    if (error != null) {
                        mobileNumberError.text = error
                    }

                    scrollView.scrollTo(0, mobileNumberError.bottom)
                    viewAddRecipientMobile.showError(true)
                }

                ACHRecipientField.BANK_NAME -> {
                    bankNameError.setVisible()
                    if (error != null) {
                        bankNameError.text = error
                    }

                    scrollView.scrollTo(0, bankNameError.bottom)
                    viewAddRecipientCardBankName.showError(true)
                }

                ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM -> {
                    confirmAccountNumberError.setVisible()
                    if (error != null) {
                        confirmAccountNumberError.text = error
                    }

                    scrollView.scrollTo(0, confirmAccountNumberError.bottom)
                    viewAddRecipientCardBankAccountNumber.showError(true)
                    viewAddRecipientCardBankAccountNumberConfirm.showError(true)
                }

                ACHRecipientField.BANK_ACCOUNT_NUMBER -> {
                    accountNumberError.setVisible()
                    if (error != null) {
                        accountNumberError.text = error
                    }

                    scrollView.scrollTo(0, accountNumberError.bottom)
                    viewAddRecipientCardBankAccountNumber.showError(true)

                    // A mismatch reported on the account number also shows the same text under the
                    // confirmation field and marks both inputs. This way the pair is flagged no
                    // matter which field the view model attached the error to.
                    if (exception is AccountNumberMismatchException) {
                        confirmAccountNumberError.setVisible()
                        if (error != null) {
                            confirmAccountNumberError.text = error
                        }
                        viewAddRecipientCardBankAccountNumber.showError(true)
                        viewAddRecipientCardBankAccountNumberConfirm.showError(true)
                    }
                }

                ACHRecipientField.BANK_ROUTING_NUMBER -> {
                    routingNumberError.setVisible()
                    if (error != null) {
                        routingNumberError.text = error
                    }

                    scrollView.scrollTo(0, routingNumberError.bottom)
                    viewAddRecipientCardBankRoutingNumber.showError(true)
                }

                ACHRecipientField.BANK_ACCOUNT_TYPE -> {
                    // There is no such field on UI side
                }
            }
        }
    }

    /**
     * Chooses a string resource from the field and the exception's type; within each field the
     * first matching is branch wins. It returns null for a null exception or any type not listed
     * for that field. For example, an EmptyFieldException on MOBILE yields null because that field
     * has no empty case.
     */
    private fun getErrorMessage(field: ACHRecipientField, exception: Exception? = null): String? {
        var msg: String? = null
        when (field) {
            ACHRecipientField.FIRST_NAME -> {
                msg = when (exception) {
                    is EmptyFieldException ->
                        getString(
                            R.string.enter_first_name
                        )

                    is InvalidFieldFormatException ->
                        getString(
                            R.string.enter_valid_first_name
                        )

                    else -> null
                }
            }

            ACHRecipientField.LAST_NAME -> {
                msg = when (exception) {
                    is EmptyFieldException ->
                        getString(
                            R.string.enter_last_name
                        )

                    is InvalidFieldFormatException ->
                        getString(R.string.enter_valid_last_name)

                    else -> null
                }
            }

            ACHRecipientField.NICK_NAME -> {
                // The nickname uses the exception's own message instead of a resource.
                msg = exception?.message
            }

            ACHRecipientField.MOBILE -> {
                msg = when (exception) {
                    is InvalidFieldFormatException ->
                        getString(
                            R.string.enter_valid_mobile_number
                        )

                    else -> null
                }
            }

            ACHRecipientField.BANK_NAME -> {
                msg = when (exception) {
                    is EmptyFieldException ->
                        getString(
                            R.string.enter_bank_name
                        )

                    is InvalidFieldFormatException ->
                        getString(
                            R.string.enter_valid_bank_name
                        )

                    else -> null
                }
            }

            ACHRecipientField.BANK_ACCOUNT_NUMBER -> {
                msg = when (exception) {
                    is EmptyFieldException ->
                        getString(
                            R.string.enter_account_number
                        )

                    is InvalidFieldFormatException ->
                        getString(
                            R.string.enter_valid_account_number
                        )

                    is AccountNumberMismatchException ->
                        getString(
                            R.string.account_numbers_do_not_match
                        )

                    is AccountRoutingNumberMatchException ->
                        getString(
                            R.string.account_numbers_do_not_match_routing_number
                        )

                    else -> null
                }
            }

            ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM -> {
                msg = when (exception) {
                    is EmptyAccountNumberConfirmException ->
                        getString(
                            R.string.enter_account_number_confirm
                        )

                    is AccountNumberConfirmInvalidException ->
                        getString(
                            R.string.enter_valid_account_number
                        )

                    is AccountNumberMismatchException ->
                        getString(
                            R.string.account_numbers_do_not_match
                        )

                    is AccountRoutingNumberMatchException ->
                        getString(
                            R.string.account_numbers_do_not_match_routing_number
                        )

                    else -> null
                }
            }

            ACHRecipientField.BANK_ROUTING_NUMBER -> {
                msg = when (exception) {
                    is AccountNumberInvalidException -> {
                        getString(
                            R.string.routing_invalid
                        )
                    }

                    is EmptyFieldException ->
                        getString(
                            R.string.enter_routing_number
                        )

                    is InvalidFieldFormatException ->
                        getString(
                            R.string.routing_invalid
                        )

                    else -> null
                }
            }

            ACHRecipientField.BANK_ACCOUNT_TYPE -> {
                msg = when (exception) {
                    is EmptyFieldException ->
                        getString(
                            R.string.select_account_type
                        )

                    else -> null
                }
            }
        }
        return msg
    }

    /**
     * Fills the form from a loaded recipient. A null name, nickname or bank property leaves that
     * input as it was, but the mobile field is always set, to an empty number when phoneNumber is
     * null. setText notifies text-change listeners, including the formatting watcher on the mobile
     * field.
     */
    private fun setRecipientDetails(recipient: ACHRecipient) {
        binding.run {
            recipient.firstName?.let {
                viewAddRecipientFirstName.setText(it)
            }
            recipient.lastName?.let {
                viewAddRecipientLastName.setText(it)
            }
            recipient.nickname?.let {
                viewAddRecipientNickName.setText(it)
            }
            recipient.run {
                // A null phone number is passed to PhoneNumber as an empty string.
                val phoneNumber = PhoneNumber(phoneNumber.orEmpty())
                viewAddRecipientMobile.setText(phoneNumber.phoneNumberWithAreaCode)
            }
            recipient.bankAccount?.run {
                bankName?.let {
                    viewAddRecipientCardBankName.setText(it)
                }
            }
            recipient.bankAccount?.run {
                accountNumber?.let {
                    // In edit mode only "***" and the last five characters are shown. For example,
                    // "123456789012" shows as "***89012", and a value shorter than five characters
                    // such as "123" shows as "***123". The input is disabled then, so the masked
                    // text cannot be edited.
                    val accountNumber =
                        if (getCurrentState(viewModel).isEditMode)
                            "***${it.takeLast(5)}"
                        else
                            it
                    viewAddRecipientCardBankAccountNumber.setText(accountNumber)
                    viewAddRecipientCardBankAccountNumber.isEnabled =
                        !getCurrentState(viewModel).isEditMode
                }
            }
            // The hidden confirmation input receives the full, unmasked account number, even in
            // edit mode.
            recipient.bankAccount?.run {
                accountNumber?.let {
                    viewAddRecipientCardBankAccountNumberConfirm.setText(it)
                }
            }
            recipient.bankAccount?.run {
                routingNumber?.let {
                    // Routing numbers use the same masking rule; for example, "021000021" shows as
                    // "***00021" in edit mode and is disabled.
                    val routingNumber =
                        if (getCurrentState(viewModel).isEditMode)
                            "***${it.takeLast(5)}"
                        else
                            it
                    viewAddRecipientCardBankRoutingNumber.setText(routingNumber)
                    viewAddRecipientCardBankRoutingNumber.run {
                        isEnabled = !getCurrentState(viewModel).isEditMode
                    }
                }
            }
        }
    }

    /**
     * Opens login with the maintenance error code and the given date as lockout time.
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login instance in the task.
     * This activity does not call finish itself here.
     */
    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(
            context = this,
            errorCode = Constants.MAINTENANACE_MODE_ERROR_CODE,
            lockoutTime = date,
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
