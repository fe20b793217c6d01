/*
 * Lets a user ask for a password recovery code by email. Edits to the field clear the error, while
 * the recover button hides the keyboard, logs an analytics event for a valid email and asks the
 * view model to validate the email and request a code. View model state drives the loading
 * animation and the error display. View model events route failures to an error, logout,
 * maintenance or lockout screen, and on success open the validation screen for a result. A
 * matching result moves on to confirming account details and closes this screen.
 */
package com.jaltatix.lyft.ui.forgot

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordEvent
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityForgotPasswordBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.custom.Constants

class ForgotPasswordActivity : LyftMvpActivity() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, ForgotPasswordActivity::class.java)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityForgotPasswordBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewModel: ForgotPasswordViewModel

    /**
     * The launcher is registered as a field initializer, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val openTwoFactorAuthenticationValidationActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result code, including a cancel, leaves the user on this screen.
        if (it.resultCode == Constants.FORGOT_PASSWORD_VALIDATION_ACTIVITY_RESULT_CODE) {
            startActivity(ConfirmAccountDetailsActivity.getIntent(this))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Injection must come before setupView, which reads the lateinit viewModel and would
        // otherwise throw.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    private fun setupView() {
        // Any change to the field hides a shown error.
        binding.viewForgotPwdField.scopedTextChangesAndDebounce().onEach { viewModel.updateShowError(false) }.launchIn(lifecycleScope)
        binding.viewForgotPwdButtonRecover.scopedClickAndDebounce().onEach {
            hideKeyboard()
            // Only the analytics event depends on this check, and the code request below runs for
            // both valid and invalid input.
            if (viewModel.validateEmail(binding.viewForgotPwdField.text.toString()))
                trackEvent("Forgot Password Email")
            viewModel.validateEmailAndRequestCode(binding.viewForgotPwdField.text.toString())
        }.launchIn(lifecycleScope)
        binding.toolbarForgotPassword.imvBack.scopedClickAndDebounce().onEach {
            finishCancelled()
        }.launchIn(lifecycleScope)

        viewModel.collectStateProperty(ForgotPasswordViewState::isLoading) {
            if (it) startAnimating() else stopAnimating()
        }
        viewModel.collectStateProperty(ForgotPasswordViewState::showError) {
            // A null showError leaves the current error display as it is.
            it?.let { showError -> toggleError(showError) }
        }
        viewModel.collectEvents @SuppressLint("TimberExceptionLogging")
        {
            when (it) {
                is ForgotPasswordEvent.ForgotPasswordError -> {
                    val exeption = it.throwable
                    // Only the throwable and its direct cause are checked, not deeper causes.
                    val isMaintenance = (exeption as? MaintenanceLogoutException) ?: exeption.cause as? MaintenanceLogoutException
                    val isAccountLocked = (exeption as? PhoneCodeValidationLimitExceededException) ?: exeption.cause as? PhoneCodeValidationLimitExceededException

                    // These checks are independent, so one throwable can show the error and also
                    // navigate.
                    if (exeption is LocalizedMessageException || exeption.cause is LocalizedMessageException) {
                        toggleError(true)
                    }

                    if (exeption is LoginRequiredException || exeption.cause is LoginRequiredException) {
                        viewModel.logoutUser()
                    }

                    if (isMaintenance != null) {
                        maintenanceModeOn(isMaintenance.date)
                    }

                    if (isAccountLocked != null) {
                        onAccountLocked(isAccountLocked.lockoutTime)
                    }
                }
                is ForgotPasswordEvent.GoToLogin -> goToLogin()
                is ForgotPasswordEvent.OnTwoFactorCodeRequestSuccess -> twoFaCodeRequested(viewModel.state.value.email)
                else -> Timber.d(getString(R.string.date_format_internal))
            }
        }
    }

    /**
     * The error label and the field's error styling are switched together.
     */
    private fun toggleError(toggle: Boolean) {
        if (toggle) {
            binding.emailError.setVisible()
        } else {
            binding.emailError.setGone()
        }
        binding.viewForgotPwdField.showError(toggle)
    }

    private fun twoFaCodeRequested(email: String) {
        // The error is cleared so it is not still showing if the user comes back.
        toggleError(false)
        openTwoFactorAuthenticationValidationActivity.launch(
            ForgotPasswordValidationActivity.getIntent(
                this,
                email
            )
        )
    }

    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ONBOARDING_ERROR_CODE, date)
        // setFlags replaces any flags the intent already carries. CLEAR_TOP removes the activities
        // above a LoginActivity already in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun onAccountLocked(lockoutTime: String?) {
        // addFlags keeps any flags that getIntent set and adds CLEAR_TOP to them.
        startActivity(
            LoginActivity.getIntent(this, Constants.MULTISTAGE_LOGIN_ERROR_CODE, lockoutTime)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
