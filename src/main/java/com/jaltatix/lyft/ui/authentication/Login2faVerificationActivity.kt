/*
 * Runs the second-factor step of login. It shows where a code was sent, collects a six-digit code
 * in a pin view, and passes it to the injected view model for phone or email verification. The
 * view model's state drives the pin contents, the loader, the focused cell and the resend
 * countdown, while its events drive errors and navigation. Intent extras written by getIntent
 * supply the target, the channel, the fail reason, the temporary flag and the biometric flag. The
 * view model must be injected before setupView runs, because every step of setupView uses it.
 */
package com.jaltatix.lyft.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setHtml
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginFailedNewDeviceException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.settings.ChangePasswordMode
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityLogin2faVefiricationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.clearCellFocus
import com.jaltatix.lyft.ext.listenPastingFromClipboard
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Screen for entering the code. Typing, pasting and state updates all meet in the pin view, and
 * buttons start verification or a resend.
 */
class Login2faVerificationActivity : LyftMvpActivity() {
    @Inject
    lateinit var viewModel: TwoFactorAuthenticationViewModel
    /**
     * Starts true and follows the checkbox once checkBoxSelector has attached its listener. Each
     * verify call sends its current value.
     */
    private var rememberDevice = true
    private var failReason = ""
    /**
     * Replaced in setupView by the intent extra, which defaults to 0. showDashboard treats only
     * the value 1 as a temporary password.
     */
    private var isTemporary: Int? = 0

