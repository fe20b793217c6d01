/*
 * Runs the screen where a user types and confirms a new password, then saves it. Text from both
 * fields is pushed into the view model. The collectors for the newPassword and confirmedPassword
 * state properties call validatePassword with both values, and the validation-result events set
 * the rule icons and field colours. Tapping save calls registerPassword, and the
 * OnPasswordRegistered event opens a dialog that leads to the login screen. The close button,
 * back, and dialog cancel all call logoutUser, while the Logout event calls goToLogin.
 */
package com.jaltatix.lyft.ui.forgot

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.fadeInVisible
import com.jaltatix.core.ext.fadeOutGone
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputEvent
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityForgotPasswordInputBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.OkDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class ForgotPasswordInputActivity : LyftMvpActivity() {

    /**
     * Filled by the view-model component in onCreate, so any use before the inject call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ForgotPasswordInputViewModel

    /**
     * Inflated on first access without locking, so it must only be read from the main thread;
     * setContentView is the first reader.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForgotPasswordInputBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the layout is set before anything reads views, and injection comes before
     * setupView because setupView subscribes to viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder().build()
            .inject(this)

        setupView()
        // Starts the four rule hints with the empty checkmark until the first validation result
        // arrives.
        resetCheckmarks()
    }

    /**
     * Yes opens the login screen without finishing this activity, while cancelling the dialog logs
     * the user out.
     */
    private fun onSuccess() {
        OkDialog.newInstance(
            getString(R.string.success),
            getString(R.string.forgot_password_success)
        ).apply {
            setOnYes {
                startActivity(LoginActivity.getIntent(this@ForgotPasswordInputActivity))
            }

            setOnCancel {
                viewModel.logoutUser()
            }
        }.show(supportFragmentManager, "OkDialog")
    }

    /**
     * Leaves the mismatch hint alone; only setCheckmarkState fades it in or out.
     */
    private fun resetCheckmarks() {
        val checkmarkIcon =
            ContextCompat.getDrawable(this@ForgotPasswordInputActivity, R.drawable.checkmark_empty)
        binding.viewForgotPwdInputHintDigits.setCompoundDrawablesWithIntrinsicBounds(
            checkmarkIcon,
            null,
            null,
            null
        )
        binding.viewForgotPwdInputHintLength.setCompoundDrawablesWithIntrinsicBounds(
            checkmarkIcon,
            null,
            null,
            null
        )
        binding.viewForgotPwdInputHintLower.setCompoundDrawablesWithIntrinsicBounds(
            checkmarkIcon,
            null,
            null,
            null
        )
        binding.viewForgotPwdInputHintUpper.setCompoundDrawablesWithIntrinsicBounds(
            checkmarkIcon,
            null,
            null,
            null
        )
    }

    /**
     * A success first turns both fields black, then a failed rule turns the new-password field
     * red. For a list of results, the last entry sets the colour: a MIN_LENGTH failure followed by
     * a MIN_LOWERCASE success ends black.
     */
    private fun setCheckmarkState(rule: PasswordValidatorRuleType, success: Boolean) {
        val checkmarkIcon = if (success) {
            ContextCompat.getDrawable(this@ForgotPasswordInputActivity, R.drawable.checkmark)
        } else {
            ContextCompat.getDrawable(this@ForgotPasswordInputActivity, R.drawable.icon_close)
        }

        if (success) {
            binding.viewForgotPwdInputField.setTextColor(Color.BLACK)
            binding.viewForgotPwdInputConfirmationField.setTextColor(Color.BLACK)
        }

        when (rule) {
            PasswordValidatorRuleType.MIN_LENGTH -> {
                binding.viewForgotPwdInputHintLength.setCompoundDrawablesWithIntrinsicBounds(
                    checkmarkIcon,
                    null,
                    null,
                    null
                )
                if (!success) binding.viewForgotPwdInputField.setTextColor(Color.RED)
            }
            PasswordValidatorRuleType.MIN_LOWERCASE -> {
                binding.viewForgotPwdInputHintLower.setCompoundDrawablesWithIntrinsicBounds(
                    checkmarkIcon,
                    null,
                    null,
                    null
                )
                if (!success) binding.viewForgotPwdInputField.setTextColor(Color.RED)
            }
            PasswordValidatorRuleType.MIN_UPPERCASE -> {
                binding.viewForgotPwdInputHintUpper.setCompoundDrawablesWithIntrinsicBounds(
                    checkmarkIcon,
                    null,
                    null,
                    null
                )
                if (!success) binding.viewForgotPwdInputField.setTextColor(Color.RED)
            }
            PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS -> {
                binding.viewForgotPwdInputHintDigits.setCompoundDrawablesWithIntrinsicBounds(
                    checkmarkIcon,
                    null,
                    null,
                    null
                )
                if (!success) binding.viewForgotPwdInputField.setTextColor(Color.RED)
            }
            // Shows no icon. On failure it reveals the mismatch hint and turns both fields red. On
            // success it fades the hint out.
            PasswordValidatorRuleType.NOT_EQUAL -> {
                if (success) {
                    binding.viewForgotPwdInputHintNoMatch.fadeOutGone()
                } else {
                    binding.viewForgotPwdInputHintNoMatch.fadeInVisible()
                    binding.viewForgotPwdInputField.setTextColor(Color.RED)
                    binding.viewForgotPwdInputConfirmationField.setTextColor(Color.RED)
                }
            }
            else -> {
                // Rule types without a hint view are only logged, so the UI does not change.
                Timber.e("Unsupported Rule Type -> ${rule.name}")
            }
        }
    }

    /**
     * Driven only by the isButtonEnabled state, not by the local validation results.
     */
    private fun setSubmitButtonState(enabled: Boolean) {
        binding.viewForgotPwdInputBtnSave.isEnabled = enabled
    }

    private fun setupToolbar() {
        binding.toolbarForgotPasswordInput.tvToolbarScreenTitle.apply {
            setVisible()
            text = getString(R.string.forgot_password)
        }

        // Closing from the toolbar logs out rather than just finishing. The flow runs in
        // lifecycleScope, so it stops when the activity is destroyed.
        binding.toolbarForgotPasswordInput.imvToolbarClose
            .scopedClickAndDebounce()
            .onEach {
                viewModel.logoutUser()
            }
            .launchIn(lifecycleScope)
    }

    private fun setupView() {
        setupToolbar()

        // The keyboard is hidden before saving so it does not cover the loading animation or the
        // result dialog.
        binding.viewForgotPwdInputBtnSave
            .scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                viewModel.registerPassword()
            }
            .launchIn(lifecycleScope)

        // Each emitted text replaces newPassword in the view model, which then triggers the
        // newPassword collector below.
        binding.viewForgotPwdInputField
            .scopedTextChangesAndDebounce(1)
            .onEach {
                viewModel.updateNewPassword(it)
            }
            .launchIn(lifecycleScope)

        binding.viewForgotPwdInputConfirmationField
            .scopedTextChangesAndDebounce(1)
            .onEach {
                viewModel.updateConfirmPassword(it)
            }
            .launchIn(lifecycleScope)

        // Collectors are registered once per onCreate and live as long as the activity lifecycle.
        viewModel.apply {
            collectStateProperty(ForgotPasswordInputViewState::isLoading) { isLoading ->
                if (isLoading) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            collectStateProperty(ForgotPasswordInputViewState::isButtonEnabled) { isEnabled ->
                setSubmitButtonState(isEnabled)
            }

            // Validates against the confirmation typed so far, using "" while it is still null.
            // For example, new "Abc1" with no confirmation calls validatePassword("Abc1", ""). A
            // null newPassword skips validation.
            collectStateProperty(ForgotPasswordInputViewState::newPassword) { newPassword ->
                if (newPassword != null) {
                    viewModel.validatePassword(
                        newPassword,
                        getCurrentState().confirmedPassword ?: ""
                    )
                }
            }

            // Mirrors the collector above with the roles swapped, so editing either field
            // revalidates the pair.
            collectStateProperty(ForgotPasswordInputViewState::confirmedPassword) { confirmPassword ->
                if (confirmPassword != null) {
                    viewModel.validatePassword(
                        getCurrentState().newPassword ?: "",
                        confirmPassword
                    )
                }
            }

            collectEvents { e ->
                when (e) {
                    is ForgotPasswordInputEvent.Error -> {
                        // Only the throwable and its direct cause are checked. The three checks
                        // are independent, so one error can show a message, log out, and open
                        // maintenance mode together.
                        e.throwable
                            .apply {
                                if (this is LocalizedMessageException) {
                                    showError(this.msg)
                                } else if (this.cause is LocalizedMessageException) {
                                    showError((this.cause as LocalizedMessageException).msg)
                                }

                                // A login-required error forces logout, which should end in the
                                // Logout event and goToLogin.
                                if (this is LoginRequiredException || this.cause is LoginRequiredException) {
                                    logoutUser()
                                }

                                if (this is MaintenanceLogoutException) {
                                    onMaintenanceMode(this@ForgotPasswordInputActivity, this.date)
                                } else if (this.cause is MaintenanceLogoutException) {
                                    onMaintenanceMode(
                                        this@ForgotPasswordInputActivity,
                                        (this.cause as MaintenanceLogoutException).date
                                    )
                                }
                            }
                    }

                    is ForgotPasswordInputEvent.OnPasswordValidationResult -> {
                        // Applies each rule result in list order. Because of this, the field
                        // colour depends on the order of the results.
                        e.result.onEach { result ->
                            setCheckmarkState(result.type, result.success)
                        }
                    }

                    is ForgotPasswordInputEvent.Logout -> {
                        goToLogin()
                    }

                    is ForgotPasswordInputEvent.OnPasswordRegistered -> {
                        onSuccess()
                    }

                    else -> {
                        // Unknown events are logged at debug level only, and the screen does not
                        // change.
                        Timber.d(getString(R.string.unknown_event_triggered))
                    }
                }
            }
        }
    }

    /**
     * super runs first, so the activity is already finishing when the logout request is sent.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.logoutUser()
    }

    companion object {
        /**
         * The intent carries no extras; the screen gets all of its state from the injected view
         * model.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordInputActivity::class.java)
        }
    }
}
