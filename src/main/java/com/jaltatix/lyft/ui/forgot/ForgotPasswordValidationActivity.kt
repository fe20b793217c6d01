/*
 * Runs the screen where the user types a six-digit code sent to an email address to continue a
 * forgotten-password flow. onCreate inflates the binding, injects the view model through the
 * application component, then setupView links the two. Pin view edits are pushed into
 * viewModel.otp, and view-state properties (otp, error flag, focused cell, keyboard, resend
 * countdown) are pushed back into the views. One-shot events from the view model move focus,
 * finish with a success result code, open login, clear the pin after a resend, or handle errors.
 * Injection must come before setupView, because setupView reads the lateinit viewModel at once.
 */
package com.jaltatix.lyft.ui.forgot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.openKeyboardForced
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setHtml
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.showKeyboard
import com.jaltatix.core.ext.startActivityClearTop
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationEvent
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityForgotPasswordValidationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.clearAllCellValues
import com.jaltatix.lyft.ext.listenPastingFromClipboard
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.widgets.AccountLockPopup
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ForgotPasswordValidationActivity: LyftMvpActivity() {

    /**
     * Created on first access from main-thread callbacks, so no lazy locking is used;
     * setContentView in onCreate is the first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE)
    { ActivityForgotPasswordValidationBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewModel: ForgotPasswordValidationViewModel

    companion object {
        const val TAG = "ForgotPasswordValidationActivity"
        const val EMAIL = "EMAIL"

        /**
         * Callers should build the launch intent here so the extra is stored under the same EMAIL
         * key that getIntentData reads.
         */
        fun getIntent(context: Context, email: String): Intent {
            return Intent(context, ForgotPasswordValidationActivity::class.java)
                .apply {
                    putExtra(EMAIL, email)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must stay ahead of setupView: reading viewModel before injection throws
        // UninitializedPropertyAccessException.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    /**
     * If there are no extras or no EMAIL string, nothing happens: the email in state is left as is
     * and the subtitle keeps its layout text.
     */
    private fun getIntentData() {
        intent?.extras?.let {
            it.getString(EMAIL)?.apply {
                viewModel.updateEmailInState(this)
                // The email fills the single format argument of the string resource, and the
                // result is shown as HTML through setHtml.
                binding.view2facValidationSubtitle.setHtml(String.format(getString(R.string.sent_a_secure_code_to_format), this))
            }
        }
    }

    private fun setupView() {
        // Runs before initializeViewModelProperties, so the email is already in state when that
        // call runs.
        getIntentData()
        viewModel.initializeViewModelProperties()

        binding.apply {

            pinView.setInputType(Pinview.InputType.NUMBER)

            // Only push input to the view model while it differs from what the pin view shows
            viewModel.observeOtpValueChange { pinView.value }
                .filter { viewModel.otp != pinView.value }
                .onEach {
                    toggleError(false)
                    viewModel.otp = it
                }.launchIn(lifecycleScope)

            lifecycleScope.launch {
                // On a paste, the view model is asked to pullBuffer; the pasted text is not
                // written into the pin view here.
                pinView.listenPastingFromClipboard {
                    viewModel.pullBuffer()
                }
            }
            lifecycleScope.launch {
                // Fires on each pin change. Once all six cells are filled the keyboard is hidden,
                // and any shown error is cleared on every change.
                pinView.setPinViewEventListener { _pinView, _fromUser ->
                    if (_pinView.value.length == 6) {
                        hideKeyboard()
                    }
                    toggleError(false)
                }
            }

            with(viewModel) {
                collectStateProperty(ForgotPasswordValidationViewState::otp) {
                    // The value is written only when non-null and different from what is shown, so
                    // an echo of the user's own typing does not reassign the pin view.
                    if (it != binding.pinView.value && it != null) {
                        pinView.value = it
                    }
                }
                collectStateProperty(ForgotPasswordValidationViewState::showOtpError) {
                    toggleError(it)
                }
                collectStateProperty(ForgotPasswordValidationViewState::requestFocus) {
                    pinView.requestCellFocus(it)
                }
                collectStateProperty(ForgotPasswordValidationViewState::showKeyboard) {
                    if (it) {
                        openKeyboardForced()
                    } else {
                        hideKeyboard()
                    }
                }
                // A tick of 0 enables the resend button in green with the code_resent text. Any
                // other tick, for example 30, shows the countdown text formatted with 30 in gray
                // and disables the button.
                collectStateProperty(ForgotPasswordValidationViewState::timerTick) {
                    if (it == 0) {
                        binding.view2facValidationResentCodeButton.run {
                            text = getString(R.string.code_resent)
                            setTextColor(ContextCompat.getColor(context, R.color.green))
                            isEnabled = true
                        }
                    } else {
                        binding.view2facValidationResentCodeButton.run {
                            text = String.format(getString(R.string.resend_code_in_seconds), it)
                            setTextColor(ContextCompat.getColor(context, R.color.gray_B7Bdc7))
                            isEnabled = false
                        }
                    }
                }
                collectEvents { event ->
                    when (event) {
                        is ForgotPasswordValidationEvent.ForceFocus -> {
                            // Past the last cell, keep focus on the last one
                            val index = if (event.cellIndex == binding.pinView.childCount) {
                                // For example, with six cells a cellIndex of 6 becomes 5, and
                                // indices 0 to 5 pass through unchanged.
                                event.cellIndex - 1
                            } else {
                                event.cellIndex
                            }
                            pinView.requestCellFocus(index)
                        }
                        is ForgotPasswordValidationEvent.OnValidationSuccess -> onValidationSuccess()
                        is ForgotPasswordValidationEvent.GoToLogin -> goToLogin()
                        is ForgotPasswordValidationEvent.OnCodeResentSuccess -> tryAgain()
                        is ForgotPasswordValidationEvent.Error -> {
                            // Each exception type is checked on the throwable and on its direct
                            // cause, in separate if blocks. One error can therefore trigger
                            // several reactions, such as a logout plus a toast. Deeper causes are
                            // not inspected.
                            val exception = event.throwable
                            if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                                logoutUser()
                            }
                            // isValidationError decides between a toast with the localized message
                            // and marking the entered code as wrong.
                            if (exception is LocalizedMessageException) {
                                if (!event.isValidationError) {
                                    showToast(exception.msg)
                                } else {
                                    onValidationFailure()
                                }
                            } else if (exception.cause is LocalizedMessageException) {
                                (exception.cause as LocalizedMessageException).run {
                                    if (!event.isValidationError) {
                                        showToast(msg)
                                    } else {
                                        onValidationFailure()
                                    }
                                }
                            }
                            if (exception is MaintenanceLogoutException) {
                                // The maintenance date from the exception is passed on with this
                                // activity as the context.
                                onMaintenanceMode(this@ForgotPasswordValidationActivity, (exception).date)
                            } else if (exception.cause is MaintenanceLogoutException) {
                                onMaintenanceMode(this@ForgotPasswordValidationActivity, (exception.cause as MaintenanceLogoutException).date)
                            }
                            if (exception is PhoneCodeValidationLimitExceededException) {
                                // The lockout time is shown inside the account-lock popup's
                                // message.
                                onAccountLocked((exception).lockoutTime)
                            } else if (exception.cause is PhoneCodeValidationLimitExceededException) {
                                onAccountLocked((exception.cause as PhoneCodeValidationLimitExceededException).lockoutTime)
                            }
                        }
                        else -> Timber.d(getString(R.string.event_not_handled))
                    }
                }
            }


            toolbar2faValidation.run {
                // The keyboard flag is turned off before the activity finishes as cancelled.
                imvBack.scopedClickAndDebounce().onEach { viewModel.showKeyboard = false;finishCancelled() }.launchIn(lifecycleScope)
            }
            btnNext.scopedClickAndDebounce().onEach { with(viewModel) {
                // The analytics event is sent only when the current otp has exactly six
                // characters, but onTriggerNext is called on every debounced click.
                if (getCurrentState().otp != null && getCurrentState().otp?.length == 6) trackEvent("Forgot Password OTP")
                onTriggerNext()
            } }.launchIn(lifecycleScope)
            view2facValidationResentCodeButton.scopedClickAndDebounce().onEach {
                // The timer is restarted together with the resend request, so timerTick goes above
                // 0 again and disables the button until the countdown reaches 0.
                viewModel.resendVerificationCode()
                viewModel.startTimer()
            }.launchIn(lifecycleScope)

            // Runs after the collectors and click handlers are set up: it asks for initial cell
            // focus and opens the keyboard.
            with(viewModel) {
                requestCellFocus()
                showKeyboard = true
            }
        }
    }

    /**
     * Clears the error state and hides the keyboard flag before finishing, and hands the caller
     * FORGOT_PASSWORD_VALIDATION_ACTIVITY_RESULT_CODE with no data intent.
     */
    private fun onValidationSuccess() {
        trackEvent("Forgot Password Updated")
        toggleError(false)
        viewModel.showKeyboard = false
        finishSuccessfullyWithResultCode(Constants.FORGOT_PASSWORD_VALIDATION_ACTIVITY_RESULT_CODE, null)
    }

    /**
     * Keeps the keyboard open so the user can retype, and shows the pin error.
     */
    private fun onValidationFailure() {
        viewModel.showKeyboard = true
        toggleError(true)
    }

    /**
     * With true, it marks the pin cells, shows the error label and opens the keyboard directly.
     * With false, it only unmarks the cells and sets the label to gone, so it takes no layout
     * space.
     */
    private fun toggleError(toggle: Boolean) {
        binding.run {
            pinView.showError(toggle)

            if (toggle) {
                view2facValidationResentCodeError.setVisible()
                showKeyboard()
            } else {
                view2facValidationResentCodeError.setGone()
            }
        }
    }

    /**
     * Called after a resend succeeds: it clears the old digits and asks the view model to move
     * focus back to a cell.
     */
    private fun tryAgain() {
        binding.pinView.clearAllCellValues()
        viewModel.requestCellFocus()
    }

    /**
     * The popup's primary button logs a dismiss event and opens LoginActivity through
     * startActivityClearTop. The contact button opens a ContactMeBottomSheet on top of the popup.
     */
    private fun onAccountLocked(lockoutTime: String) {
        val bottomSheet = AccountLockPopup.newInstance(
            getString(R.string.problems_with_your_account),
            getString(R.string.your_account_has_been_locked_format, lockoutTime)
        ).apply {
            setOnPrimaryButtonClick {
                this@ForgotPasswordValidationActivity.trackEvent("Forgot Password OTP Dismiss")
                this@ForgotPasswordValidationActivity.startActivityClearTop(LoginActivity.getIntent(this@ForgotPasswordValidationActivity))
            }
            setOnContactUsButtonClick {
                val bsd = ContactMeBottomSheet()
                bsd.show(supportFragmentManager, "ContactMeBottomSheet")
            }
        }
        bottomSheet.show(supportFragmentManager, "AccountLockPopup")
    }
}
