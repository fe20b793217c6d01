/*
 * Runs the screen where a signed-in user enters a new profile email. Saving passes the typed text
 * to the view model's request2Fa. Events from the view model then drive the screen: opening the
 * two-factor screen, showing request-sent messages, toggling the invalid-email error, going to
 * login, or handling errors. The view model's isLoading state starts and stops the busy animation.
 * onCreate must inject the view model before setupView subscribes to it, and onResume asks the
 * view model again whether a phone or email request was already sent.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.startActivityClearTop
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.settings.ProfileEmailEvent
import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel
import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityProfileEmailBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.widgets.AccountLockPopup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class ProfileEmailActivity : LyftMvpActivity() {
    /**
     * Set by the injection call in onCreate; reading it before that throws, because it is
     * lateinit.
     */
    lateinit var viewModel: ProfileEmailViewModel

    @OptIn(kotlinx.coroutines.FlowPreview::class)
    private fun setupView() = with(binding) {
        // Each debounced text change hides the invalid-email error, so a stale error clears while
        // the user edits.
        scopedTextChangesAndDebounce(viewProfileEmail, 1L)
            .onEach { toggleError(false) }
            .launchIn(lifecycleScope)

        toolbarEmail.imvClose.setVisible()
        toolbarEmail.imvClose.scopedClickAndDebounce()
            .onEach { finishCancelled() }
            .launchIn(lifecycleScope)

        toolbarEmail.imvBack.setGone()

        viewProfileEmailSaveButton.scopedClickAndDebounce()
            .onEach {
                // The field text is passed exactly as typed, with no trimming or checking here.
                viewModel.request2Fa(viewProfileEmail.text.toString())
            }.launchIn(lifecycleScope)

        viewModel.collectStateProperty(ProfileEmailViewModelState::isLoading) {
            if (it) startAnimating() else stopAnimating()
        }

        viewModel.collectEvents {
            when (it) {
                is ProfileEmailEvent.OnTwoFactorCodeRequested -> twoFaCodeRequested(it.email)
                is ProfileEmailEvent.OnEmailRequestSent -> emailRequestSent()
                is ProfileEmailEvent.OnPhoneRequestSent -> phoneRequestSent()
                is ProfileEmailEvent.EmailValidated -> toggleError(!it.isEmailValid)
                is ProfileEmailEvent.GoToLogin -> goToLogin()

                is ProfileEmailEvent.ProfileEmailError -> {
                    // The checks below look at the throwable and its direct cause only, so an
                    // exception wrapped one level deep is handled. Deeper nesting is not. The
                    // checks are separate ifs, so one error can, for example, both show a message
                    // and trigger logout.
                    val exception = it.throwable
                    val cause = it.throwable.cause

                    // The throwable's own type wins over its cause when both match the same check.
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (cause is LocalizedMessageException) {
                        showError(cause.msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        maintenanceModeOn(exception.date)
                    } else if (cause is MaintenanceLogoutException) {
                        maintenanceModeOn(cause.date)
                    }

                    if (exception is PhoneCodeValidationLimitExceededException) {
                        onAccountLocked(exception.lockoutTime)
                    } else if (cause is PhoneCodeValidationLimitExceededException) {
                        onAccountLocked(cause.lockoutTime)
                    }

                    if (exception is LoginRequiredException || cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                }
            }
        }
    }

    /**
     * Passing true shows both the field's error styling and the error label; passing false hides
     * both.
     */
    private fun toggleError(toggle: Boolean) = with(binding) {
        viewProfileEmail.showError(toggle)
        if (toggle) emailError.setVisible() else emailError.setGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lazy, so this first access inflates the layout.
        setContentView(binding.root)
        // This must run before setupView, which reads the lateinit viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from the two-factor screen.
        viewModel.checkIfPhoneOrEmailRequestSent()
    }

    /**
     * lockoutTime is inserted into the description string as given, without formatting.
     */
    private fun onAccountLocked(lockoutTime: String) {
        val (title, message) = getString(R.string.error_too_many_attempts_title) to
                getString(R.string.error_too_many_attempts_description, lockoutTime)

        AccountLockPopup.newInstance(title, message).apply {
            setOnPrimaryButtonClick {
                // The primary button goes back to the profile screen with a clear-top start,
                // instead of staying on this screen.
                startActivityClearTop(ProfileActivity.getIntent(this@ProfileEmailActivity))
            }
            setOnContactUsButtonClick {
                ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet")
            }
        }.show(supportFragmentManager, "AccountLockPopup")
    }

    /**
     * A missing phone number is passed as an empty string.
     */
    private fun twoFaCodeRequested(email: String) {
        openActivityForResult.launch(
            TwoFactorAuthenticationForEmailActivity.getIntent(
                this,
                newEmail = email,
                phoneNumber = viewModel.getUserPhone().orEmpty()
            )
        )
    }

    private fun emailRequestSent() {
        showTitledMessage(getString(R.string.contentful_email_request_sent), "")
    }

    private fun phoneRequestSent() {
        showMessage(viewModel.getContentfulPhoneNumberMessage())
    }

    /**
     * This is registered in a property initializer, so registration happens while the activity is
     * constructed, as the Activity Result API requires. Result codes other than the two below are
     * ignored.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                // The success result code is passed up to whoever started this screen.
                Constants.PROFILE_EMAIL_UPDATED -> {
                    finishSuccessfullyWithResultCode(Constants.PROFILE_EMAIL_UPDATED)
                }

                // account locked by the two-factor screen
                Constants.ACCOUNT_LOCKED -> {
                    // The cast requires the result intent to be present and to carry a string
                    // under LOCKOUT_TIME.
                    val lockoutTime =
                        activityResult.data?.getStringExtra(LOCKOUT_TIME) as String
                    onAccountLocked(lockoutTime)
                }
            }
        }

    private fun maintenanceModeOn(date: String) {
        // Opens login carrying the maintenance error code and date; with CLEAR_TOP, a login
        // activity already in the task is brought forward and the activities above it are removed.
        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        intent.run {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    /**
     * No locking is needed, because the binding is only reached from lifecycle and UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProfileEmailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * This is the extra key read from an ACCOUNT_LOCKED result.
         */
        const val LOCKOUT_TIME = "lockoutTime"
        fun getIntent(context: Context): Intent = Intent(context, ProfileEmailActivity::class.java)
    }
}
