/*
 * Runs the screen where a user sets a new password, either as a settings change or in other modes
 * that send the user back to login afterwards. onCreate injects the view model, reads the mode and
 * current password from the launching intent and passes both to the view model before any view is
 * wired. Typing in either field, or tapping Next, sends both field values to the view model for
 * validation. Its events come back through collectEvents and drive the checkmarks, the error
 * labels, the loading animation and the final navigation. The mode read at startup decides whether
 * back and success close with a result or reopen login.
 */
package com.jaltatix.lyft.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.services.PasswordValidationResultDetail
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.viewmodel.settings.ChangePasswordEvent
import com.jaltatix.core.viewmodel.settings.ChangePasswordMode
import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel
import com.jaltatix.core.viewmodel.settings.ChangePasswordViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityOnboardingPasswordBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Start it through getIntent so the MODE and CURRENT_PWD extras use the same keys onCreate reads.
 */
class ChangePasswordActivity : LyftMvpActivity() {

    /**
     * Set by injector.inject in onCreate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: ChangePasswordViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips synchronization,
     * so the first access must come from a single thread.
     */
    private val binding: ActivityOnboardingPasswordBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivityOnboardingPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A new view-model component is built on each creation, and injection must come before the
        // viewModel calls below.
        val injector = App.instance().applicationComponent.viewModelComponentBuilder().build()
        injector.inject(this)
        // On API 33 and above the typed lookup is used; if it returns null, the mode falls back to
        // CHANGE_PASSWORD, the same default getIntent uses.
        val modeOfChange =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    MODE,
                    ChangePasswordMode::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(MODE) as ChangePasswordMode
            } ?: ChangePasswordMode.CHANGE_PASSWORD
        // Mode and old password go to the view model first, because onSuccess later reads the mode
        // back from the view-model state.
        viewModel.updateModeOfChange(modeOfChange)
        // A missing extra becomes an empty string, matching getIntent's default oldPassword.
        viewModel.updateOldPassword(intent.getStringExtra(CURRENT_PWD) ?: "")
        // System back uses the same onBack as the toolbar close button, with the mode captured at
        // creation.
        onBackPressedDispatcher.addCallback(this) {
            onBack(modeOfChange)
        }
        setupView(modeOfChange)
    }

    /**
     * In CHANGE_PASSWORD mode it only finishes, returning to the previous screen; in any other
     * mode leaving the screen always lands on a fresh LoginActivity.
     */
    private fun onBack(modeOfChange: ChangePasswordMode) {
        finish()
        if (modeOfChange != ChangePasswordMode.CHANGE_PASSWORD) {
            startActivity(LoginActivity.getIntent(this))
        }
    }

    /**
     * Unlike onBack, this reads the mode from view-model state. CHANGE_PASSWORD hands
     * CHANGE_PASSWORD_RESULT_CODE to the caller; other modes go to login.
     */
    private fun onSuccess() {
        if (viewModel.state.value.modeOfChange == ChangePasswordMode.CHANGE_PASSWORD) {
            finishSuccessfullyWithResultCode(Constants.CHANGE_PASSWORD_RESULT_CODE)
        } else {
            finish()
            startActivity(LoginActivity.getIntent(this))
        }
    }

    /**
     * Draws each rule result as a filled or empty check, then outlines the two field containers
     * once after the loop. errorPassword collects failures across the three rule types, so one
     * failed rule flags the whole password box. For example, [MIN_LENGTH failed, NOT_EQUAL passed]
     * sets icon1 to the empty check, errorPassword true and hides confirmPasswordError, then calls
     * showError(true) on llPassword and showError(false) on llConfirmPassword.
     */
    private fun setCheckmarkState(validationResults: List<PasswordValidationResultDetail>) {
        var errorPassword: Boolean = false
        var errorConfirmPassword: Boolean = false
        for (validationResult in validationResults) {
            val drawable = if (validationResult.success) {
                ContextCompat.getDrawable(this, R.drawable.ic_check)
            } else {
                ContextCompat.getDrawable(this, R.drawable.ic_check_empty)
            }
            when (validationResult.type) {
                // The label appears only when some rule up to this point has failed and the
                // new-password field is empty. Otherwise it is hidden, which also clears text left
                // by RecentlyUsedPasswordError or FieldContainsSpaceError.
                PasswordValidatorRuleType.MIN_LENGTH -> {
                    binding.icon1.setImageDrawable(drawable)
                    errorPassword = errorPassword || !validationResult.success
                    if (errorPassword && binding.viewCreatePasswordField.text.toString().length == 0) {
                        binding.passwordError.setVisible()
                        binding.passwordError.text = getString(R.string.requirements_not_satisfied)
                    } else {
                        binding.passwordError.setGone()
                    }
                }

                // Icons do not follow rule order: the case rule uses icon3 and the
                // special-character rule uses icon2.
                PasswordValidatorRuleType.MIN_LOWER_AND_UPPER_CASE_CHAR -> {
                    binding.icon3.setImageDrawable(drawable)
                    errorPassword = errorPassword || !validationResult.success
                }

                PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS -> {
                    binding.icon2.setImageDrawable(drawable)
                    errorPassword = errorPassword || !validationResult.success
                }

                // A failed match picks its message from the confirmation field: empty gives
                // "required", anything else gives "do not match".
                PasswordValidatorRuleType.NOT_EQUAL -> {
                    if (validationResult.success) {
                        binding.confirmPasswordError.setGone()
                    } else {
                        if (binding.viewCreatePasswordConfirmationField.text.toString().length == 0) {
                            binding.confirmPasswordError.text =
                                getString(R.string.confirm_password_is_required)
                        } else {
                            binding.confirmPasswordError.text =
                                getString(R.string.passwords_do_not_match)
                        }
                        binding.confirmPasswordError.setVisible()
                        errorConfirmPassword = true
                    }
                }

                else -> {
                    Timber.e("Unsupported Rule Type -> ${validationResult.type.name}")
                }
            }
        }
        binding.llPassword.showError(errorPassword)
        binding.llConfirmPassword.showError(errorConfirmPassword)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupView(modeOfChange: ChangePasswordMode) {
        // This screen shows close in place of back, and close runs the same onBack as the system
        // back button.
        binding.toolbarOnboardingPassword.imvBack.setGone()
        binding.toolbarOnboardingPassword.imvClose.setVisible()
        binding.toolbarOnboardingPassword.imvClose.scopedClickAndDebounce()
            .onEach {
                onBack(modeOfChange)
            }.launchIn(lifecycleScope)

        // Only this path passes true as the third argument; the text-change paths below leave it
        // at its default.
        binding.viewCreatePasswordBtnNext.scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                viewModel.validatePassword(
                    binding.viewCreatePasswordField.text.toString(),
                    binding.viewCreatePasswordConfirmationField.text.toString(),
                    true
                )
            }
            .launchIn(lifecycleScope)

        // Both fields are pushed to the view model, which sends them with the change.
        binding.viewCreatePasswordField.scopedTextChangesAndDebounce(debounceTime = 1)
            .onEach {
                viewModel.updateNewPassword(it)
                viewModel.validatePassword(
                    binding.viewCreatePasswordField.text.toString(),
                    binding.viewCreatePasswordConfirmationField.text.toString()
                )
            }
            .launchIn(lifecycleScope)

        // Keeps the confirmation in the view model, then runs the same two-field validation as the
        // field above.
        binding.viewCreatePasswordConfirmationField.scopedTextChangesAndDebounce(debounceTime = 1)
            .onEach {
                viewModel.updateConfirmPassword(it)
                viewModel.validatePassword(
                    binding.viewCreatePasswordField.text.toString(),
                    binding.viewCreatePasswordConfirmationField.text.toString()
                )
            }
            .launchIn(lifecycleScope)

        // Only an inputType exactly equal to TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as shown;
        // any other value is treated as hidden, so the tap reveals the text.
        binding.passwordToggle.scopedClickAndDebounce()
            .onEach {
                when (binding.viewCreatePasswordField.inputType) {
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                        // Change inputType to hide password
                        binding.viewCreatePasswordField.inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // Set transformation method to hide password
                        binding.viewCreatePasswordField.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        // Set cursor to the end of the text
                        binding.viewCreatePasswordField.setSelection(binding.viewCreatePasswordField.text?.length ?: 0)

                        // The icon tracks the new state: ic_hide_password once the text is masked.
                        binding.passwordToggle.setImageDrawable(
                            AppCompatResources.getDrawable(
                                this,
                                R.drawable.ic_hide_password
                            )
                        )
                    }

                    else -> {
                        // Change inputType to show password
                        binding.viewCreatePasswordField.inputType =
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        // Set transformation method to show password
                        binding.viewCreatePasswordField.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        // Set cursor to the end of the text
                        binding.viewCreatePasswordField.setSelection(binding.viewCreatePasswordField.text?.length ?: 0)

                        // ic_reveal_password once the text is visible.
                        binding.passwordToggle.setImageDrawable(
                            AppCompatResources.getDrawable(
                                this,
                                R.drawable.ic_reveal_password
                            )
                        )
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Same toggle for the confirmation field; each field keeps its own visibility state in its
        // inputType.
        binding.confirmPasswordToggle.scopedClickAndDebounce()
            .onEach {
                when (binding.viewCreatePasswordConfirmationField.inputType) {
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                        binding.viewCreatePasswordConfirmationField.inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                        binding.viewCreatePasswordConfirmationField.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        binding.viewCreatePasswordConfirmationField.setSelection(binding.viewCreatePasswordConfirmationField.text?.length ?: 0)
                        binding.confirmPasswordToggle.setImageDrawable(
                            AppCompatResources.getDrawable(
                                this,
                                R.drawable.ic_hide_password
                            )
                        )
                    }

                    else -> {
                        binding.viewCreatePasswordConfirmationField.inputType =
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        binding.viewCreatePasswordConfirmationField.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.viewCreatePasswordConfirmationField.setSelection(binding.viewCreatePasswordConfirmationField.text?.length ?: 0)
                        binding.confirmPasswordToggle.setImageDrawable(
                            AppCompatResources.getDrawable(
                                this,
                                R.drawable.ic_reveal_password
                            )
                        )
                    }
                }
            }
            .launchIn(lifecycleScope)

        // The loading flag from view-model state starts or stops the progress animation.
        viewModel.collectStateProperty(ChangePasswordViewState::isLoading) { isLoading ->
            when {
                isLoading -> startAnimating()
                else -> stopAnimating()
            }
        }

        // Validation results, errors and navigation all arrive here as view-model events.
        viewModel.collectEvents { event ->
            when (event) {
                is ChangePasswordEvent.Error -> {
                    val throwable = event.throwable
                    // Only the throwable and its direct cause are checked; anything wrapped deeper
                    // does not trigger logout.
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logoutUser()
                    }
                    // The message, logout and maintenance checks are independent, so one error can
                    // log out, show a message and open maintenance mode together.
                    if (throwable is LocalizedMessageException) {
                        showError(throwable.msg)
                    } else if (throwable.cause is LocalizedMessageException) {
                        showError((throwable.cause as LocalizedMessageException).msg)
                    }
                    if (throwable is MaintenanceLogoutException) {
                        onMaintenanceMode(this, date = throwable.date)
                    } else if (throwable.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, date = (throwable.cause as MaintenanceLogoutException).date)
                    }
                }

                is ChangePasswordEvent.Logout -> {
                    // Reached after logoutUser above or any other logout the view model reports.
                    goToLogin()
                }

                is ChangePasswordEvent.FieldsValidationCorrect -> {
                    // All three validation outcomes render the same way; only the per-rule results
                    // decide what is shown.
                    setCheckmarkState(event.validationResults)
                }

                is ChangePasswordEvent.FieldNotMeetingCondition -> {
                    setCheckmarkState(event.validationResults)
                }

                is ChangePasswordEvent.FieldNotMatching -> {
                    setCheckmarkState(event.validationResults)
                }

                is ChangePasswordEvent.OnPasswordChanged -> {
                    onSuccess()
                }

                is ChangePasswordEvent.RecentlyUsedPasswordError -> {
                    // Reuses the password error label; the next MIN_LENGTH result from typing can
                    // hide it again.
                    binding.passwordError.setVisible()
                    binding.passwordError.text = getString(R.string.change_password_error)
                }

                is ChangePasswordEvent.FieldContainsSpaceError -> {
                    // Same label as the recently-used error, so whichever event came last sets its
                    // text.
                    binding.passwordError.setVisible()
                    binding.passwordError.text = getString(R.string.change_password_error_password_contains_space)
                }

                else -> Timber.d(getString(R.string.event_not_handled))
            }
        }
    }

    companion object {
        private const val CURRENT_PWD = "CURRENT_PWD"
        private const val MODE = "MODE"
        /**
         * The mode travels as a Serializable extra, which onCreate reads back with
         * getSerializableExtra.
         */
        fun getIntent(
            context: Context,
            oldPassword: String = "",
            mode: ChangePasswordMode = ChangePasswordMode.CHANGE_PASSWORD
        ): Intent {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            intent.putExtra(CURRENT_PWD, oldPassword)
            intent.putExtra(MODE, mode)
            return intent
        }
    }
}
