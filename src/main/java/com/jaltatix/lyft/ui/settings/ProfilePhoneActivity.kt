/*
 * Collects a new phone number for the user's profile, checks it locally and asks the view model to
 * request a two-factor code for it. The view model answers through a loading state and a stream of
 * events, which lead to messages, logout, error handling or the two-factor verification screen.
 * That screen's result either finishes this activity with the phone-updated result code or shows
 * the account-lock popup. onCreate injects the view model before setupView wires the listeners and
 * collectors, and that order must hold.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.isValidPhoneNumber
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.startActivityClearTop
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.settings.ProfilePhoneEvent
import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel
import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityProfilePhoneBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.widgets.AccountLockPopup
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProfilePhoneActivity : LyftMvpActivity() {
    /**
     * Built on first access in onCreate and only touched on the main thread, so no synchronized
     * lazy is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfilePhoneBinding.inflate(layoutInflater)
    }

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * before the STARTED state. Result codes other than the two handled ones are ignored and leave
     * this screen open.
     */
    private val openActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Constants.PROFILE_PHONE_UPDATED -> {
                finishSuccessfullyWithResultCode(Constants.PROFILE_PHONE_UPDATED)
            }
            Constants.ACCOUNT_LOCKED -> {
                // The lockout time comes from the two-factor screen's result extras and is passed
                // to the same popup used for the validation-limit error.
                val lockoutTime = it.data?.getStringExtra(LOCKOUT_TIME) as String
                onAccountLocked(lockoutTime)
            }
        }
    }

    @Inject
    lateinit var viewModel: ProfilePhoneViewModel

    companion object {
        const val LOCKOUT_TIME = "lockoutTime"

        fun getIntent(context: Context): Intent {
            return Intent(context, ProfilePhoneActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupView, because the lateinit viewModel would throw if a click handler
        // or collector reached it first.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the two-factor screen, not only on first
        // display.
        viewModel.checkIfPhoneOrEmailRequestSent()
    }

    private fun setupView() {
        // The toolbar shows a close button instead of back, and closing finishes the activity as
        // cancelled.
        binding.toolbarProfilePhone.imvBack.setGone()
        binding.toolbarProfilePhone.imvClose.setVisible()

        binding.toolbarProfilePhone.imvClose.scopedClickAndDebounce()
            .onEach { finishCancelled() }
            .launchIn(lifecycleScope)

        // A number that fails the local check only shows the error and never reaches the view
        // model. A valid one is sent with "+1" as the separate country code argument.
        binding.viewProfilePhoneSaveButton.scopedClickAndDebounce()
            .onEach {
                val phoneNumber = binding.viewProfilePhone.text.toString()

                if (phoneNumber.isValidPhoneNumber()) {
                    viewModel.requestTwoFacCodeForNewPhone("+1", phoneNumber)
                } else {
                    toggleError(true)
                }
            }
            .launchIn(lifecycleScope)

        binding.viewProfilePhone.addTextChangedListener(object :
            PhoneNumberFormattingTextWatcher("US") {
            // The super call lets the US formatter rewrite the text first. The visible error
            // clears on any edit.
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                toggleError(false)

                // Strip a leading country code or prefix character from the entered number
                if (s.toString().isNotEmpty()) {
                    // setText on the same field calls this watcher again, so leading characters
                    // keep being dropped until the first one is not one of these. For example, "+1
                    // 555" becomes "1 555", then " 555", then "555".
                    if (s.toString().first() == '+' || s.toString()
                            .first() == '0' || s.toString().first() == '1' || s.toString()
                            .first() == ' '
                    ) {
                        binding.viewProfilePhone.setText((s.toString().drop(1)))
                    }

                    if (s.toString().substring(0, 1) == "+1") {
                        binding.viewProfilePhone.setText((s.toString().drop(2)))
                    }
                }
            }
        })

        // Starts or stops the loading animation whenever the view model's isLoading state changes.
        viewModel.collectStateProperty(ProfilePhoneViewModelState::isLoading) { shouldAnimate ->
            if (shouldAnimate) startAnimating()
            else stopAnimating()
        }

        viewModel.collectEvents {
            when (it) {
                is ProfilePhoneEvent.InvalidPhoneError -> toggleError(true)
                is ProfilePhoneEvent.OnPhoneRequestSent -> phoneRequestSent()
                is ProfilePhoneEvent.OnEmailRequestSent -> emailRequestSent()
                is ProfilePhoneEvent.LogoutUser -> goToLogin()
                is ProfilePhoneEvent.TwoFactorCodeRequested -> twoFaCodeRequested(it.phoneNumber)
                is ProfilePhoneEvent.ProfilePhoneError -> handleError(it.throwable)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Logout does not end the handler. The later checks still run, so one throwable can also
        // show a message or the lock popup.
        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
            viewModel.logout()
        }

        // Each type is matched on the throwable itself or its direct cause only. Deeper causes are
        // not inspected.
        val localizedMessageException =
            (throwable as? LocalizedMessageException)
                ?: (throwable.cause as? LocalizedMessageException)
        localizedMessageException?.let {
            showError(it.msg)
        }

        val maintenanceLogoutException = (throwable as? MaintenanceLogoutException)
            ?: (throwable.cause as? MaintenanceLogoutException)
        maintenanceLogoutException?.let {
            maintenanceModeOn(it.date)
        }

        val phoneCodeValidationLimitExceededException =
            (throwable as? PhoneCodeValidationLimitExceededException)
                ?: (throwable.cause as? PhoneCodeValidationLimitExceededException)
        phoneCodeValidationLimitExceededException?.let {
            onAccountLocked(it.lockoutTime)
        }
    }

    private fun emailRequestSent() {
        val message = getString(R.string.jaltatix_profile_enter_phone_request_sent)
        showMessage(message)
    }

    private fun phoneRequestSent() {
        showMessage(viewModel.getContentfulPhoneNumberMessage())
    }

    private fun twoFaCodeRequested(phoneNumber: String) {
        // Falls back to an empty string when no email is stored, so the intent always carries a
        // non-null value.
        val userEmail = viewModel.getUserEmailFromPreferences() ?: ""

        openActivityForResult.launch(
            TwoFactorAuthenticationForPhoneActivity.getIntent(
                this,
                phoneNumber,
                false,
                userEmail
            )
        )
    }

    private fun maintenanceModeOn(date: String) {
        startActivity(
            LoginActivity.getIntent(
                this,
                Constants.MAINTENANACE_MODE_ERROR_CODE,
                date
            ).apply {
                // If LoginActivity is already in the task, the activities above it, including this
                // one, are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    /**
     * The lockout time is formatted into the description string. The primary button returns to
     * ProfileActivity, clearing the activities above it, and contact-us opens a bottom sheet on
     * top of the popup.
     */
    private fun onAccountLocked(lockoutTime: String) {
        AccountLockPopup.newInstance(
            getString(R.string.jaltatix_profile_locked_title),
            getString(R.string.jaltatix_profile_locked_description, lockoutTime)
        ).apply {
            onPrimaryButtonClick = {
                startActivityClearTop(
                    ProfileActivity.getIntent(this@ProfilePhoneActivity)
                )
            }

            onContactUsButtonClick = {
                ContactMeBottomSheet()
                    .show(this@ProfilePhoneActivity.supportFragmentManager, "ContactMeBottomSheet")
            }
        }.show(supportFragmentManager, "AccountLockPopup")
    }

    /**
     * Keeps the error label and the field's own error state in step. True shows both, and false
     * hides the label and clears the field.
     */
    fun toggleError(toggle: Boolean) {
        if (toggle) {
            binding.phoneError.setVisible()
        } else {
            binding.phoneError.setGone()
        }
        binding.viewProfilePhone.showError(toggle)
    }
}
