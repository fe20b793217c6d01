/*
 * Drives the account activation screen, where the user enters an email address and continues to
 * verification. The activity injects its view model in onCreate. It wires debounced clicks and
 * text changes on the binding into view model calls, then reacts to the view model's loading state
 * and one-off events by navigating, showing messages or showing errors. The view model's
 * experiment checks decide which request the Next button sends and whether the help link and
 * progress image are shown. Each return to the foreground asks the view model to check whether a
 * phone or email request was already sent.
 */
package com.jaltatix.lyft.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.startActivityClearTop
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.NewOnBoardingAccountLockedException
import com.jaltatix.core.model.NewOnBoardingInValidEmailException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.services.EmailInvalidException
import com.jaltatix.core.services.EmptyEmailException
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationEvent
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.Activity2faBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEventWithKey
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.twofactor.TwoFactorAuthenticationValidationActivity
import com.jaltatix.lyft.widgets.AccountLockPopup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OnBoardingTwoFactorAuthenticationActivity : LyftMvpActivity() {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, since this screen reads nothing from its
         * launch intent.
         */
        fun getIntent(context: Context) =
            Intent(context, OnBoardingTwoFactorAuthenticationActivity::class.java)
    }

    /**
     * Set by the injection call in onCreate. Any access before that throws, so setupView must only
     * run after injection.
     */
    lateinit var viewModel: OnBoardingTwoFactorAuthenticationViewModel
    /**
     * Unsynchronized lazy is enough because the binding is only touched from the activity's UI
     * callbacks. The first access, in onCreate, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        Activity2faBinding.inflate(layoutInflater)
    }

    private fun emailRequestSent() {
        showTitledMessage(getString(R.string.email_verification_link_sent_otp_text), "")
    }

    private fun onNextButton() {
        if (viewModel.isTreatmentExperiment())
            viewModel.sendOnboardingToken(binding.view2facField.text.toString().trim())
        else
            viewModel.validateEmailAddress(binding.view2facField.text.toString().trim())
    }

    /**
     * Hands the field's current text to the validation screen, so this must run before anything
     * clears the field.
     */
    private fun onVerificationSuccess() {
        startActivity(
            TwoFactorAuthenticationValidationActivity.getIntent(
                this,
                binding.view2facField.text.toString()
            )
        )
    }

    private fun phoneRequestSent(message: String) {
        showMessage(message)
    }


    private fun redirectToCheckEmailScreen() {
        startActivity(
            OnboardingConfirmEmailActivity.getIntent(
                this,
                binding.view2facField.text.toString()
            )
        )
        // The text is read for the intent above before it is cleared here, so a user coming back
        // finds the field empty and unfocused.
        binding.view2facField.setText("")
        binding.view2facField.clearFocus()
    }

    /**
     * Visibility is decided once, during setup, from the progress bar experiment check.
     */
    private fun setProgressBarVisibility() {
        binding.apply {
            imgProgressBar.apply {
                if (viewModel.isProgressBarTreatmentExperiment())
                    setVisible()
                else setGone()
            }
        }
    }

    private fun setupToolbar() {
        binding.apply {
            toolbar2fa.apply {
                tvScreenTitle.text = getString(R.string.account_activation_header_text)
                // Wraps the single back view in a list and attaches a debounced handler to each
                // view. A click clears the field, hides the keyboard and closes the screen.
                listOf(imvBack).onEach { view ->
                    view.scopedClickAndDebounce().onEach {
                        view2facField.setText("")
                        view2facField.clearFocus()
                        hideKeyboard()
                        finish()
                    }.launchIn(lifecycleScope)
                }
            }
        }
    }

    private fun setupView() {
        setupToolbar()
        setupViewBasedOnTreatment()
        setProgressBarVisibility()
        binding.apply {
            // Any debounced edit clears a shown error by passing an empty string to showErrorText.
            view2facField.scopedTextChangesAndDebounce().onEach {
                showErrorText("")
            }.launchIn(lifecycleScope)
            // The subtitle's clickable span has an empty click lambda. Taps are handled by the
            // debounced click listener on the whole subtitle below.
            view2facSubtitle.text = SpannableStringBuilder().append(
                DataHelper().getClickableSpan(
                    getString(R.string.Your_Mobile_number),
                    getString(R.string.email),
                    ContextCompat.getColor(this@OnBoardingTwoFactorAuthenticationActivity, R.color.orange),
                    true, false
                )
                {}
            )
            view2facBtnNext.scopedClickAndDebounce()
                .onEach {
                    hideKeyboard()
                    // Logs the chosen verification path before the request goes out: "Email Link"
                    // when the treatment experiment is on, "Email OTP" otherwise.
                    trackEventWithKey(
                        "Account Activation Email",
                        MixPanelKeys.VERIFICATION_PATH.key,
                        if (viewModel.isTreatmentExperiment()) "Email Link" else "Email OTP"
                    )
                    onNextButton()
                }.launchIn(lifecycleScope)
            view2facSubtitle.scopedClickAndDebounce().onEach {
                // Asks the view model for a help topic by a fixed identifier. The result comes
                // back later as a LoadHelpTopic event, which opens the help topic screen.
                viewModel.getHelpTopic("HMOFPOxD7jbcOkPLxrX5v")
            }.launchIn(lifecycleScope)
            needHelp.scopedClickAndDebounce().onEach {
                HelpScreenBottomSheetDialog.newInstance(HelpScreenName.ONBOARDING_NEED_HELP)
                    .show(supportFragmentManager, "HelpScreenBottomSheetDialog")
            }.launchIn(lifecycleScope)
        }
        // Starts or stops the loading animation each time the state's isLoading property changes.
        viewModel.collectStateProperty(OnBoardingTwoFactorAuthenticationViewModelState::isLoading) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        // In the Error branch, every check runs on its own, so one error can trigger several
        // reactions. Each check looks only at the error itself and its direct cause, so an
        // exception wrapped two levels deep matches none of them. For example, a wrapper whose
        // cause is EmailInvalidException fails the direct test but passes the cause test, and the
        // invalid email message is shown. Event types not listed are only logged.
        viewModel.collectEvents { event ->
            when (event) {
                is OnBoardingTwoFactorAuthenticationEvent.OnEmailRequestSent -> emailRequestSent()
                is OnBoardingTwoFactorAuthenticationEvent.OnVerificationSuccess -> onVerificationSuccess()
                is OnBoardingTwoFactorAuthenticationEvent.OnPhoneRequestSent -> phoneRequestSent(
                    event.message
                )
                is OnBoardingTwoFactorAuthenticationEvent.LoadHelpTopic -> startHelpTopicActivity(
                    event.helpTopic
                )
                is OnBoardingTwoFactorAuthenticationEvent.RedirectToCheckEmailScreen -> redirectToCheckEmailScreen()
                is OnBoardingTwoFactorAuthenticationEvent.Error -> {
                    (event.exception).let { error ->
                        if (error is NewOnBoardingInValidEmailException || error.cause is NewOnBoardingInValidEmailException) {
                            viewModel.updateShowErrorStatus(true)
                        }
                        if (error is PhoneCodeValidationLimitExceededException) {
                            // Logs out with the lockout time carried by the exception. The cause
                            // branch below does the same when the exception arrives wrapped.
                            viewModel.logout((error).lockoutTime)
                        } else if (error.cause is PhoneCodeValidationLimitExceededException) {
                            viewModel.logout((error.cause as PhoneCodeValidationLimitExceededException).lockoutTime)
                        }
                        if (error is MaintenanceLogoutException) {
                            // Passes the date carried by the maintenance exception to the shared
                            // maintenance handling.
                            onMaintenanceMode(this@OnBoardingTwoFactorAuthenticationActivity, error.date)
                        } else if (error.cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this@OnBoardingTwoFactorAuthenticationActivity, (error.cause as MaintenanceLogoutException).date)
                        }
                        if (error is NewOnBoardingAccountLockedException) {
                            showAccountLockedDialog(error.lockoutTime)
                        } else if (error.cause is NewOnBoardingAccountLockedException) {
                            showAccountLockedDialog((error.cause as NewOnBoardingAccountLockedException).lockoutTime)
                        }
                        if (error is EmailInvalidException || error.cause is EmailInvalidException) {
                            showErrorText(getString(R.string.message_invalid_email))
                        }
                        if (error is EmptyEmailException || error.cause is EmptyEmailException) {
                            showErrorText(getString(R.string.validation_message_member_email))
                        }
                    }
                }
                else -> Timber.d("Unknown type, $event")
            }
        }
    }

    private fun setupViewBasedOnTreatment() {
        binding.apply {
            if (viewModel.isTreatmentExperiment()) {
                needHelp.setVisible()
            } else {
                needHelp.setGone()
            }
        }
    }

    /**
     * The lockout time is formatted into the body string. The primary button goes to login through
     * startActivityClearTop, and the contact button opens a bottom sheet on top of the popup.
     */
    private fun showAccountLockedDialog(lockoutTime: String) {
        AccountLockPopup.newInstance(
            getString(R.string.new_account_locked_header),
            getString(R.string.account_locked_body, lockoutTime)
        ).apply {
            setOnPrimaryButtonClick {
                startActivityClearTop(LoginActivity.getIntent(this@OnBoardingTwoFactorAuthenticationActivity))
            }
            setOnContactUsButtonClick {
                ContactMeBottomSheet()
                    .show(supportFragmentManager, "ContactMeBottomSheet")
            }
        }.show(supportFragmentManager, "AccountLockPopup")
    }

    private fun showErrorText(errorText: String) {
        // An empty string is the clear signal: it hides the error label and turns off the field's
        // error state. Any other text shows both.
        val showError = errorText.isNotEmpty()
        binding.apply {
            view2facField.showError(showError)
            emailError.apply {
                isVisible = showError
                text = errorText
            }
        }
    }

    /**
     * Passes the same header string that this screen's toolbar shows, along with a false flag and
     * the loaded topic.
     */
    private fun startHelpTopicActivity(topic: HelpTopic) {
        startActivity(
            HelpTopicActivity.getIntent(
                this,
                topic,
                false,
                getString(R.string.account_activation_header_text)
            )
        )
    }

    /**
     * Order matters here. The content view is set first, then the view model is injected, then
     * setupView runs, which reads both the binding and the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance()
            .applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the validation, email confirmation and help
        // screens this activity starts.
        viewModel.checkIfPhoneOrEmailRequestSent()
    }
}
