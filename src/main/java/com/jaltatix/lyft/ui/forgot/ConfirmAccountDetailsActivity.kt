/*
 * Runs the account-confirmation step of the forgot-password flow, where the user re-enters date of
 * birth, zip code and, if the account has a card, the card expiry and last digits. onCreate
 * inflates the layout, injects the view model, asks it whether a card exists, wires the inputs and
 * then subscribes to its state and events. Each text field pushes debounced values into the view
 * model, and the Next button asks it to validate and submit. The view model answers with loading
 * and card-existence state and with events: per-field errors, general errors, success, or logout.
 * Success moves on to ChangePasswordActivity.
 */
package com.jaltatix.lyft.ui.forgot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.AgeInvalidException
import com.jaltatix.core.custom.CardExpiryFormatInvalidException
import com.jaltatix.core.custom.CardExpiryMonthInvalidException
import com.jaltatix.core.custom.CardExpiryYearInvalidException
import com.jaltatix.core.custom.CardNumberInvalidException
import com.jaltatix.core.custom.ConfirmDetailsField
import com.jaltatix.core.custom.DOBInvalidException
import com.jaltatix.core.custom.PostalCodeInvalidException
import com.jaltatix.core.custom.UserIdentityInvalidException
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.OnWrongInfoSendError
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsEvent
import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsViewModel
import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsViewState
import com.jaltatix.core.viewmodel.settings.ChangePasswordMode
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityConfirmAccountDetailsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import com.jaltatix.lyft.widgets.OkDialog
import mask.MaskingTextWatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class ConfirmAccountDetailsActivity : LyftMvpActivity() {
    /**
     * Assigned only by the inject call in onCreate; reading it before that throws because the
     * property is lateinit.
     */
    lateinit var viewModel: ConfirmAccountDetailsViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips synchronization
     * because the binding is only touched from the main thread here.
     */
    private val binding: ActivityConfirmAccountDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmAccountDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before any use of viewModel below, otherwise the lateinit property
        // is still unset.
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build().inject(this)

        // The answer is not returned here; it arrives later through the cardExists state collected
        // in observeEventsAndViewModelProperties.
        viewModel.verifyUserCardExists()
        setupView()
        observeEventsAndViewModelProperties()
    }

    private fun observeEventsAndViewModelProperties() {
        viewModel.collectStateProperty(ConfirmAccountDetailsViewState::isLoading){
            if (it) {
                startAnimating()
            }else{
                stopAnimating()
            }
        }

        // A null value means the answer is not known yet, so the card fields stay as the layout
        // declares them until true or false arrives.
        viewModel.collectStateProperty(ConfirmAccountDetailsViewState::cardExists) {
            it?.let { cardExists ->
                onVerifyUserCardExistsSuccess(cardExists)
            }
        }

        viewModel.collectEvents { event ->
            when (event) {
                is ConfirmAccountDetailsEvent.Error -> {
                    // Every check below tests both the throwable and its direct cause, so an
                    // exception wrapped one level deep is still recognised; deeper nesting is not.
                    // The checks are separate ifs, so one event can show a message and also
                    // trigger logout, maintenance, lockout or the wrong-info dialog.
                    val throwable = event.throwable
                    if (throwable is LocalizedMessageException) {
                        showError(throwable.msg)
                    } else if (throwable.cause is LocalizedMessageException) {
                        showError((throwable.cause as LocalizedMessageException).msg)
                    }
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logoutUser()
                    }
                    if (throwable is MaintenanceLogoutException) {
                        onMaintenanceMode(this, throwable.date)
                    } else if (throwable.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, (throwable.cause as MaintenanceLogoutException).date)
                    }
                    if (throwable is PhoneCodeValidationLimitExceededException) {
                        onAccountLocked(throwable.lockoutTime)
                    } else if (throwable.cause is PhoneCodeValidationLimitExceededException) {
                        onAccountLocked((throwable.cause as PhoneCodeValidationLimitExceededException).lockoutTime)
                    }
                    // Opens the incorrect-information dialog described in onWrongInfoSendError.
                    if(throwable is OnWrongInfoSendError || throwable.cause is OnWrongInfoSendError){
                        onWrongInfoSendError()
                    }
                }
                is ConfirmAccountDetailsEvent.OnFieldInputError -> {
                    // The exception may be null, which setErrorMessage treats as clearing the
                    // error for that field.
                    setErrorMessage(event.field, event.exception)
                }
                is ConfirmAccountDetailsEvent.OnCardDetailsVerified ->{
                    onConfirmDetailsSuccess()
                }
                is ConfirmAccountDetailsEvent.Logout -> {
                    goToLogin()
                }
            }
        }
    }

    private fun onAccountLocked(lockoutTime: String?) {
        // CLEAR_TOP drops any activities above an existing LoginActivity in the task, so this
        // screen does not stay reachable behind the lockout screen. lockoutTime may be null and is
        // forwarded unchanged.
        startActivity(LoginActivity.getIntent(this, Constants.MULTISTAGE_LOGIN_ERROR_CODE, lockoutTime).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun onConfirmDetailsSuccess() {
        // finish removes this screen so Back from the password change does not return to the
        // details form.
        startActivity(ChangePasswordActivity.getIntent(this, mode = ChangePasswordMode.FORGOT_PASSWORD))
        finish()
    }

    /**
     * Expiry and last-digit inputs and their labels are shown only when the user has a card;
     * otherwise they are hidden, so the user is not asked for card data they do not have.
     */
    private fun onVerifyUserCardExistsSuccess(cardExists: Boolean) = with(binding){
        if (cardExists) {
            etConfirmAccountDetailsExpiration.setVisible()
            cardExpiry.setVisible()
            etConfirmAccountDetailsLastDigits.setVisible()
            last4Digits.setVisible()
        } else {
            etConfirmAccountDetailsExpiration.setGone()
            cardExpiry.setGone()
            etConfirmAccountDetailsLastDigits.setGone()
            last4Digits.setGone()
        }
    }

    private fun onWrongInfoSendError(){
        // Offers two ways out: the confirm button just dismisses the dialog so the user can
        // correct the fields, while the cancel button opens the contact sheet.
        val okDialog = OkDialog.newInstance(getString(R.string.incorrect_information_title), getString(R.string.need_change_renew), getString(R.string.reenter),null, getString(R.string.contact_me),true, R.drawable.ic_exclamation_mark_circle)
        okDialog.setOnYes {
            okDialog.dismiss()
        }
        okDialog.setOnCancel {
            // The OkDialog is not dismissed here, so any dismissal on this path depends on
            // OkDialog itself.
            val contactMeBottomSheet = ContactMeBottomSheet()
            contactMeBottomSheet.show(supportFragmentManager, "ContactMeBottomSheet")
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * With a non-null exception the field argument is ignored and the exception type alone chooses
     * which input turns red. With a null exception only the named field is cleared. Example: a
     * CardExpiryMonthInvalidException marks the expiry input even if field is DOB.
     */
    private fun setErrorMessage(field: ConfirmDetailsField, exception: Throwable?) = with(binding){
        exception?.let {
            // The format, month and year expiry failures all map to the same input and error
            // label.
            if (exception is CardExpiryFormatInvalidException || exception.cause is CardExpiryFormatInvalidException) {
                etConfirmAccountDetailsExpiration.showError(true)
                expiryError.setVisible()
            }
            if (exception is CardExpiryMonthInvalidException || exception.cause is CardExpiryMonthInvalidException) {
                etConfirmAccountDetailsExpiration.showError(true)
                expiryError.setVisible()
            }
            if (exception is CardExpiryYearInvalidException || exception.cause is CardExpiryYearInvalidException) {
                etConfirmAccountDetailsExpiration.showError(true)
                expiryError.setVisible()
            }
            if (exception is CardNumberInvalidException || exception.cause is CardNumberInvalidException) {
                etConfirmAccountDetailsLastDigits.showError(true)
                last4DigitsError.setVisible()
            }
            // Age and DOB failures share one label and differ only in text. If both match, for
            // example an age exception whose cause is a DOB exception, the DOB text is written
            // last and is the one shown.
            if (exception is AgeInvalidException || exception.cause is AgeInvalidException) {
                etConfirmAccountDetailsDob.showError(true)
                dobError.setVisible()
                dobError.text = getString(R.string.age_exception)
            }
            if (exception is DOBInvalidException || exception.cause is DOBInvalidException) {
                etConfirmAccountDetailsDob.showError(true)
                dobError.setVisible()
                dobError.text = getString(R.string.dob_exception)
            }
            // The if/else-if pair has the same effect as the combined checks above it.
            if (exception is PostalCodeInvalidException) {
                etConfirmAccountDetailsZip.showError(true)
                zipError.setVisible()
            } else if (exception.cause is PostalCodeInvalidException) {
                etConfirmAccountDetailsZip.showError(true)
                zipError.setVisible()
            }
        } ?: run {
            when (field) {
                ConfirmDetailsField.EXPIRY_DATE -> {
                    etConfirmAccountDetailsExpiration.showError(false)
                    expiryError.setGone()
                }
                ConfirmDetailsField.CARD_LAST_DIGITS -> {
                    etConfirmAccountDetailsLastDigits.showError(false)
                    last4DigitsError.setGone()
                }
                ConfirmDetailsField.ZIP_CODE -> {
                    etConfirmAccountDetailsZip.showError(false)
                    zipError.setGone()
                }
                ConfirmDetailsField.DOB -> {
                    etConfirmAccountDetailsDob.showError(false)
                    dobError.setGone()
                }
                else -> {}
            }
        }
    }

    private fun setupView() = with(binding){
        // Only starts validation; the outcome comes back as OnFieldInputError, Error or
        // OnCardDetailsVerified events.
        btnConfirmAccountDetailsNext.scopedClickAndDebounce().onEach {
            viewModel.validateAndSubmitDetails()
        }.launchIn(this@ConfirmAccountDetailsActivity.lifecycleScope)

        // Back does not pop the stack. It finishes this screen and opens a fresh
        // ForgotPasswordActivity. finish only schedules destruction, so calling startActivity
        // afterwards still works.
        toolbarConfirmAccountDetails.imvBack.scopedClickAndDebounce().onEach {
            finish()
            startActivity(ForgotPasswordActivity.getIntent(this@ConfirmAccountDetailsActivity))
        }.launchIn(this@ConfirmAccountDetailsActivity.lifecycleScope)

        // All collectors use lifecycleScope, so they stop when the activity is destroyed.
        etConfirmAccountDetailsLastDigits.scopedTextChangesAndDebounce(1L).onEach { last4Digits ->
            viewModel.updateLast4Digits(last4Digits.trim())

        }.launchIn(this@ConfirmAccountDetailsActivity.lifecycleScope)

        // The mask watcher is attached before the debounced flow, so it reformats text the user
        // types into this field.
        etConfirmAccountDetailsExpiration.addTextChangedListener(MaskingTextWatcher(etConfirmAccountDetailsExpiration, "##/##"))

        etConfirmAccountDetailsExpiration.scopedTextChangesAndDebounce(1L).onEach { expiration ->
            viewModel.updateExpiry(expiration.trim())

        }.launchIn(this@ConfirmAccountDetailsActivity.lifecycleScope)

        etConfirmAccountDetailsZip.scopedTextChangesAndDebounce(1L).onEach { zip ->
            viewModel.updateZip(zip.trim())

        }.launchIn(this@ConfirmAccountDetailsActivity.lifecycleScope)

        // Unlike the other fields, the DOB value reaches the view model without trimming.
        etConfirmAccountDetailsDob.addTextChangedListener(MaskingTextWatcher(etConfirmAccountDetailsDob, "##/##/####"))
        etConfirmAccountDetailsDob.scopedTextChangesAndDebounce(1L).onEach { dob ->
            viewModel.updateDob(dob)
        }.launchIn(this@ConfirmAccountDetailsActivity.lifecycleScope)
    }

    companion object {
        /**
         * Carries no extras; the screen gets everything it needs from the view model.
         */
        fun getIntent(context: Context) = Intent(context, ConfirmAccountDetailsActivity::class.java)
    }

}
