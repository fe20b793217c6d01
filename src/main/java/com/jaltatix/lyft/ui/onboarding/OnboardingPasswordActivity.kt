/*
 * Runs the password step of account activation: edits to either password field, or a tap on Next,
 * send both field values to the view model through validatePassword. The view model answers
 * through collected events whose per-rule results are applied one by one by setCheckmarkState,
 * which updates the rule icons and error states. The system back action and the toolbar close icon
 * both open a leave dialog, and its setOnCancel path logs out. Logging out produces a Logout event
 * that routes to LoginActivity, while a registration event moves on to SecurityQuestionsActivity.
 * The view model must be injected in onCreate before setupView runs, because setupView reads it
 * immediately.
 */
package com.jaltatix.lyft.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordEvent
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityOnboardingPasswordBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity
import com.jaltatix.lyft.widgets.OkDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Holds no validation logic of its own; it forwards field text to the view model and renders the
 * results it receives back.
 */
class OnboardingPasswordActivity : LyftMvpActivity() {

    /**
     * NONE skips locking, so the binding assumes access from one thread; it is first inflated by
     * setContentView in onCreate.
     */
    private val binding: ActivityOnboardingPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must come before setupView, which calls viewModel.isProgressBarTreatmentExperiment and
        // starts collecting view model state and events.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()

        // Replaces the default back behaviour of finishing the activity with the leave
        // confirmation dialog; the callback is removed when this activity's lifecycle is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    /**
     * Finishing removes this screen from the back stack, so back from the login screen does not
     * return here.
     */
    private fun goToWelcomeScreen() {
        startActivity(LoginActivity.getIntent(this))
        finish()
    }

    private fun onBack() {
        val okDialog = OkDialog.newInstance(
            getString(R.string.lost_your_progress),
            getString(R.string.your_account_creation_process_will_not_be_saved),
            getString(R.string.i_want_to_leave),
            true,
            getString(R.string.continue_setting_up_account)
        )

        // Does not navigate by itself; the screen changes only when the view model emits Logout,
        // which setupView routes to goToWelcomeScreen.
        okDialog.setOnCancel {
            trackEvent("Account Activation Password Exit")
            viewModel.logOut()
        }
        okDialog.setOnYes {
            okDialog.dismiss()
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    private fun onSuccess() {
        trackEvent("Account Activation Password")
        // Feature flags are requested before this screen closes; nothing here waits for their
        // result.
        viewModel.getFeatureFlags()
        finish()
        startActivity(SecurityQuestionsActivity.getIntent(this, true))
    }

    /**
     * Results arrive as a list and are applied in order, so a later failure can turn back on an
     * error that an earlier success cleared. Example: for [MIN_LENGTH true,
     * MIN_SPECIAL_CHARS_AND_NUMBERS false], the first call clears both field errors, and the
     * second sets llPassword to an error again.
     */
    private fun setCheckmarkState(rule: PasswordValidatorRuleType, success: Boolean) {
        val imageToSet = if (success) {
            ContextCompat.getDrawable(this, R.drawable.ic_checkmark)
        } else {
            ContextCompat.getDrawable(this, R.drawable.ic_radio_deselected_gray)
        }

        // Text fields done, remove any errors that might still show
        if (success) {
            binding.llConfirmPassword.showError(false)
            binding.llPassword.showError(false)
        }
        when (rule) {
            PasswordValidatorRuleType.MIN_LENGTH ->
                binding.apply {
                    icon1.setImageDrawable(imageToSet)
                    llPassword.showError(!success)
                }

            PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS ->
                binding.apply {
                    icon2.setImageDrawable(imageToSet)
                    llPassword.showError(!success)
                }

            PasswordValidatorRuleType.MIN_LOWER_AND_UPPER_CASE_CHAR ->
                binding.apply {
                    icon3.setImageDrawable(imageToSet)
                    llPassword.showError(!success)
                }

            // On success only the message is hidden; the confirmation field error itself was
            // already cleared by the success branch above.
            PasswordValidatorRuleType.NOT_EQUAL -> {
                if (success) {
                    binding.confirmPasswordError.setGone()
                } else {
                    binding.llPassword.showError(false)
                    binding.llConfirmPassword.showError(true)
                    // An empty confirmation field gets the prompt to enter the password instead of
                    // the mismatch message.
                    if (binding.viewCreatePasswordConfirmationField.text.toString().isEmpty()) {
                        binding.confirmPasswordError.text = getString(R.string.please_enter_your_password)
                    } else {
                        binding.confirmPasswordError.text = getString(R.string.must_match_password)
                    }
                    binding.confirmPasswordError.setVisible()
                }
            }

            // The only password rule that writes text into passwordError; the length and character
            // rules only change the icons and the field error state.
            PasswordValidatorRuleType.CONTAINS_WHITESPACE -> {
                if (success) {
                    binding.llPassword.showError(false)
                    binding.passwordError.setGone()
                } else {
                    binding.llPassword.showError(true)
                    binding.passwordError.setVisible()
                    binding.passwordError.text = getString(R.string.password_policy_whitespace_not_allowed_error_message)
                }

            }

            else -> {
                // Rule types without a row on this screen are logged and otherwise ignored, so a
                // new rule type cannot crash the screen.
                Timber.e("Unsupported Rule Type -> ${rule.name}")
            }
        }
    }

    private fun setupProgressBarVisibility() {
        // Shows the progress image only for the experiment treatment.
        if (viewModel.isProgressBarTreatmentExperiment()) {
            binding.imgProgressBar.setVisible()
        } else {
            binding.imgProgressBar.setGone()
        }
    }

    private fun setupView() {
        setupProgressBarVisibility()

        binding.toolbarOnboardingPassword.let { toolbar ->
            toolbar.tvScreenTitle.text = getString(R.string.onboarding_create_password_toolbar_title)
            toolbar.imvBack.setGone()
            toolbar.imvClose.setVisible()
            // The close icon runs the same leave confirmation as the system back action.
            toolbar.imvClose.scopedClickAndDebounce().onEach {
                onBack()
            }.launchIn(lifecycleScope)
        }

        // Only this call passes true as the third argument; the text-change calls leave it at its
        // default.
        binding.viewCreatePasswordBtnNext.scopedClickAndDebounce().onEach {
            hideKeyboard()
            viewModel.validatePassword(
                binding.viewCreatePasswordField.text.toString(),
                binding.viewCreatePasswordConfirmationField.text.toString(),
                true
            )
        }.launchIn(lifecycleScope)

        // Each change in either field revalidates both values, so the mismatch state updates even
        // when only the first password changes.
        binding.viewCreatePasswordField.scopedTextChangesAndDebounce(1L).onEach {
            viewModel.validatePassword(
                binding.viewCreatePasswordField.text.toString(),
                binding.viewCreatePasswordConfirmationField.text.toString()
            )
        }.launchIn(lifecycleScope)

        binding.viewCreatePasswordConfirmationField.scopedTextChangesAndDebounce(1L).onEach {
            viewModel.validatePassword(
                binding.viewCreatePasswordField.text.toString(),
                binding.viewCreatePasswordConfirmationField.text.toString()
            )
        }.launchIn(lifecycleScope)

        binding.passwordToggle.scopedClickAndDebounce().onEach {
            // Visibility is read from the field's current inputType rather than from a separate
            // flag. The icon set afterwards shows the next action: ic_hide_password while the text
            // is visible.
            if (!(binding.viewCreatePasswordField.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.viewCreatePasswordField.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD     // forcing the VISIBLE_PASSWORD variation
                binding.viewCreatePasswordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // keeping the cursor at the end of the text while changing inputType
                binding.viewCreatePasswordField.setSelection(binding.viewCreatePasswordField.text?.length ?: 0)
                binding.passwordToggle.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_hide_password))
            } else {
                binding.viewCreatePasswordField.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.viewCreatePasswordField.transformationMethod = PasswordTransformationMethod.getInstance()
                // keeping the cursor at the end of the text while changing inputType
                binding.viewCreatePasswordField.setSelection(binding.viewCreatePasswordField.text?.length ?: 0)
                binding.passwordToggle.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_show_password))
            }
        }.launchIn(lifecycleScope)

