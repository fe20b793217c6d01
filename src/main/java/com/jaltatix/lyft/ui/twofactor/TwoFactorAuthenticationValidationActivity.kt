/*
 * Collects a six-digit one-time code for an email address during onboarding, passes it to the
 * injected view model for verification, and routes the user according to the outcome. onCreate
 * inflates the binding and injects the view model, then setupView registers every state and event
 * collector before configuring the views. Data moves both ways: digits typed into the pin view are
 * pushed into the view model's otp, and state properties (otp, loading, focus, keyboard,
 * countdown) are drawn back onto the views. One-off events drive submission, errors and
 * navigation. The email extra is read both in setupView and again on each submit.
 */
package com.jaltatix.lyft.ui.twofactor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.openKeyboardForced
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.startActivityClearTop
import com.jaltatix.core.model.Invalid2FACodeException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.NewOnBoardingAccountLockedException
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationEvent
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.Activity2faValidationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.clearCellFocus
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity
import com.jaltatix.lyft.widgets.AccountLockPopup
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TwoFactorAuthenticationValidationActivity : LyftMvpActivity() {

    /**
     * Inflated on first access in onCreate's setContentView; no lock is used, so the binding is
     * only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { Activity2faValidationBinding.inflate(layoutInflater) }

    /**
     * Set by the injection call in onCreate, which must run before setupView because every
     * collector reads this field.
     */
    @Inject
    lateinit var viewModel: TwoFactorAuthenticationViewModel

    /**
     * Registers all view-model collectors on lifecycleScope; setupView calls it once, before it
     * sets up any view.
     */
    private fun collectViewModelEventsAndProperties() {
        viewModel.initializeMembers()

        // The filter compares the stored otp with the current pin text, so emissions where they
        // already match are dropped; this stops the otp state collector below from echoing its own
        // write back into setOtp.
        viewModel.observeOtpValueChange { binding.pinView.value }
            .filter {
                viewModel.otp != binding.pinView.value  // Filter out when otp did not change.
            }
            .onEach { otp ->

                viewModel.setOtp(value = otp)

                // hide Error & remove Error BG when typed
                hidePinError()

                // A full code only hides the keyboard; submission still needs the Next button or a
                // TriggerNext event.
                if (otp.length == 6) {
                    hideKeyboard()
                }

            }
            .launchIn(lifecycleScope)

        viewModel.collectStateProperty(
            TwoFactorAuthenticationViewModelState::otp
        ) {
            // The pin view is rewritten only when the state differs from what is shown, and a null
            // otp leaves the typed digits untouched.
            if (it != binding.pinView.value) {
                if (it != null) {
                    binding.pinView.value = it
                }
            }
        }

        viewModel.collectStateProperty(
            TwoFactorAuthenticationViewModelState::showFullScreenLoading
        ) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::requestFocus) {
            binding.pinView.requestCellFocus(it)
        }

        // Opening the keyboard also asks the view model to show a toast; closing it does not.
        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::showKeyboard) {
            if (it) {
                openKeyboardForced()
                viewModel.showToast()
            } else {
                this.hideKeyboard()
            }
        }

        viewModel.collectStateProperty(TwoFactorAuthenticationViewModelState::timerTick) {
            with(binding) {
                with(this@TwoFactorAuthenticationValidationActivity) {

                    // A tick of 0 ends the countdown and re-enables the resend button in its
                    // normal color; any other tick, such as 30, is formatted into the waiting text
                    // and keeps the button disabled and gray.
                    if (it == 0) {
                        view2facValidationResentCodeButton.text =
                            getString(R.string.activity_2fa_validation_didnt_receive_your_code)

                        view2facValidationResentCodeButton.setTextColor(
                            ContextCompat.getColor(view2facValidationResentCodeButton.context, R.color.button_text_color)
                        )
                        view2facValidationResentCodeButton.isEnabled = true
                    } else {
                        view2facValidationResentCodeButton.text =
                            String.format(getString(R.string.activity_2fa_validation_didnt_receive_otp_in), it)

                        view2facValidationResentCodeButton.setTextColor(
                            ContextCompat.getColor(view2facValidationResentCodeButton.context, R.color.color_gray)
                        )

                        view2facValidationResentCodeButton.isEnabled = false
                    }
                }
            }
        }

        viewModel.collectEvents {
            when (it) {
                is TwoFactorAuthenticationEvent.GoToLogin -> this.goToLogin()
                is TwoFactorAuthenticationEvent.OnValidationFailure -> {
                    showPinError()
                }

                is TwoFactorAuthenticationEvent.ShowError -> {
                    this.showError(it.errorMessage)
                }

                is TwoFactorAuthenticationEvent.OnNewOnBoardingSuccess -> this.onValidationSuccess(
                    it.onboarded
                )

                is TwoFactorAuthenticationEvent.TriggerNext -> {
                    (viewModel.currentState as TwoFactorAuthenticationViewModelState).otp?.apply {
                        // The stored code is submitted only when its length equals the number of
                        // pin cells; with six cells, "12345" is ignored here.
                        if (this.length == binding.pinView.childCount) { // child count of Pin View is used
                            onTriggerNext(this)
                        }
                    }
                }

                is TwoFactorAuthenticationEvent.ForceFocus -> {

                    // An index equal to the cell count points one past the last cell, so it is
                    // pulled back by one; with six cells, 6 becomes 5 and 3 stays 3.
                    val cellIndex = if (it.cellIndex == binding.pinView.childCount) {
                        it.cellIndex - 1
                    } else {
                        it.cellIndex
                    }

                    binding.pinView.requestCellFocus(cellIndex = cellIndex)
                }

                is TwoFactorAuthenticationEvent.Error -> {

                    // Each exception type is checked against the throwable and its direct cause
                    // only; the checks are independent, so one error can trigger several handlers,
                    // and deeper causes are not examined.
                    val throwable = it.throwable
                    viewModel.run {

                        // Inside run, logoutUser and the checks resolve against the view model.
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            logoutUser()
                        }

                        if (throwable is Invalid2FACodeException || throwable.cause is Invalid2FACodeException) {
                            showPinError()
                        }
                    }

                    // The cast below is needed because throwable.cause is not smart-cast after the
                    // is check.
                    if (throwable is MaintenanceLogoutException) {
                        maintenanceModeOn(throwable.date)
                    } else if (throwable.cause is MaintenanceLogoutException) {
                        val maintenanceLogoutException =
                            throwable.cause as MaintenanceLogoutException
                        maintenanceModeOn(maintenanceLogoutException.date)
                    }

                    if (throwable is NewOnBoardingAccountLockedException) {
                        onAccountLocked(throwable.lockoutTime)
                    }  else if (throwable.cause is NewOnBoardingAccountLockedException){
                        val exception = throwable.cause as NewOnBoardingAccountLockedException

                        onAccountLocked(exception.lockoutTime)
                    }


                }

                is TwoFactorAuthenticationEvent.ShowDashboard -> {
                    // Leads to the same SSN verification screen as a successful validation for a
                    // user who is not yet onboarded.
                    this.startActivity(
                        OnboardingSsnVerificationActivity.getIntent(this)
                    )
                }

                else -> {
                    // Event types not matched above are only logged.
                    Timber.d("Unknown type, $it")
                }
            }
        }
    }

    /**
     * The back control switches the keyboard state off before finishCancelled closes the screen.
     */
    private fun setupToolbar() {
        binding.toolbar2faValidation.run {
            tvScreenTitle.text = getString(R.string.activity_2fa_validation_toolbar_title)
            llToolbarBack
                .scopedClickAndDebounce()
                .onEach {
                    viewModel.setShowKeyboard(false)
                    finishCancelled()
                }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Collectors are registered before any view is set up, so the first state emissions already
     * find the views configured by later steps in this method.
     */
    private fun setupView() {
        collectViewModelEventsAndProperties()

        binding.run {
            // set input type to NUMBER
            pinView.inputType = Pinview.InputType.NUMBER

          setupToolbar()

            viewModel.run {

                // A missing extra becomes an empty string, which is then stored in state and shown
                // in the subtitle.
                val email = intent.getStringExtra(EMAIL).orEmpty()
                updateEmailInState(email = email)

                view2facValidationSubtitle.text =
                    String.format(
                        getString(R.string.activity_2_fa_validation_subtitile),
                        email
                    )

                // The Next button reads the digits straight from the pin view rather than from the
                // view model's otp.
                lifecycleScope.launch {
                    view2facValidationBtnNext.scopedClickAndDebounce()
                        .onEach {
                            val pinString = pinView.value
                            this@TwoFactorAuthenticationValidationActivity.onTriggerNext(pinString)
                        }.launchIn(this@TwoFactorAuthenticationValidationActivity.lifecycleScope)
                }
            }

            needHelp.scopedClickAndDebounce()
                .onEach {
                    hideKeyboard()
                    HelpScreenBottomSheetDialog.newInstance(HelpScreenName.ONBOARDING_NEED_HELP)
                        .show(supportFragmentManager, "HelpScreenBottomSheetDialog")
                }.launchIn(lifecycleScope)


            lifecycleScope.launch {
                // Any pin view event clears the error display, matching what the otp collector
                // does on each change.
                pinView.setPinViewEventListener { _, _ ->
                    hidePinError()
                }
            }

            // Resending restarts the timer, and the timerTick collector keeps the button disabled
            // until the count reaches 0.
            view2facValidationResentCodeButton
                .scopedClickAndDebounce()
                .onEach {
                    trackEvent("Account Activation OTP Resend")
                    viewModel.resendVerificationCodeForEmailOnBoarding()
                    viewModel.startTimer()
                }.launchIn(lifecycleScope)

            // Called with no index, so the initial focus target is whatever requestCellFocus
            // defaults to.
            pinView.requestCellFocus()
        }
    }

    private fun showPinError() {
        binding.otpError
            .setVisible()
        binding.pinView
            .showError(true)
    }

    private fun hidePinError() {
        binding.otpError
            .setGone()
        binding.pinView
            .showError(false)
    }

    /**
     * lockoutTime may be null and is formatted into the message unchanged; dismissing goes back to
     * login with the back stack cleared, while Contact Us opens a support sheet over this screen.
     */
    private fun onAccountLocked(lockoutTime: String?) {
        val dialogTitle = getString(R.string.user_locked)
        val dialogMessage =
            getString(R.string.onboarding_user_locked_message, lockoutTime)
        val dialog: AccountLockPopup =
            AccountLockPopup.newInstance(
                dialogTitle,
                dialogMessage
            )
        dialog.setOnPrimaryButtonClick {
            trackEvent("Account Activation OTP Lockout Dismiss")
            startActivityClearTop(
                LoginActivity.getIntent(
                    this
                )
            )
        }

        dialog.setOnContactUsButtonClick {
            trackEvent("Account Activation OTP Contact Support")
            val contactMeBottomSheet =
                ContactMeBottomSheet()
            contactMeBottomSheet.show(
                this.supportFragmentManager,
                "ContactMeBottomSheet"
            )
        }
        dialog.show(supportFragmentManager, "AccountLockPopup")
    }

    /**
     * The length check is fixed at 6 and does not look at the cell count used by TriggerNext; a
     * short code shows the error and nothing is sent.
     */
    internal fun onTriggerNext(pinString: String) {
        if (pinString.length != 6) {
            showPinError()
            return
        }
        hidePinError()
        trackEvent("Account Activation OTP")
        // The email is read from the intent again, not from the value stored in state.
        viewModel.verifyEmailCode(intent.getStringExtra(EMAIL).orEmpty(), pinString)
    }

    /**
     * Sends the maintenance error code and date to the login screen; FLAG_ACTIVITY_CLEAR_TOP
     * removes activities above an existing login instance.
     */
    private fun maintenanceModeOn(date: String?) {
        startActivity(
            LoginActivity.getIntent(
                this,
                errorCode = Constants.MAINTENANACE_MODE_ERROR_CODE,
                lockoutTime = date
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }

    /**
     * Index 5 is the last cell of a six-cell pin view; the keyboard state is switched off before
     * leaving the screen.
     */
    private fun onValidationSuccess(onboarded: Boolean){
        hidePinError()
        binding.pinView.clearCellFocus(5)

        viewModel.setShowKeyboard(false)

        if (onboarded) {
            // Already onboarded users go to existing-user login, pre-filled with the email held in
            // state.
            val login = (viewModel.state.value as TwoFactorAuthenticationViewModelState).email.orEmpty()

           startActivity(OnboardingExistingUserLoginActivity.getIntent(this, emailAddress = login))
        } else {
            // move to next screen
            this.startActivity(
                OnboardingSsnVerificationActivity.getIntent(this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must happen before setupView, since the collectors and click handlers all
        // reach the lateinit viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setupView()
    }

    companion object {
        const val EMAIL = "EMAIL"
        /**
         * The argument is stored under the EMAIL key, which this screen reads back as the email
         * address for display and verification.
         */
        fun getIntent(context: Context, phoneNumberString: String): Intent {
            val intent = Intent(context, TwoFactorAuthenticationValidationActivity::class.java)
            intent.putExtra(EMAIL, phoneNumberString)
            return intent
        }
    }
}
