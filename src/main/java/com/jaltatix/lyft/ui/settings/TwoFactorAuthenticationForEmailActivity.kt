/*
 * Picks a new-email or phone-change flow from the IS_FROM_PHONE extra and runs it through the
 * injected view model. onCreate resets the view model, then setupView writes the EMAIL and
 * PHONE_NUMBER extras into state, starts observing, and binds debounced back, resend and Next
 * flows. Events chain a sent code into the timer, a validated code into a save, and a save into a
 * result code for the caller. Errors are sorted by exception type, checking both the throwable and
 * its cause.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setHtml
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.showKeyboard
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityTwoFactorAuthenticationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Verifies a new email address with the code sent to it, then saves it on the profile. Opened by
 * the profile email screen, which has already sent the code, or by the phone verification screen:
 * then the code goes to the account's own email on opening, and the verified new phone is saved.
 */
class TwoFactorAuthenticationForEmailActivity : LyftMvpActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTwoFactorAuthenticationBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var twoFactorAuthenticationViewModel: TwoFactorAuthenticationViewModel

    private val viewModel get() = twoFactorAuthenticationViewModel

    /**
     * Read from the intent on each access; false when the extra is absent.
     */
    private val isFromPhone get() = intent.getBooleanExtra(IS_FROM_PHONE, false)

    private fun setupView() {
        // The email falls back to an empty string; the phone may stay null.
        viewModel.updateEmailInState(intent.getStringExtra(EMAIL) ?: "")
        viewModel.updatePhoneInState(intent.getStringExtra(PHONE_NUMBER))
        // Observation starts before the sendCode call at the end of this method, so the event that
        // starts the timer already has a collector.
        observeViewModel()

        with(binding) {
            pinView.inputType = Pinview.InputType.NUMBER
            toolbarEmail.imvBack.setVisible()
            toolbarEmail.imvBack.scopedClickAndDebounce().onEach {
                viewModel.setShowKeyboard(false)
                finishCancelled()
            }.launchIn(lifecycleScope)
            view2facValidationResentCodeButton.scopedClickAndDebounce().onEach {
                sendCode()
            }.launchIn(lifecycleScope)
            btnNext.scopedClickAndDebounce().onEach {
                // Validation is sent only for a six-character code in state. A null code, or one
                // such as "1234", shows the error instead and brings the keyboard up.
                val otp = getCurrentState(viewModel).otp
                if (otp != null && otp.length == 6) {
                    toggleError(false)
                    viewModel.setShowKeyboard(false)
                    // A phone change is confirmed with a code sent to the account's own e-mail.
                    if (isFromPhone) viewModel.validateTwoFactorCodeSentOnCurrentEmail(true)
                    else viewModel.validateTwoFactorCodeSentOnNewEmail(true)
                } else {
                    toggleError(true)
                }
            }.launchIn(lifecycleScope)
            // Reads the email written at the start of setupView, so this line must stay after
            // updateEmailInState.
            view2facValidationSubtitle.setHtml(
                getString(R.string.activity_2_fa_validation_subtitile, viewModel.state.value.email ?: "")
            )
            pinView.requestCellFocus()
        }
        // Only the phone path sends a code on opening; the new-email path sends one only when
        // resend is pressed.
        if (isFromPhone) sendCode()
    }

    /**
     * The phone path passes UPDATE_PHONE when sending to the current email; otherwise the code
     * goes to the new address held in state.
     */
    private fun sendCode() =
        if (isFromPhone) viewModel.sendVerificationCodeOnCurrentEmail(Constants.UPDATE_PHONE)
        else viewModel.sendVerificationCodeOnNewEmail()

    private fun observeViewModel() {
        with(binding) {
            // Emits the pin view's value and drops values equal to the view model's otp. setOtp
            // therefore runs only on a real change, which also clears the error and hides the
            // keyboard at six characters.
            viewModel.observeOtpValueChange { pinView.value }
                .filter { viewModel.otp != pinView.value }
                .onEach {
                    toggleError(false)
                    if (it.length == 6) hideKeyboard()
                    viewModel.setOtp(it)
                }.launchIn(lifecycleScope)

            viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::isLoading) {
                if (it) startAnimating() else stopAnimating()
            }

            viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::timerTick) {
                // 0 ends the countdown and enables resend; other values show the seconds left.
                view2facValidationResentCodeButton.isEnabled = it == 0
                view2facValidationResentCodeButton.text = if (it == 0) {
                    getString(R.string.two_fa_validation_resent_code_button)
                } else {
                    String.format(getString(R.string.two_fa_validation_resent_code_button_enabled), it)
                }
                view2facValidationResentCodeButton.setTextColor(
                    ContextCompat.getColor(
                        this@TwoFactorAuthenticationForEmailActivity,
                        if (it == 0) R.color.primary_deep_blue else R.color.primary_grey_5f5f5f
                    )
                )
            }

            // The countdown starts only when a VerificationCodeSentOnEmail event arrives. A
            // validated code leads to a save call, whose saved event then ends the screen with a
            // result code.
            viewModel.collectEvents { event ->
                when (event) {
                    is TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail -> viewModel.startTimer()
                    is TwoFactorAuthenticationEvent.InvalidEmailError -> showError(getString(R.string.message_invalid_email))
                    is TwoFactorAuthenticationEvent.OnEmailCodeValidated ->
                        if (isFromPhone) viewModel.changeUserProfilePhoneNumber() else viewModel.changeProfileSettingsEmailSafelyDispose()
                    // The phone screen passes 4502 on to its caller; the profile email screen
                    // takes 4501.
                    is TwoFactorAuthenticationEvent.NewPhoneSaved -> finishSuccessfullyWithResultCode(Constants.PROFILE_PHONE_UPDATED)
                    is TwoFactorAuthenticationEvent.NewEmailSaved -> finishSuccessfullyWithResultCode(Constants.PROFILE_EMAIL_UPDATED)
                    is TwoFactorAuthenticationEvent.OnVerificationCodeFailure -> {
                        // A rejected code reopens the keyboard through state and marks the pin.
                        viewModel.setShowKeyboard(true)
                        toggleError(true)
                    }
                    is TwoFactorAuthenticationEvent.Error -> onError(event)
                    else -> Timber.d(getString(R.string.generic_no_event_listener))
                }
            }
        }
    }

    /**
     * The four checks are independent, not else-if, so one error can trigger more than one action;
     * each matches the throwable or its direct cause. For example, a wrapper around a
     * LocalizedMessageException shows the pin error when showSystemError is true and its msg
     * otherwise.
     */
    private fun onError(event: TwoFactorAuthenticationEvent.Error) {
        val throwable = event.throwable
        val cause = throwable.cause
        if (throwable is LoginRequiredException || cause is LoginRequiredException) {
            viewModel.logoutUser()
        }
        (throwable as? MaintenanceLogoutException ?: cause as? MaintenanceLogoutException)?.let {
            // Sends the user to login with the maintenance code and the exception's date;
            // CLEAR_TOP clears the activities above LoginActivity if it is already in the task.
            startActivity(LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, it.date).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        }
        // A code validation error is shown on the pin view; other errors as a message.
        (throwable as? LocalizedMessageException ?: cause as? LocalizedMessageException)?.let {
            if (event.showSystemError) toggleError(true) else showError(it.msg)
        }
        (throwable as? PhoneCodeValidationLimitExceededException
            ?: cause as? PhoneCodeValidationLimitExceededException)?.let {
            // The lockout time travels back to the caller in the LOCKOUT_TIME extra, together with
            // the ACCOUNT_LOCKED result.
            finishSuccessfullyWithResultCode(Constants.ACCOUNT_LOCKED, Intent().apply {
                putExtra(LOCKOUT_TIME, it.lockoutTime)
            })
        }
    }

    /**
     * true shows the pin error, the error text and the keyboard; false clears both error marks but
     * leaves the keyboard alone.
     */
    private fun toggleError(toggle: Boolean) {
        binding.pinView.showError(toggle)
        if (toggle) {
            binding.view2facValidationResentCodeError.setVisible()
            showKeyboard()
        } else {
            binding.view2facValidationResentCodeError.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // State is reset before setupView writes the extras into it.
        viewModel.initializeMembers()
        setupView()
        // System back closes as cancelled, like the toolbar back, but without the
        // setShowKeyboard(false) call.
        onBackPressedDispatcher.addCallback(this) {
            finishCancelled()
        }
    }

    companion object {
        const val EMAIL = "EMAIL"
        const val IS_FROM_PHONE = "IS_FROM_PHONE"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        /**
         * Shares the phone screen's key, so callers read the lockout time the same way from either
         * screen.
         */
        const val LOCKOUT_TIME = TwoFactorAuthenticationForPhoneActivity.LOCKOUT_TIME

        /**
         * phoneNumber is required even when isFromPhone is false; setupView then still stores it
         * in state.
         */
        fun getIntent(
            context: Context,
            newEmail: String,
            isFromPhone: Boolean = false,
            phoneNumber: String
        ): Intent = Intent(context, TwoFactorAuthenticationForEmailActivity::class.java).apply {
            putExtra(EMAIL, newEmail)
            putExtra(IS_FROM_PHONE, isFromPhone)
            putExtra(PHONE_NUMBER, phoneNumber)
        }
    }
}
