/*
 * Settings screen that connects three rows (change password, notifications and a biometric toggle)
 * to a SettingsViewModel injected in onCreate. Changing the password first needs
 * re-authentication, either through a biometric prompt or a password-check sheet. A successful
 * check opens ChangePasswordActivity through a shared result launcher, and its result code decides
 * whether a confirmation is shown. The biometric toggle follows the view model's
 * isFingerPrintEnabled state, and a tap that turns it on must pass a password check before the
 * value is saved. Error events from the view model can log the user out, enter maintenance mode
 * and show a localized message.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.viewmodel.settings.SettingsEvent
import com.jaltatix.core.viewmodel.settings.SettingsViewModel
import com.jaltatix.core.viewmodel.settings.SettingsViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySettingsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Registers itself as the listener in Biometric.showBiometricPrompt, so the three biometric
 * callback overrides below receive the prompt's outcome.
 */
class SettingsActivity : LyftMvpActivity(), BiometricAuthListener {
    /**
     * Inflated on first access, which is setContentView in onCreate. Every later access reuses
     * that same view tree.
     */
    private val binding: ActivitySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Filled by the inject call in onCreate. setupView and setupViewModelProperties run after it,
     * so reading it any earlier would throw.
     */
    @Inject
    lateinit var viewModel: SettingsViewModel

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    // 64010 is the result code reported back after the password was changed
    private val openActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code is ignored. This includes the return from the system Settings
        // screen, which is launched with this same launcher.
        if (it.resultCode == Constants.CHANGE_PASSWORD_RESULT_CODE) {
            showMessage(getString(R.string.screen_settings_alert_message_password_changed))
        }
    }

    /**
     * A null date is passed on as an empty string.
     */
    private fun maintenanceModeOn(date: String?) {
        onMaintenanceMode(this@SettingsActivity, date.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView and before setupView, because the click handlers and
        // collectors set up there read viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build().inject(this)
        setupView()
        setupViewModelProperties()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored flag on every resume, for example after returning from system
        // settings. The isFingerPrintEnabled collector then brings the switch up to date.
        viewModel.loadTouchIdEnabledValue()
    }

    private fun setupView() = with(binding) {

        with(toolbarSettings) {
            imvBack.setGone()
            tvScreenTitle.text = getString(R.string.screen_settings_title_settings)
            imvClose.setVisible()
            // The debounced click flow is collected in lifecycleScope, so collection ends when the
            // activity is destroyed.
            imvClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
        }

        with(viewSettingsButtonChangePassword) {
            scopedClickAndDebounce().onEach {
                try {
                    val canUseFingerprint = viewModel.canUseFingerprint()
                    // Falls back to the password sheet when the attempt limit is reached or
                    // fingerprint can't be used. Otherwise the prompt's result arrives in the
                    // listener callbacks below.
                    if (viewModel.isAuthLimitExceeded() || !canUseFingerprint) {
                        showPasswordCheckDialog()
                    } else {
                        Biometric.showBiometricPrompt(
                            title = getString(R.string.biometricAuthentication),
                            description = getString(R.string.biometricAuthenticationDescription),
                            negativeButtonText = getString(R.string.custom_cancel),
                            listener = this@SettingsActivity,
                            activity = this@SettingsActivity
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that lifecycleScope cancellation isn't swallowed by the generic
                    // catch below, which would open a dialog during teardown.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                    showPasswordCheckDialog()
                }
            }
                .catch { e ->
                    Timber.e(e)
                    // Handles exceptions thrown upstream of onEach the same way as those caught
                    // inside it.
                    showPasswordCheckDialog()
                }
                .launchIn(lifecycleScope)
        }

        with(viewSettingsButtonNotifications) {
            scopedClickAndDebounce().onEach {
                // The boolean from the view model chooses which of the two notification screens
                // opens.
                when (viewModel.isNotificationPrefsEnabled()) {
                    true -> startActivity(NotificationsActivity.getIntent(this@SettingsActivity))
                    false -> startActivity(PushNotificationActivity.getIntent(this@SettingsActivity))
                }
            }.launchIn(lifecycleScope)
        }

        with(viewSettingsButtonFingerprint) {
            // Availability is read once and captured by this listener. setFingerprintSensor later
            // replaces the listener with one that checks again on each change.
            val biometricAvailable = Biometric.isAvailable(this@SettingsActivity)
            if (!biometricAvailable) {
                // Set before the listener is attached, so this forced uncheck triggers no
                // callback.
                isChecked = false
            }
            setOnCheckedChangeListener { buttonView, isChecked ->
                onBiometricCheckChange(biometricAvailable, buttonView, isChecked)
            }
        }
    }

    private fun setupViewModelProperties() {
        with(viewModel) {
            collectStateProperty(
                selector = SettingsViewState::isLoading,
            ) {
                if (it) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }
            collectStateProperty(SettingsViewState::isFingerPrintEnabled) {
                setFingerprintSensor(it)
            }
            collectEvents {
                when (it) {
                    is SettingsEvent.OnError -> {
                        val exception = it.exception
                        // The cause is checked only one level deep. Logging out doesn't stop the
                        // maintenance and message checks below, so one exception can trigger
                        // several reactions.
                        if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                            logout()
                        }
                        if (exception is MaintenanceLogoutException) {
                            maintenanceModeOn(exception.date)
                        } else if (exception.cause is MaintenanceLogoutException) {
                            maintenanceModeOn((exception.cause as MaintenanceLogoutException).date)
                        }
                        // A localized message is shown whether it is on the exception itself or on
                        // its direct cause.
                        if (exception is LocalizedMessageException) {
                            exception.run { showError(msg) }
                        } else if (exception.cause is LocalizedMessageException) {
                            (exception.cause as LocalizedMessageException).run { showError(msg) }
                        }
                    }
                    is SettingsEvent.LogoutUser -> goToLogin()
                    else -> Unit
                }
            }
        }
    }

    private fun onBiometricCheckChange(
        fingerPrintSupported: Boolean,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // When biometrics are unsupported, the switch is reverted and an explanatory dialog is
        // shown instead.
        if (fingerPrintSupported) {
            // isPressed tells a user tap apart from programmatic isChecked changes, such as the
            // one in onDismiss below. Without it, that change would reopen the sheet.
            if (buttonView.isPressed) {
                if (isChecked) {
                    // Turning the switch on requires a password check. The result is both saved
                    // and applied, so a failed check (isSuccess false) stores false and flips the
                    // switch back off.
                    PasswordCheckBottomSheet.newInstance().also { dialog ->
                        dialog.onDismiss = { isSuccess, _ ->
                            viewModel.setTouchIdEnabledValue(isSuccess)
                            binding.viewSettingsButtonFingerprint.isChecked = isSuccess
                        }
                        checkIfFragmentManagerAvailable {
                            dialog.show(it, "PasswordCheckDialog")
                        }
                    }
                } else {
                    // Turning the switch off needs no check.
                    viewModel.setTouchIdEnabledValue(false)
                    showMessage(getString(R.string.screen_settings_alert_message_fingerprint_disabled))
                }
            }
        } else {
            buttonView.isChecked = false
            showErrorIfFingerprintDisable()
        }
    }

    /**
     * Nothing happens on failure. On success, a null password is sent as an empty string and the
     * attempt counter is reset after launching.
     */
    private fun onSuccessfulAuthentication(isSuccess: Boolean, password: String?) {
        if (isSuccess) {
            openActivityForResult.launch(
                ChangePasswordActivity.getIntent(
                    this,
                    password.orEmpty()
                )
            )
            viewModel.resetAuthLimitExceeded()
        }
    }

    private fun setFingerprintSensor(value: Boolean) = with(binding) {
        with(viewSettingsButtonFingerprint) {
            // The listener is detached so that the programmatic isChecked change below doesn't
            // reach onBiometricCheckChange. It is reattached afterwards.
            setOnCheckedChangeListener(null)
            // If biometrics are unavailable, the switch is forced off whatever value says. The
            // trailing lambda given to isAvailable sets the stored flag to false.
            if (Biometric.isAvailable(this@SettingsActivity) { viewModel.setTouchIdEnabledValue(false) }) {
                isChecked = value
            } else {
                isChecked = false
            }
            // Unlike the listener in setupView, this one checks availability again on every change
            // instead of using a captured value.
            setOnCheckedChangeListener { buttonView, isChecked ->
                onBiometricCheckChange(
                    Biometric.isAvailable(this@SettingsActivity),
                    buttonView,
                    isChecked
                )
            }
        }
    }

    private fun showErrorIfFingerprintDisable() {
        val dialog = FingerprintFailDialog.newInstance(
            content = getString(R.string.screen_settings_text_biometrics_disabled),
            showSecondaryButton = true
        )
        // The secondary button opens system settings through the shared launcher. Its result
        // reaches the callback above, which reacts only to the change-password code.
        dialog.onSettings = {
            openActivityForResult.launch(android.content.Intent(android.provider.Settings.ACTION_SETTINGS))
        }
        dialog.show(supportFragmentManager, "FingerprintFailDialog")
    }

    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        // Only errorCode 1 leads to the settings dialog. Every other code is ignored, with no
        // message.
        if (errorCode == 1) {
            val dialog = FingerprintFailDialog.newInstance(
                content = getString(R.string.screen_settings_text_biometrics_disabled),
                showSecondaryButton = true
            )
            dialog.onSettings = {
                openActivityForResult.launch(android.content.Intent(android.provider.Settings.ACTION_SETTINGS))
            }
            dialog.show(
                supportFragmentManager,
                "FingerprintFailDialog"
            )
        }
    }

    override fun onBiometricAuthenticationSuccess() {
        // Passes the password held by the view model on to ChangePasswordActivity.
        onSuccessfulAuthentication(true, viewModel.password)
    }

    override fun onBiometricAuthenticationFailed() {
        // Each failed biometric attempt counts toward the limit that isAuthLimitExceeded checks on
        // the next tap of the change-password row.
        viewModel.incrementAuthAttempt()
        showError(getString(R.string.screen_biometric_text_fingerprint_error))
    }

    private fun showPasswordCheckDialog() {
        // The sheet's dismissal result goes straight to onSuccessfulAuthentication. The sheet is
        // shown only if checkIfFragmentManagerAvailable runs its block.
        PasswordCheckBottomSheet().also { dialog ->
            dialog.onDismiss = { isSuccess, password -> onSuccessfulAuthentication(isSuccess, password) }
            checkIfFragmentManagerAvailable {
                dialog.show(it, "PasswordCheckDialog")
            }
        }
    }
}