    /**
     * Lazy without locking, which is enough because onCreate first reads it on the main thread to
     * inflate the layout and set the content view.
     */
    private val binding: ActivityLogin2faVefiricationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLogin2faVefiricationBinding.inflate(layoutInflater)
    }

    companion object {
        const val PHONE_OR_EMAIL_VALUE = "phone_or_email"
        const val IS_PHONE = "is_phone"
        private const val FAIL_REASON = "fail_reason"
        private const val IS_TEMPORARY = "isTemporary"
        private const val BIOMETRIC_ENABLED = "isEnableBiometric"
        /**
         * Packs the five values into extras under the keys above. The keys are read back in
         * setupView, onTriggerNext, checkNonNationalIpFailReason and onValidationSuccess.
         */
        fun getIntent(
            context: Context,
            phoneOrEmail: String,
            isPhoneSelected: Boolean,
            failReason: String,
            isTemporary: Int?,
            isEnableBiometric: Boolean
        ): Intent {
            val intent = Intent(context, Login2faVerificationActivity::class.java)
            intent.putExtra(PHONE_OR_EMAIL_VALUE, phoneOrEmail)
            intent.putExtra(IS_PHONE, isPhoneSelected)
            intent.putExtra(FAIL_REASON, failReason)
            intent.putExtra(IS_TEMPORARY, isTemporary)
            intent.putExtra(BIOMETRIC_ENABLED, isEnableBiometric)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must run before setupView, because viewModel is lateinit and reading it earlier
        // would throw.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
        // The system back action takes the same path as the toolbar back button.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    private fun checkBoxSelector() {
        binding.checkboxRememberDevice.setOnCheckedChangeListener { _, isChecked ->
            rememberDevice = isChecked
        }
    }

    /**
     * A missing extra becomes an empty string, which shows the checkbox. Only the exact values
     * "foreign_country" and "threat" hide it.
     */
    private fun checkNonNationalIpFailReason() {
        val failReason = intent.getStringExtra(FAIL_REASON) ?: ""
        this.failReason = failReason
        if (failReason == "foreign_country" || failReason == "threat") {
            binding.checkboxRememberDevice.visibility = View.GONE
        } else {
            binding.checkboxRememberDevice.visibility = View.VISIBLE
        }
    }

    fun setupView() {
        val phoneOrEmail = intent.getStringExtra(PHONE_OR_EMAIL_VALUE) ?: ""
        val isPhone = intent.getBooleanExtra(IS_PHONE, false)
        // The consent launcher is built once during onCreate, so it exists before any
        // LaunchConsent event is handled below.
        val getConsentLauncher = viewModel.consentActivityResultLauncher.createConsentActivityResultLauncher(this)

        showTitledMessage(isPhone, phoneOrEmail)
        binding.pinViewLogin2fa.setInputType(Pinview.InputType.NUMBER)

        viewModel.initializeMembers()

        // Pin edits flow into the view model. The filter drops values the view model already
        // holds, so the write-back from the otp state collector below does not echo around.
        // Entering the sixth digit, for example "123456", stores the code, clears the error and
        // hides the keyboard.
        viewModel
            .observeOtpValueChange { binding.pinViewLogin2fa.value }
            .filter { viewModel.otp != binding.pinViewLogin2fa.value }
            .onEach { otp ->
                viewModel.setOtp(otp)
                toggleOtpError(false)
                if (otp.length == 6) {
                    hideKeyboard()
                }
            }.launchIn(lifecycleScope)

        // Clipboard pastes into the pin view are handed to the view model's buffer.
        lifecycleScope.launch {
            binding.pinViewLogin2fa.listenPastingFromClipboard {
                viewModel.pullBuffer()
            }
        }

        // The reverse direction of the flow above. A null code or a code already shown is not
        // written, which keeps the two paths from overwriting each other.
        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::otp) { otp ->
            if (otp != binding.pinViewLogin2fa.value && otp != null) {
                binding.pinViewLogin2fa.value = otp
            }
        }

        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::showFullScreenLoading) { showLoader ->
            if (showLoader) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::requestFocus) { index ->
            binding.pinViewLogin2fa.requestCellFocus(index)
        }

        // Tick 0 means the countdown has ended, so the button shows the unblocked label and
        // becomes tappable. Any other tick, for example 30, is formatted into the blocked label
        // and the button is disabled.
        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::timerTick) { tick ->
            if (tick == 0) {
                binding.viewLogin2facValidationResentCodeButtonBlocked.text = getString(R.string.code_verification_resend_button_unblocked)
                binding.viewLogin2facValidationResentCodeButtonBlocked.setTextColor(ContextCompat.getColor(binding.viewLogin2facValidationResentCodeButtonBlocked.context, R.color.midnight_light_2))
                binding.viewLogin2facValidationResentCodeButtonBlocked.isEnabled = true
            } else {
                binding.viewLogin2facValidationResentCodeButtonBlocked.text = String.format(getString(R.string.code_verification_resend_button_blocked), tick)
                binding.viewLogin2facValidationResentCodeButtonBlocked.setTextColor(ContextCompat.getColor(binding.viewLogin2facValidationResentCodeButtonBlocked.context, R.color.driver_light))
                binding.viewLogin2facValidationResentCodeButtonBlocked.isEnabled = false
            }
        }

        viewModel.collectEvents { event ->
            when (event) {
                is TwoFactorAuthenticationEvent.OnValidationFailure -> {
                    onValidationFailure()
                }
                is TwoFactorAuthenticationEvent.ShowError -> {
                    showError(event.errorMessage)
                }
                is TwoFactorAuthenticationEvent.OnValidationSuccess -> {
                    onValidationSuccess()
                    viewModel.getFeatureFlags()
                }
                is TwoFactorAuthenticationEvent.VerificationCodeSentOnEmail -> {
                }
                is TwoFactorAuthenticationEvent.GoToLogin -> {
                    goToLogin()
                }
                is TwoFactorAuthenticationEvent.InvalidEmailError -> {
                    showError(getString(R.string.invalid_email_error))
                }
                is TwoFactorAuthenticationEvent.LaunchConsent -> {
                    getConsentLauncher.launch(event.intent)
                }
                is TwoFactorAuthenticationEvent.TriggerNext -> {
                    // Verification only proceeds when the code fills every cell of the pin view.
                    // The code is read again from state when onTriggerNext is called.
                    val otp = getCurrentState(viewModel).otp
                    if (otp != null && otp.length == binding.pinViewLogin2fa.childCount) {
                        onTriggerNext(getCurrentState(viewModel).otp ?: "", intent.getBooleanExtra(IS_PHONE, false))
                    }
                }
                is TwoFactorAuthenticationEvent.ForceFocus -> {
                    // An index equal to the cell count points one past the last cell. With six
                    // cells, index 6 becomes 5, and other indexes pass through unchanged.
                    val req = if (event.cellIndex == binding.pinViewLogin2fa.childCount) {
                        event.cellIndex - 1
                    } else {
                        event.cellIndex
                    }
                    binding.pinViewLogin2fa.requestCellFocus(req)
                }
                is TwoFactorAuthenticationEvent.Error -> {
                    // Each check looks at the exception and at its direct cause. The checks are
                    // separate ifs, so one error can set off several reactions, such as logging
                    // out and also showing the code error.
                    val throwable = event.throwable
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logoutUser()
                    }
                    if (throwable is LocalizedMessageException || throwable.cause is LocalizedMessageException) {
                        toggleOtpError(true)
                    }
                    if (throwable is MaintenanceLogoutException) {
                        onMaintenanceMode(this, throwable.date)
                    } else if (throwable.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, (throwable.cause as MaintenanceLogoutException).date)
                    }
                    if (throwable is PhoneCodeValidationLimitExceededException) {
                        multiStageLoginFailed(throwable.lockoutTime)
                    } else if (throwable.cause is PhoneCodeValidationLimitExceededException) {
                        multiStageLoginFailed((throwable.cause as PhoneCodeValidationLimitExceededException).lockoutTime)
                    }
                    if (throwable is LoginFailedNewDeviceException || throwable.cause is LoginFailedNewDeviceException) {
                        multiStageLoginFailedNewDevice()
                    }
                }
                is TwoFactorAuthenticationEvent.ShowDashboard -> {
                    showDashboard()
                }
                else -> {}
            }
        }

        checkNonNationalIpFailReason()
        checkBoxSelector()
        // Read only here, after the event collectors have been registered.
        isTemporary = intent.getIntExtra(IS_TEMPORARY, 0)

        binding.nextButton.scopedClickAndDebounce()
            .onEach {
                val otp = getCurrentState(viewModel).otp
                // A null, empty or short code, such as "1234", only marks the pin as invalid and
                // sends nothing.
                if (otp.isNullOrEmpty() || otp.length == 0 || otp.length < 6) {
                    toggleOtpError(true)
                } else {
                    // A phone code goes through the view model and comes back as a TriggerNext
                    // event. An email code is verified at once.
                    if (isPhone) {
                        viewModel.sendTriggerNext()
                    } else {
                        viewModel.verifyCodeForEmail(phoneOrEmail, otp, rememberDevice, changePassword = false)
                    }
                }
            }.launchIn(lifecycleScope)

        binding.toolbarLogin2faValidation.llToolbarBack.scopedClickAndDebounce()
            .onEach {
                onBack()
            }
            .launchIn(lifecycleScope)

        binding.viewLogin2facValidationResentCodeButtonBlocked
            .scopedClickAndDebounce()
            .onEach {
                if (isPhone) {
                    viewModel.reSend2FaCodeOnPhone(phoneOrEmail, isPaidApp = false)
                } else {
                    viewModel.reSend2FaOnEmail(phoneOrEmail, origin = "login", multistage = true)
                }
                // Only this button restarts the countdown; the span's click handler below resends
                // only when the view has no click listener of its own.
                viewModel.startTimer()
            }.launchIn(lifecycleScope)

        // The same resource string that the countdown collector shows once the timer reaches zero.
        val resendButtonAllText = resources.getText(R.string.code_verification_resend_button_unblocked)

        val resendSpanned = SpannableString(resendButtonAllText)
        val clickableResendSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The view's own click listener already handles the resend for this tap.
                if (widget.hasOnClickListeners()) return
                if (isPhone) {
                    viewModel.reSend2FaCodeOnPhone(phoneOrEmail, isPaidApp = false)
                } else {
                    viewModel.reSend2FaOnEmail(phoneOrEmail, origin = "login", multistage = true)
                }
            }

            // Draws the clickable part without an underline, in the same color as the unblocked
            // button text.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = App.instance().getColor(R.color.midnight_light_2)
            }
        }
        // Only the last 13 characters of the label are clickable
        resendSpanned.setSpan(
            clickableResendSpan,
            (resendButtonAllText.length - 13),
            resendButtonAllText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A ClickableSpan only receives taps when the TextView has a movement method such as this
        // one.
        binding.viewLogin2facValidationResentCodeButtonBlocked.movementMethod = LinkMovementMethod.getInstance()
        binding.viewLogin2facValidationResentCodeButtonBlocked.text = resendSpanned

        // With no index given, the pin view is asked to take focus so the user can start typing at
        // once.
        binding.pinViewLogin2fa.requestCellFocus()
    }

    /**
     * Clears the view model's keyboard flag before closing, so nothing asks for the keyboard after
     * the screen is gone.
     */
    private fun onBack() {
        viewModel.setShowKeyboard(false)
        finish()
    }

    /**
     * Both branches read the target again from the intent. Only the phone call passes a source
     * string, and only the email call passes changePassword as false.
     */
    private fun onTriggerNext(otp: String, isPhone: Boolean) {
        if (isPhone) {
            val phoneOrEmail = intent.getStringExtra(PHONE_OR_EMAIL_VALUE) ?: ""
            viewModel.verifyCodeForPhone(phoneOrEmail, otp, rememberDevice, getString(R.string.menu_screen_source))
        } else {
            val phoneOrEmail = intent.getStringExtra(PHONE_OR_EMAIL_VALUE) ?: ""
            viewModel.verifyCodeForEmail(phoneOrEmail, otp, rememberDevice, changePassword = false)
        }
    }

    /**
     * Fills the same message template with either the phone number or the email, each formatted
     * for display by DataHelper.
     */
    private fun showTitledMessage(isPhone: Boolean, emailOrPhone: String) {
        if (isPhone) {
            binding.viewLogin2facValidationSubtitle.setHtml(
                String.format(getString(R.string.login_2fa_sign_in_message), DataHelper().phoneNumberDisplayFormationLyft(emailOrPhone))
            )
        } else {
            binding.viewLogin2facValidationSubtitle.setHtml(
                String.format(getString(R.string.login_2fa_sign_in_message), DataHelper().emailDisplayFormation(emailOrPhone))
            )
        }
    }

    private fun onValidationFailure() {
        binding.otpError.setVisible()
    }

    /**
     * Index 5 is the sixth cell, the last one for the six-digit code this screen checks for.
     * Biometric login is switched on only when the caller asked for it.
     */
    private fun onValidationSuccess() {
        binding.pinViewLogin2fa.clearCellFocus(5)
        viewModel.setShowKeyboard(false)
        if (intent.getBooleanExtra(BIOMETRIC_ENABLED, false)) {
            viewModel.setIsTouchIdEnabled()
        }
    }

    /**
     * Moves focus back to the first cell through the view model's state rather than by touching
     * the pin view.
     */
    private fun tryAgain() {
        viewModel.requestCellFocus(0)
    }

    /**
     * addFlags keeps any flags already on the intent from LoginActivity.getIntent and adds
     * CLEAR_TOP. The lockout time is passed along and may be null.
     */
    private fun multiStageLoginFailed(lockoutTime: String?) {
        this.startActivity(LoginActivity.getIntent(this, Constants.MULTISTAGE_LOGIN_ERROR_CODE, lockoutTime).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * setFlags replaces any flags already on the intent, leaving only CLEAR_TOP.
     */
    private fun multiStageLoginFailedNewDevice() {
        this.startActivity(LoginActivity.getIntent(this, Constants.MULTISTAGE_LOGIN_NEW_DEVICE_ERROR_CODE).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * Marks the pin cells as invalid or valid and shows or removes the message below them. When
     * removed, the message also gives up its space in the layout.
     */
    internal fun toggleOtpError(toggle: Boolean) {
        binding.pinViewLogin2fa.showError(toggle)
        if (toggle) {
            binding.otpError.setVisible()
        } else {
            binding.otpError.setGone()
        }
    }

    /**
     * Every value other than 1 goes to the menu, including 0 and null. A value of 1 opens the
     * password-reset screen with the password held in the view model state. Both paths close this
     * screen.
     */
    private fun showDashboard() {
        if (isTemporary != 1) {
            startActivity(MenuActivity.getIntent(this))
            finish()
        } else {
            startActivity(ChangePasswordActivity.getIntent(this, getCurrentState(viewModel).password, ChangePasswordMode.RESET_TEMPORARY_PASSWORD))
            finish()
        }
    }
}
