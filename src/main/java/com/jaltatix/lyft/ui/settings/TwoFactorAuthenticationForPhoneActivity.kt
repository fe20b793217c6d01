/*
 * Runs the screen where the user enters a six-digit code sent to a phone, backed by
 * TwoFactorAuthenticationViewModel. onCreate injects and initializes the view model, then
 * setupView calls observeViewModel first, so the intent's phone, country code and email reach the
 * view model before the subtitle reads state.phone. Pin input flows into the view model's otp.
 * State properties flow back into the pin view, the loading animation, the keyboard and the resend
 * countdown. Events drive success, failure, errors and navigation. The IS_FROM_EMAIL_UPDATE extra
 * picks one of two modes: checking the current phone for an email change, or checking a new phone.
 * In the new-phone mode, a successful check opens the email activity and relays its result codes.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.openKeyboardForced
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setHtml
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.showKeyboard
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityTwoFactorAuthenticationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.clearCellFocus
import com.jaltatix.lyft.ext.listenPastingFromClipboard
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TwoFactorAuthenticationForPhoneActivity : LyftMvpActivity() {

    /**
     * Created lazily without locking; the first access is setContentView in onCreate on the main
     * thread, and every later access is on that thread too.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTwoFactorAuthenticationBinding.inflate(layoutInflater)
    }

    /**
     * Injected in onCreate before setupView; any use before that injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: TwoFactorAuthenticationViewModel

    //region ActivityResult helpers
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                // Registered as a field initializer, so the launcher exists before the activity
                // starts, as the Activity Result API requires. For a lock, the lockout time from
                // the email activity is handed on to this activity's caller under the same
                // LOCKOUT_TIME key.
                Constants.ACCOUNT_LOCKED -> {
                    val lockoutTime = activityResult.data?.getStringExtra(LOCKOUT_TIME) as String
                    finishSuccessfullyWithResultCode(Constants.ACCOUNT_LOCKED, Intent().apply {
                        putExtra(LOCKOUT_TIME, lockoutTime)
                    })
                }

                // Passes the phone update straight on to the caller with the same result code.
                Constants.PROFILE_PHONE_UPDATED -> finishSuccessfullyWithResultCode(Constants.PROFILE_PHONE_UPDATED)

                else -> Timber.d("Unknown activity returned a result for resultCode -> ${activityResult.resultCode}")
            }
        }

    private fun goToProfileScreen() {
        // Serves both the GoToProfileScreen and NewEmailSaved events.
        finishSuccessfullyWithResultCode(Constants.PROFILE_EMAIL_UPDATED)
    }

    private fun maintenanceModeOn(date: String?) {
        // Opens the login screen with the maintenance code and date; this activity does not finish
        // itself here.
        val intent: Intent = LoginActivity.getIntent(
            this@TwoFactorAuthenticationForPhoneActivity,
            Constants.MAINTENANACE_MODE_ERROR_CODE,
            date
        )
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task instead of
        // stacking a new one on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    //region setup related functions
    private fun setupView() {
        // A missing extra counts as false, which selects the new-phone mode.
        val isFromEmailUpdate = intent.getBooleanExtra(IS_FROM_EMAIL_UPDATE, false)
        // Must come before the subtitle code below, because it seeds the view model's phone from
        // the intent.
        observeViewModel()

        with(binding) {
            pinView.apply {
                inputType =
                    Pinview.InputType.NUMBER
            }
            val imvBack = toolbarEmail.imvBack
            imvBack.setVisible()
            // The toolbar arrow hides the keyboard through view model state, then takes the same
            // path as system back.
            imvBack.scopedClickAndDebounce().onEach {
                viewModel.setShowKeyboard(false)
                onBack()
            }.launchIn(lifecycleScope)
            // The resend target follows the mode; the timerTick collector keeps this button
            // disabled while the countdown is non-zero.
            view2facValidationResentCodeButton.scopedClickAndDebounce().onEach {
                if (isFromEmailUpdate) {
                    viewModel.sendVerificationCodeOnCurrentPhoneForEmailChange()
                } else {
                    viewModel.sendVerificationCodeOnNewPhone()
                }
            }.launchIn(lifecycleScope)

            // In email-update mode the first code is sent as soon as the screen opens; in the
            // other mode no code is sent from here.
            if (isFromEmailUpdate) {
                viewModel.sendVerificationCodeOnCurrentPhoneForEmailChange()
            }

            // For an email update with a known phone number, use the Lyft display format
            val formattedPhoneNumber = if (isFromEmailUpdate &&
                !viewModel.state.value.phone.isNullOrEmpty()
            ) {
                DataHelper().phoneNumberDisplayFormationLyft(
                    viewModel.state.value.phone ?: ""
                )
            } else {
                // A null phone becomes an empty string, so PhoneNumber always gets a non-null
                // value.
                PhoneNumber(viewModel.state.value.phone ?: "").formattedPhoneNumber
            }
            // The formatted phone number is put into the localized subtitle template, which is
            // then rendered as HTML.
            view2facValidationSubtitle.setHtml(
                String.format(getString(R.string.two_fa_validation_subtitle_phone), formattedPhoneNumber)
            )
            pinView.requestCellFocus()
        }

    }

    private fun onBack() {
        // Reads the mode again from the intent, so the back arrow and system back act alike.
        if (intent.getBooleanExtra(IS_FROM_EMAIL_UPDATE, false)) {
            // In email-update mode, back returns to the profile screen. SINGLE_TOP with CLEAR_TOP
            // reuses a ProfileActivity already in the task and clears the activities above it. In
            // the other mode the activity finishes as cancelled.
            val intent = ProfileActivity.getIntent(this)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            finishCancelled()
        }
    }

    private fun observeViewModel() {

        // Initialize viewModel data
        viewModel.updateCountryCodeState(PhoneNumber(intent.getStringExtra(PHONE_NUMBER) ?: "").countryCode)
        // A null phone extra is passed through unchanged, while the country code above uses an
        // empty string instead.
        viewModel.updatePhoneInState(intent.getStringExtra(PHONE_NUMBER))
        viewModel.updateEmailInState(intent.getStringExtra(EMAIL) ?: "")

        with(binding) {

            // Each change of pin text passes through the filter. The filter drops values equal to
            // the view model's otp, so text written by the otp collector below does not feed back
            // into setOtp.
            viewModel.observeOtpValueChange {
                pinView.value
            }.filter {
                viewModel.otp != pinView.value
            }.onEach {
                toggleError(false)
                // Typing the sixth digit closes the keyboard; the code is only checked when Next
                // is pressed.
                if (it.length == 6) hideKeyboard()
                viewModel.setOtp(it)
            }.launchIn(lifecycleScope)
            lifecycleScope.launch {
                // Pasting into the pin view asks the view model to pull the clipboard buffer; the
                // listener runs in lifecycleScope and stops with it.
                pinView.listenPastingFromClipboard {
                    viewModel.pullBuffer()
                }
            }
            btnNext.scopedClickAndDebounce().onEach {
                // Only an otp of exactly six characters is sent. For example, "12345" or a null
                // otp shows the error and reopens the keyboard.
                val otp = getCurrentState(viewModel).otp
                if (otp != null && otp.length == 6) {
                    toggleError(false)
                    onTriggerNext(
                        intent.getBooleanExtra(IS_FROM_EMAIL_UPDATE, false),
                        otp
                    )
                } else {
                    toggleError(true)
                }
            }.launchIn(lifecycleScope)

            viewModel.collectStateProperty(
                TwoFactorAuthenticationViewModelState::otp,
            ) {
                // Writes the view model's otp into the pin view only when it differs, so the
                // text-change flow does not fire again for the same value.
                if (it != null && it != pinView.value) {
                    this@TwoFactorAuthenticationForPhoneActivity.binding.pinView.value = it
                }
            }

            viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::showFullScreenLoading) {
                if (it) {
                    // The full-screen loading animation follows the state flag directly.
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            viewModel.collectStateProperty(
                TwoFactorAuthenticationViewModelState::requestFocus,
            ) { pinView.requestCellFocus(it) }

            viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::showKeyboard) {
                if (it) {
                    // Keyboard visibility is driven by state, so callers change it through
                    // setShowKeyboard rather than directly.
                    openKeyboardForced()
                } else {
                    hideKeyboard()
                }
            }

            viewModel.collectStateProperty(
                TwoFactorAuthenticationViewModelState::timerTick,
            ) {
                // A tick of 0 means the countdown has ended: the button shows its plain label in
                // blue and is enabled. Any other tick is shown in the countdown text, in grey,
                // with the button disabled.
                if (it == 0) {
                    view2facValidationResentCodeButton.text =
                        getString(R.string.two_fa_validation_resent_code_button)
                    view2facValidationResentCodeButton.setTextColor(
                        ContextCompat.getColor(
                            view2facValidationResentCodeButton.context,
                            R.color.primary_deep_blue
                        )
                    )
                    view2facValidationResentCodeButton.isEnabled = true
                } else {
                    view2facValidationResentCodeButton.text =
                        String.format(getString(R.string.two_fa_validation_resent_code_button_enabled), it)
                    view2facValidationResentCodeButton.setTextColor(
                        ContextCompat.getColor(
                            view2facValidationResentCodeButton.context,
                            R.color.primary_grey_5f5f5f
                        )
                    )
                    view2facValidationResentCodeButton.isEnabled = false
                }
            }

            // One-off events from the view model. A ForceFocus index equal to the number of cells
            // is moved to the last cell; with six cells, index 6 becomes 5.
            viewModel.collectEvents { event ->

                when (event) {
                    is TwoFactorAuthenticationEvent.GoToProfileScreen -> goToProfileScreen()
                    is TwoFactorAuthenticationEvent.InvalidPhoneError -> {
                        showError(getString(R.string.phone_number_error))
                    }

                    is TwoFactorAuthenticationEvent.OnValidationSuccess -> {
                        onValidationSuccess()
                    }

                    is TwoFactorAuthenticationEvent.ForceFocus -> pinView.requestCellFocus(
                        if (event.cellIndex == pinView.childCount) event.cellIndex - 1 else event.cellIndex
                    )

                    is TwoFactorAuthenticationEvent.OnVerificationCodeFailure -> {
                        onValidationFailure()
                    }

                    is TwoFactorAuthenticationEvent.Error -> {
                        val throwable = event.throwable
                        // Each error check looks at both the throwable and its direct cause. The
                        // checks are independent ifs, so one error can set off more than one
                        // reaction: logout, maintenance redirect, message and lockout.
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            viewModel.logoutUser()
                        }
                        if (throwable is MaintenanceLogoutException) {
                            maintenanceModeOn(throwable.date)
                        } else {
                            if (throwable.cause is MaintenanceLogoutException) maintenanceModeOn((throwable.cause as MaintenanceLogoutException).date)
                        }
                        if (throwable is LocalizedMessageException) {
                            // When showSystemError is set, the localized message is replaced by
                            // the generic invalid-code display.
                            if (!event.showSystemError) showError(throwable.msg) else {
                                onValidationFailure()
                            }
                        } else {
                            if (throwable.cause is LocalizedMessageException && event.showSystemError) {
                                onValidationFailure()
                            } else {
                                if (throwable.cause is LocalizedMessageException) showError(
                                    (throwable.cause as LocalizedMessageException).msg
                                )
                            }
                        }
                        // A validation-limit error ends the screen with ACCOUNT_LOCKED and hands
                        // on the lockout time.
                        if (throwable is PhoneCodeValidationLimitExceededException) {
                            onAccountLocked(throwable.lockoutTime)
                        } else {
                            if (throwable.cause is PhoneCodeValidationLimitExceededException) {
                                onAccountLocked((throwable.cause as PhoneCodeValidationLimitExceededException).lockoutTime)
                            }
                        }
                    }


                    is TwoFactorAuthenticationEvent.NewEmailSaved -> goToProfileScreen()

                    is TwoFactorAuthenticationEvent.GoToLogin -> goToLogin()

                    else -> {
                        // Unhandled event types are only logged.
                        Timber.d(getString(R.string.generic_no_event_listener))
                    }

                }

            }
        }
    }

    /**
     * true marks the pin cells, shows the error text and raises the keyboard; false hides the
     * error text without touching the keyboard.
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

    private fun onAccountLocked(lockoutTime: String?) {
        // A null lockoutTime is still put into the result intent.
        finishSuccessfullyWithResultCode(Constants.ACCOUNT_LOCKED, Intent().apply {
            putExtra(LOCKOUT_TIME, lockoutTime)
        })
    }

    private fun onTriggerNext(isFromEmail: Boolean, otp: String) {
        viewModel.setShowKeyboard(false)
        // Sets the otp again from the checked value, so the view model verifies exactly the code
        // that passed the length check.
        viewModel.setOtp(otp)
        if (isFromEmail) {
            viewModel.verifyPhoneCodeForEmailChange()
        } else {
            viewModel.verifyCodeSentOnNewPhone()
        }
    }

    private fun onValidationFailure() {
        // Asks for the keyboard through state, and toggleError(true) also shows it directly.
        viewModel.setShowKeyboard(true)
        toggleError(true)
    }

    private fun onValidationSuccess() {
        // Clears focus and hides the keyboard before leaving or starting the next step.
        binding.pinView.clearCellFocus()
        viewModel.setShowKeyboard(false)
        toggleError(false)
        if (intent.getBooleanExtra(IS_FROM_EMAIL_UPDATE, false)) {
            // In email-update mode, success moves on to the email change in the view model; its
            // events later lead to goToProfileScreen.
            viewModel.changeProfileSettingsEmailSafelyDispose()
        } else {
            // In new-phone mode, success opens email verification with the flag true and the
            // stored email and phone; its result is handled by openActivityForResult.
            openActivityForResult.launch(
                TwoFactorAuthenticationForEmailActivity.getIntent(
                    this,
                    viewModel.state.value.email ?: "",
                    true,
                    viewModel.state.value.phone ?: ""
                )
            )
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection has to precede initializeMembers and setupView, which both use viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        viewModel.initializeMembers()
        setupView()
        // Sends system back through onBack, so it acts like the toolbar arrow.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }
    //endregion

    //region navigation related functions
    companion object {
        /**
         * These string values are the keys written into and read from intents; callers and the
         * email activity depend on them as they are.
         */
        const val PHONE_NUMBER: String = "PHONE_NUMBER"
        const val IS_FROM_EMAIL_UPDATE = "EMAIl_UPDATE"
        const val EMAIL: String = "EMAIl"
        /**
         * Used for both the result this activity returns and the result it reads from the email
         * activity.
         */
        const val LOCKOUT_TIME: String = "lockoutTime"

        /**
         * A null isFromEmail is stored as a null extra, which getBooleanExtra reads back as false,
         * the same as new-phone mode.
         */
        fun getIntent(
            context: Context,
            phoneNumberString: String,
            isFromEmail: Boolean? = false,
            email: String
        ): Intent {
            return Intent(context, TwoFactorAuthenticationForPhoneActivity::class.java).apply {
                putExtra(
                    PHONE_NUMBER,
                    phoneNumberString
                )
                putExtra(
                    IS_FROM_EMAIL_UPDATE,
                    isFromEmail
                )
                putExtra(
                    EMAIL,
                    email
                )
            }
        }
    }
    //endregion

}
