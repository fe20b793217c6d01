/*
 * Runs the onboarding identity step: the user types a numeric pin into a Pinview, the view model
 * validates it, and the screen reacts to the outcome. onCreate inflates the binding, injects the
 * view model and then calls setupView, which wires clicks and pin changes to view-model calls.
 * Results come back two ways: state properties (shouldAnimate, experimentStatus) drive the loading
 * animation and the screen copy, and one-off events drive navigation, dialogs and the inline
 * error. Leaving through back or close always goes through a confirmation dialog, and too many
 * wrong entries end in a lockout dialog.
 */
package com.jaltatix.lyft.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.showKeyboard
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.SSNCodeValidationLimitExceededException
import com.jaltatix.core.services.Experiments
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationEvent
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityOnboardingSsnVerificationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.requestCellFocus
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithKey
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.widgets.OkDialog
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class OnboardingSsnVerificationActivity : LyftMvpActivity() {
    /**
     * Set by the inject call in onCreate, so anything that touches it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingSsnVerificationViewModel
    /**
     * Inflated without synchronization on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingSsnVerificationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must come before setupView, because setupView reads viewModel immediately.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setupView()

        showKeyboard()

        // Replaces the default back behaviour, so a back press opens the same exit confirmation as
        // the close icon.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    /**
     * The progress image is shown only when the view model reports the progress-bar experiment;
     * otherwise it takes no layout space.
     */
    private fun setupProgressBarVisibility() {
        with(binding) {
            val shouldShowProgress = viewModel.isProgressBarTreatmentExperiment()
            if (shouldShowProgress) {
                imgProgressBar.setVisible()
            } else {
                imgProgressBar.setGone()
            }
        }
    }

    private fun setupView() {
        setupProgressBarVisibility()

        // Only starts the experiment lookup; the result arrives later through the experimentStatus
        // state collected below.
        viewModel.fetchSSNExperiment(
            Experiments.LYFT_SSN_ONBOARDING.screenName,
            Experiments.LYFT_SSN_ONBOARDING.experimentName,
            Experiments.LYFT_SSN_ONBOARDING.treatmentName
        )

        trackEvent()
        with(binding) {
            // The extra is written by getIntent and defaults to false when the caller omitted it.
            if (intent.getBooleanExtra(EMAIL_VERIFIED, false)) {
                showToast(getString(R.string.text_your_email_address_has_been_verified))
            }

            pinView.inputType = Pinview.InputType.NUMBER
            toolbarOnboardingSsnVerification.run {
                tvScreenTitle.text = getString(R.string.identity_confirmation)
                imvClose.run {
                    setVisible()
                    // Clicks are debounced and tied to lifecycleScope, so collection stops with
                    // the activity.
                    scopedClickAndDebounce().onEach { onBack() }.launchIn(lifecycleScope)
                }
                imvBack.setGone()
            }

            // The lambda reads the pin's current value. Each emitted value clears the inline error
            // and is stored in the view model, and the keyboard is hidden once four characters are
            // entered.
            viewModel.observeSSNValueChange {
                pinView.value
            }.onEach {
                toggleSSNPinError(false)
                viewModel.setSSNCode(it)
                if (it.length == 4) {
                    hideKeyboard()
                }
            }.launchIn(lifecycleScope)

            // Next only asks for validation; success or failure comes back as an event in
            // collectEvents.
            view2facValidationBtnNext.scopedClickAndDebounce()
                .onEach {
                    viewModel.validateSSN()
                }.launchIn(lifecycleScope)

            needHelp.scopedClickAndDebounce().onEach {
                val helpScreenBottomSheet = HelpScreenBottomSheetDialog.newInstance(HelpScreenName.ONBOARDING_NEED_HELP)
                helpScreenBottomSheet.show(supportFragmentManager, "HelpScreenBottomSheetDialog")
            }
                .launchIn(lifecycleScope)
        }

        collectStateProperty(
            viewModel,
            OnboardingSsnVerificationViewModelState::shouldAnimate,
        ) {
            if (it) startAnimating() else stopAnimating()
        }

        collectStateProperty(
            viewModel,
            OnboardingSsnVerificationViewModelState::experimentStatus,
        ) {
            setupViewBasedOnTreatment(it)
        }

        // The error checks below are not exclusive and each looks at the exception and one cause
        // level. For example, a LoginRequiredException wrapping a LocalizedMessageException both
        // logs out and runs gotoVerificationFail.
        collectEvents(viewModel) {
            when (it) {
                is OnboardingSsnVerificationEvent.OnboardingSsnVerificationError -> {
                    val throwable = it.exception

                    if (throwable is LoginRequiredException ||
                        throwable.cause is LoginRequiredException
                    ) {
                        viewModel.logout()
                    }

                    if (throwable is LocalizedMessageException ||
                        throwable.cause is LocalizedMessageException
                    ) {
                        gotoVerificationFail()
                    }

                    if (throwable is SSNCodeValidationLimitExceededException || throwable.cause is SSNCodeValidationLimitExceededException) {
                        showAccountLockedPopupForWrongSSN()
                    }

                    // The maintenance date is taken from the exception itself, or from its cause
                    // when only the cause is a MaintenanceLogoutException.
                    if (throwable is MaintenanceLogoutException) {
                        onMaintenanceMode(this, throwable.date)
                    } else {
                        if (throwable.cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this, (throwable.cause as MaintenanceLogoutException).date)
                        }
                    }
                }

                is OnboardingSsnVerificationEvent.Logout -> goToLogin()
                is OnboardingSsnVerificationEvent.VerificationSuccessful -> onSuccessVerification()
                is OnboardingSsnVerificationEvent.EmailRequestSent -> emailRequestSent()
                is OnboardingSsnVerificationEvent.PhoneRequestSent -> phoneRequestSent(it.message)
                is OnboardingSsnVerificationEvent.ForceFocus -> {
                    // A focus request past the last cell goes to the last cell
                    val index =
                        if (it.cellIndex == binding.pinView.childCount) {
                            // With four pin cells, childCount is 4, so a cellIndex of 4 becomes 3.
                            it.cellIndex - 1
                        } else {
                            it.cellIndex
                        }
                    binding.pinView.requestCellFocus(index)
                }

                else -> Timber.d(getString(R.string.unknown_event_captured))
            }
        }
        // Runs after all flows are wired, so the first cell has focus and the keyboard is up when
        // the screen appears.
        requestFocus()
    }

    /**
     * A true treatment shows the note and the help link and uses the longer title; false hides
     * both and uses the short title.
     */
    private fun setupViewBasedOnTreatment(treatment: Boolean) {
        with(binding) {
            if (treatment) {
                ssnNote.setVisible()
                needHelp.setVisible()
                view2facValidationTitle.text = getString(R.string.enter_your_sin_and_box_below_to_confirm_your_identity)
            } else {
                needHelp.setGone()
                ssnNote.setGone()
                view2facValidationTitle.text = getString(R.string.enter_your_sin)
            }
        }
    }

    /**
     * Records the activation event, then opens the password step without finishing this activity.
     */
    private fun onSuccessVerification() {
        trackEvent(this, "Account Activation SIN")
        startActivity(OnboardingPasswordActivity.getIntent(this))
    }

    private fun emailRequestSent() {
        showTitledMessage(getString(R.string.email_message_dialog_title_accout_verification), "")
    }

    private fun phoneRequestSent(contenfulPhoneNumberMessage: String) {
        showMessage(contenfulPhoneNumberMessage)
    }

    /**
     * The cast throws if the pin view has no first child or it is not an EditText; the error is
     * only logged and the keyboard is still shown.
     */
    private fun requestFocus() {
        try {
            (binding.pinView.getChildAt(0) as EditText).requestFocus()
        } catch (e: Exception) {
            Timber.e(e)
        }

        showKeyboard()
    }

    private fun gotoVerificationFail() {
        // ssnFailureTries is read from the current state. At zero the lockout dialog replaces the
        // inline error; any other count shows the error with that count.
        if (viewModel.state.value.ssnFailureTries == 0) {
            toggleSSNPinError(false)
            showAccountLockedPopupForWrongSSN()
        } else {
            toggleSSNPinError(true)
        }
    }

    /**
     * The inline error is hidden first so it does not remain behind the lockout dialog.
     */
    private fun showAccountLockedPopupForWrongSSN() {
        binding.otpError.setGone()
        val okDialog = OkDialog.newInstance(
            getString(R.string.account_locked),
            getString(R.string.your_account_has_been_locked_due_to_too_many_wrong_sin_inputs),
            getString(R.string.contact_support),
            secondaryLabel = getString(R.string.dismiss),
            imageVisible = true,
            imageDrawable = R.drawable.ic_account_locked
        )
        okDialog.setOnYes {
            trackEvent(this, "SIN OTP Contact Support")
            ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet")
        }
        // Dismissing the lockout closes this screen and returns to the welcome screen.
        okDialog.setOnCancel {
            trackEvent(this, "SIN OTP Lockout Dismiss")
            finish()
            // The welcome screen is launched from the dialog after finish(), using this activity
            // as the Intent's context.
            okDialog.startActivity(WelcomeScreenActivity.getIntent(this))
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Here the Yes action only dismisses the dialog and keeps the user on the step; the cancel
     * action logs the exit and returns to the welcome screen.
     */
    private fun onBack() {
        val okDialog = OkDialog.newInstance(
            getString(R.string.you_havent_finished_this_step),
            getString(R.string.you_will_have_to_contact_your_employer_for_another_invitation),
            getString(R.string.close_dialog),
            secondaryLabel = getString(R.string.cancel)
        )
        okDialog.setOnCancel {
            trackEvent(this, "Account Activation SIN Exit")
            finish()
            okDialog.startActivity(WelcomeScreenActivity.getIntent(this))
        }
        okDialog.setOnYes {
            okDialog.dismiss()
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    /**
     * The message is rebuilt from the current remaining-tries count even when it is being hidden,
     * and the pin cells' error styling follows the same flag.
     */
    private fun toggleSSNPinError(show: Boolean) {
        with(binding) {
            otpError.run {
                visibility = if (show) View.VISIBLE else View.GONE
                text = getString(
                    R.string.incorrect_sin_you_have_tries_remaining,
                    viewModel.state.value.ssnFailureTries.toString()
                )
            }
            pinView.showError(show)
        }
    }

    /**
     * The verification path property is "Email Link" when isTreatmentExperiment is true, otherwise
     * "Email OTP".
     */
    private fun trackEvent() {
        trackEventWithKey(
            this,
            "SSN Confirmation Screen",
            MixPanelKeys.VERIFICATION_PATH.key,
            if (viewModel.isTreatmentExperiment()) "Email Link" else "Email OTP"
        )
    }

    companion object {
        const val EMAIL_VERIFIED = "emailVerified"

        /**
         * isEmailVerified defaults to false; setupView reads it back to decide whether to show the
         * email-verified toast.
         */
        fun getIntent(context: Context, isEmailVerified: Boolean = false): Intent = Intent(
            context,
            OnboardingSsnVerificationActivity::class.java
        ).apply {
            putExtra(EMAIL_VERIFIED, isEmailVerified)
        }
    }
}