        // Works on its own, so the two fields can be shown or hidden independently.
        binding.confirmPasswordToggle.scopedClickAndDebounce().onEach {
            if (!(binding.viewCreatePasswordConfirmationField.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.viewCreatePasswordConfirmationField.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD// forcing the VISIBLE_PASSWORD variation
                binding.viewCreatePasswordConfirmationField.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // keeping the cursor at the end of the text while changing inputType
                binding.viewCreatePasswordConfirmationField.setSelection(
                    binding.viewCreatePasswordConfirmationField.text?.length ?: 0
                )
                binding.confirmPasswordToggle.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_hide_password))
            } else {
                binding.viewCreatePasswordConfirmationField.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.viewCreatePasswordConfirmationField.transformationMethod = PasswordTransformationMethod.getInstance()
                // keeping the cursor at the end of the text while changing inputType
                binding.viewCreatePasswordConfirmationField.setSelection(
                    binding.viewCreatePasswordConfirmationField.text?.length ?: 0
                )
                binding.confirmPasswordToggle.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_show_password))
            }
        }.launchIn(lifecycleScope)

        // Each change of shouldAnimate starts or stops the activity's animation.
        viewModel.collectStateProperty(
            OnboardingPasswordViewModelState::shouldAnimate
        ) { value ->
            if (value) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectEvents { value ->
            // General error should always be checked first!
            when (value) {
                is OnboardingPasswordEvent.OnboardingPasswordError -> {
                    val exception = value.exception

                    // These checks are separate ifs, so a single exception can log out, show a
                    // message and enter maintenance mode together. Only the exception and its
                    // direct cause are inspected.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logOut()
                    }

                    // A LocalizedMessageException nested two causes deep is not shown.
                    if (exception is LocalizedMessageException) {
                        showError(message = exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError(message = (exception.cause as LocalizedMessageException).msg)
                    }
                    if (exception is MaintenanceLogoutException) {
                        // Passes the maintenance date carried by the exception to the maintenance
                        // handler.
                        onMaintenanceMode(this@OnboardingPasswordActivity, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        val maintenanceException = exception.cause as MaintenanceLogoutException
                        onMaintenanceMode(this@OnboardingPasswordActivity, maintenanceException.date)
                    }
                }

                is OnboardingPasswordEvent.Logout -> goToWelcomeScreen()

                is OnboardingPasswordEvent.FieldsValidationCorrect ->
                    value.validationResults.forEach {
                        setCheckmarkState(it.type, it.success)
                    }

                is OnboardingPasswordEvent.FieldNotMeetingCondition ->
                    value.validationResults.forEach {
                        setCheckmarkState(it.type, it.success)
                    }

                is OnboardingPasswordEvent.FieldNotMatching ->
                    value.validationResults.forEach {
                        setCheckmarkState(it.type, it.success)
                    }

                is OnboardingPasswordEvent.OnboardingPasswordRegistered -> onSuccess()
                else -> Timber.d(getString(R.string.unhandled_event))
            }
        }
    }

    /**
     * Builds a plain intent with no extras.
     */
    companion object {
        fun getIntent(context: Context) = Intent(context, OnboardingPasswordActivity::class.java)
    }
}
