/*
 * Runs the sign-in screen. It reads the launching intent's extras to show lockout, maintenance,
 * session or password-limit dialogs, sets up the email and password fields and the remember-me and
 * biometric checkboxes, and passes credentials to LoginViewModel. Replies come back two ways:
 * state properties, collected in observeViewModelProperties, drive the loader, checkboxes, field
 * errors and navigation, while one-shot LoginEvent values open dialogs, help topics or the
 * dashboard. The view model and config service are injected in onCreate before any listener or
 * collector reads them. Biometric results arrive through the BiometricAuthListener overrides on
 * this activity.
 */
package com.jaltatix.lyft.ui.authentication

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jaltatix.api.client.model.UserTags
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.custom.Environment
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.AccountLockedException
import com.jaltatix.core.model.AppVersionCheckException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PasswordLimitExceededException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.model.RetryLimitExceededException
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService
import com.jaltatix.core.viewmodel.login.LoginEvent
import com.jaltatix.core.viewmodel.login.LoginViewModel
import com.jaltatix.core.viewmodel.login.LoginViewModelState
import com.jaltatix.core.viewmodel.settings.ChangePasswordMode
import com.jaltatix.lyft.App
import com.jaltatix.lyft.BuildConfig
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityLoginBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixpanelAnalytics
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.environments.EnvironmentSettingActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpBottomSheetSecondaryActions
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import com.jaltatix.lyft.widgets.AccountLockPopup
import com.jaltatix.lyft.widgets.DialogWithTwoButtons
import com.jaltatix.lyft.widgets.ForceUpdateDialog
import com.jaltatix.lyft.widgets.OkDialog
import com.jaltatix.lyft.widgets.PasswordLimitAccountLockedDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * The activity is its own BiometricAuthListener, so the prompt opened in showBiometricsPrompt
 * reports back to the three override methods near the end of the class.
 */
class LoginActivity : LyftMvpActivity(), BiometricAuthListener {

    /**
     * Filled by the same inject call in onCreate as the view model. It is used only to refetch
     * remote config when a login error carries the failed-login message.
     */
    @Inject
    lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips locking, and only
     * the main thread reads the binding.
     */
    private val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    // <editor-fold desc="Initializers">
    @Inject
    lateinit var viewModel: LoginViewModel

    // The result is ignored; the launcher only opens the system settings.
    private val openActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    // </editor-fold>

    private var errorText = 0

    /**
     * Holds the collector started by the latest focus change on the password field, so the next
     * focus change can cancel it before starting its own.
     */
    private var pwdFocusJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupView and observeViewModelProperties, because both read the lateinit
        // viewModel and would throw if it were not yet set.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        lifecycleScope.launch {
            // The block restarts every time the activity reaches RESUMED and is cancelled when it
            // drops below that. So fetchData is called again on each resume with the current
            // biometric flag, and a null flag counts as false.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchData(getCurrentState(viewModel).isEnableBiometric == true)
            }
        }

        setupView()
        observeViewModelProperties()
        // The lambda turns the biometric setting off; Biometric decides when to invoke it. The
        // Boolean it returns tells the view model whether biometrics can be offered.
        viewModel.isAvailableBiometric(
            Biometric.isAvailable(this) {
                viewModel.setIsEnableBiometric(false)
            }
        )

        // The system back gesture and the toolbar arrow both go through onBack, so they behave the
        // same way.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }

        intent.getBooleanExtra(IS_RESET_PASSCODE_SUCCESS, false).let {
            if (it) {
                // Shown only when the launching intent says a passcode reset just succeeded.
                showMessage(R.string.reset_passcode_success)
            }
        }
        checkReasonForSessionExpired()
    }
    private fun checkReasonForSessionExpired() {
        // A missing extra reads as 0, meaning no error. Any non-zero code logs the user out first,
        // and then the matching case below shows its dialog.
        val errorCode = intent.getIntExtra(ERROR_CODE, 0)
        if (errorCode != 0) {
            viewModel.performLogout()
        }

        when (errorCode) {
            Constants.MAINTENANACE_MODE_ERROR_CODE, Constants.MAINTENANACE_MODE_ONBOARDING_ERROR_CODE -> {
                maintenanceModeOn()
            }

            Constants.SESSION_EXPIRED -> {
                showSessionExpiredDialog()
            }

            Constants.MULTISTAGE_LOGIN_ERROR_CODE -> {
                // The lockout time passed by the caller goes into the "try again after" text. A
                // missing extra becomes an empty string.
                val screenTitle = intent.getStringExtra(LOCK_OUT_TIME).orEmpty()
                multiStageLoginFailed(getString(R.string.popup_locked_try_again_after, screenTitle))
            }

            Constants.ACCOUNT_LOCKED -> {
                onAccountLockedViaOnBoardingFlow()
            }

            Constants.MULTIPLE_WRONG_INFO_SEND_ERROR_CODE -> {
                OkDialog.newInstance(
                    getString(R.string.account_locked),
                    getString(R.string.otp_lockout_message),
                    getString(R.string.ok),
                    true,
                    getString(R.string.contact_us),
                    true,
                    R.drawable.ic_message_sent
                ).apply {
                    // The primary button only dismisses. The other button opens the contact sheet,
                    // and each path records its own analytics event.
                    setOnYes {
                        trackEvent("Login OTP Lockout Dismiss")
                        this.dismiss()
                    }
                    setOnCancel {
                        trackEvent("Login OTP Lockout Contact Support")
                        ContactMeBottomSheet().show(
                            supportFragmentManager, ContactMeBottomSheet::class.java.simpleName
                        )
                        this.dismiss()
                    }
                }.show(supportFragmentManager, OkDialog::class.java.simpleName)
            }

            else -> {
                // This runs for any code not listed above, including 0. The screen closes itself
                // unless it is the root of its task. Intents built by getIntent clear the task, so
                // those launches arrive as root and stay open.
                if (!isTaskRoot) {
                    finish()
                }
            }
        }
    }

    /**
     * Used for an account locked during onboarding. The call button opens the contact sheet but
     * does not dismiss this dialog.
     */
    private fun onAccountLockedViaOnBoardingFlow() {
        OkDialog.newInstance(
            getString(R.string.account_locked), getString(R.string.account_locked_onboarding_msg), getString(R.string.call),
            false,
            imageVisible = false
        ).apply {
            setOnYes {
                ContactMeBottomSheet().show(
                    supportFragmentManager, ContactMeBottomSheet::class.java.simpleName
                )
            }
        }.show(supportFragmentManager, OkDialog::class.java.simpleName)
    }
    /**
     * Same popup shape as onAccountLocked, except that both buttons also record analytics events.
     */
    private fun multiStageLoginFailed(bodyMessage: String) {
        AccountLockPopup.newInstance(
            title = getString(R.string.popup_heading_please_contact_support),
            message = bodyMessage
        ).apply {
            setOnContactUsButtonClick {
                trackEvent("Login OTP Lockout Contact Support")
                ContactMeBottomSheet().show(
                    supportFragmentManager, ContactMeBottomSheet::class.java.simpleName
                )
            }
            setOnPrimaryButtonClick {
                trackEvent("Login OTP Lockout Dismiss")
                this.dismiss()
            }
        }.show(supportFragmentManager, AccountLockPopup::class.java.simpleName)
    }

    /**
     * Users who have logged in before leave the app, because every activity in the task affinity
     * finishes. First-time users are sent back to the welcome screen, and this activity finishes
     * so it is not left underneath.
     */
    private fun onBack() {
        if (viewModel.state.value.hasLoggedInBefore) {
            finishAffinity()
        } else {
            startActivity(WelcomeScreenActivity.getIntent(this))
            finish()
        }
    }

    /**
     * Only the keyboard's Go action submits, and it returns true to consume the event. Other
     * actions return false so the field's default handling still applies.
     */
    private fun onPasswordFieldEditorAction(actionId: Int): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_GO -> {
            callLogin()
            true
        }

        else -> false
    }

    private fun setupView() {
        binding.llBack.tvScreenTitle.text = getString(R.string.login)
        viewModel.notificationTokenUpdater.update()
        stopAnimating()
        // Keeps the launch error code. Only the password-limit code acts here, with its own
        // dialog; the other codes are handled in checkReasonForSessionExpired.
        errorText = intent.getIntExtra(ERROR_CODE, 0)
        if (errorText == Constants.PASSWORD_LIMIT_EXCEED_ERROR_CODE) {
            passwordLimitExceed()
        }
        binding.viewLoginPwdField.setOnEditorActionListener { _, actionId, _ ->
            onPasswordFieldEditorAction(actionId)
        }

        // Debounced click flows are collected in lifecycleScope, so these handlers stop when the
        // activity is destroyed.
        binding.llBack.imvBack.scopedClickAndDebounce()
            .onEach {
                onBack()
            }.launchIn(lifecycleScope)
        binding.viewLoginButton.scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                callLogin()
            }.launchIn(lifecycleScope)

        binding.viewLoginNeedHelpButton.scopedClickAndDebounce()
            .onEach {
                HelpScreenBottomSheetDialog.newInstance(
                    HelpScreenName.LOGIN_NEED_HELP,
                    HelpBottomSheetSecondaryActions.FORGOT_PASSCODE
                ).show(supportFragmentManager, HelpScreenBottomSheetDialog::class.java.simpleName)
            }.launchIn(lifecycleScope)

        // This also fires when observers set isChecked in code, so every programmatic change is
        // written back to the view model.
        binding.cbTouchId.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsEnableBiometric(isChecked)
        }

        // The isPressed check ignores changes made in code, such as restoring the checkbox below.
        // Only a real tap updates the preference, and unticking it also wipes both fields.
        binding.cbRememberMe.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                viewModel.setRememberMe(isChecked)
                if (!isChecked) {
                    binding.viewLoginIdField.setText("")
                    binding.viewLoginPwdField.setText("")
                }
            }
        }

        // When remember-me is stored, the id field shows the stored email in the form produced by
        // emailDisplayFormation. callLogin later spots a masked value and sends the stored email
        // instead.
        if (viewModel.preferenceService.isRememberMeDoordash) {
            viewModel.preferenceService.userEmail?.let {
                binding.viewLoginIdField.setText(DataHelper().emailDisplayFormation(it.trim()))
            }
        } else {
            try {
                binding.viewLoginIdField.setText("")
                binding.viewLoginPwdField.setText("")
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        // Sets the checkbox in code; the isPressed guard above keeps this from clearing the
        // fields.
        binding.cbRememberMe.isChecked = viewModel.preferenceService.isRememberMeDoordash

        // Keeps the view model's remember-me flag the same as the restored checkbox.
        viewModel.setRememberMe(viewModel.preferenceService.isRememberMeDoordash)

        // Each focus change replaces the previous debounced collector. The text check runs after the
        // focus check, so the final call depends only on the text: non-empty turns fingerprint off
        // and empty turns it on, whatever the focus.
        binding.viewLoginPwdField.setOnFocusChangeListener { _, hasFocus ->
            pwdFocusJob?.cancel()
            pwdFocusJob = binding.viewLoginPwdField.scopedTextChangesAndDebounce()
                .onEach {
                    if (hasFocus) {
                        viewModel.enableFingerPrint()
                    } else {
                        viewModel.disableFingerPrint()
                    }
                    if (it.isNotEmpty()) {
                        viewModel.disableFingerPrint()
                    } else {
                        viewModel.enableFingerPrint()
                    }
                }.launchIn(lifecycleScope)
        }

        // Any edit to the id field hides the error display.
        binding.viewLoginIdField.scopedTextChangesAndDebounce()
            .onEach {
                toggleLoginError(false)
            }.launchIn(lifecycleScope)
        // Remembers the last emitted password. The error is cleared only when the text really
        // changes: emitting "abc" twice clears it once.
        var passwordEntered = ""
        binding.viewLoginPwdField.scopedTextChangesAndDebounce().onEach {
            if (passwordEntered != it) {
                toggleLoginError(false)
            }
            passwordEntered = it
        }.launchIn(lifecycleScope)

        if (intent.getBooleanExtra(EXISTING_USER, false)) {
            showToast(getString(R.string.existing_user))
        }
    }

    /**
     * Reads both fields trimmed. If either is empty, it shows the error and sends nothing.
     */
    private fun callLogin() {
        val loginId = binding.viewLoginIdField.text.toString().trim()
        val loginPwd = binding.viewLoginPwdField.text.toString().trim()
        if (loginId.isEmpty() || loginPwd.isEmpty()) {
            toggleLoginError(true)
        } else {
            // The raw field text is checked here. A typed id that differs from the stored email
            // turns off the app-review and feedback prompts.
            if (!DataHelper().isEmailMasked(binding.viewLoginIdField.text.toString()) && binding.viewLoginIdField.text.toString() !=
                viewModel.preferenceService.userEmail
            ) {
                viewModel.preferenceService.isAppReviewModuleDisplay = false
                viewModel.preferenceService.isFeedbackModuleDisplay = false
            }

            // A masked id together with a stored remember-me preference logs in with the stored
            // email and the untrimmed password. If no email is stored, nothing is sent.
            if (viewModel.preferenceService.isRememberMeDoordash &&
                DataHelper().isEmailMasked(binding.viewLoginIdField.text.toString())
            ) {
                viewModel.preferenceService.userEmail?.apply {
                    viewModel.login(
                        this,
                        binding.viewLoginPwdField.text.toString()
                    )
                }
            } else if (Patterns.EMAIL_ADDRESS.matcher(loginId.trim())
                .matches() && loginPwd.length >= 8
            ) {
                viewModel.login(loginId, loginPwd)
            } else {
                toggleLoginError(true)
            }
            // Set after any attempt that passed the empty check, whichever branch ran above.
            viewModel.preferenceService.isSmartLockSaveRequired = true
        }
    }

    private fun observeViewModelProperties() = with(viewModel) {
        // The full-screen loader follows the view model's loading flag.
        collectStateProperty(LoginViewModelState::showFullScreenLoading) {
            when (it) {
                true -> startAnimating()
                false -> stopAnimating()
            }
        }

        // A null flag falls through to unchecked. A true flag while biometrics are unavailable is
        // turned back off, and the settings dialog is shown.
        collectStateProperty(LoginViewModelState::isEnableBiometric) {
            if (it == true) {
                binding.cbTouchId.isChecked = true
                if (getCurrentState(viewModel).isAvailableBiometric == false) {
                    viewModel.setIsEnableBiometric(false)
                    binding.cbTouchId.isChecked = false
                    showErrorIfFingerprintDisable()
                }
            } else {
                binding.cbTouchId.isChecked = false
            }
        }
        collectStateProperty(LoginViewModelState::showInvalidCredentials) {
            toggleLoginError(it)
        }
        // A non-null password in state opens the change-password screen in temporary-password
        // mode, and this screen closes.
        collectStateProperty(LoginViewModelState::password) {
            if (it != null) {
                showChangePassword(it)
            }
        }
        // Analytics user properties are set before the navigation decision, so they are already
        // set when the next screen opens.
        collectStateProperty(LoginViewModelState::loginData) {
            if (it != null) {
                setCommonMixPanelProperty(it.userId, it.userTags, it.firebase)
                performLoginFlow(it.isTemporary, it.verificationRequired, it.email, it.phone, it.failReason)
            }
        }
        // The back arrow is hidden for returning users; nothing here shows it again.
        collectStateProperty(LoginViewModelState::hasLoggedInBefore) {
            if (it) {
                binding.llBack.imvBack.setGone()
            }
        }
        collectEvents {
            when (it) {
                is LoginEvent.LoginError -> {
                    // Each check tests both the exception and its cause, so a wrapped error gets
                    // the same handling. They are separate ifs, not an else chain, so an error
                    // that matches several types gets several reactions.
                    val loginError = it.exception

                    if (loginError is MaintenanceLogoutException || loginError.cause is MaintenanceLogoutException) {
                        maintenanceModeOn()
                    }
                    if (loginError is PasswordLimitExceededException || loginError.cause is PasswordLimitExceededException) {
                        passwordLimitExceedAtLogin()
                    }
                    if (loginError is LoginRequiredException || loginError.cause is LoginRequiredException) {
                        toggleLoginError(true)
                    }
                    if (loginError is AppVersionCheckException || loginError.cause is AppVersionCheckException) {
                        showForceUpdatePopUp()
                    }
                    // The lockout time is read from whichever level matched, and the exception
                    // itself is checked first.
                    if (loginError is PhoneCodeValidationLimitExceededException) {
                        toggleLoginError(false)
                        onAccountLocked(loginError.lockoutTime)
                    } else if (loginError.cause is PhoneCodeValidationLimitExceededException) {
                        toggleLoginError(false)
                        onAccountLocked((loginError.cause as PhoneCodeValidationLimitExceededException).lockoutTime)
                    }
                    if (loginError is RetryLimitExceededException) {
                        showError(loginError.msg)
                    } else if (loginError.cause is RetryLimitExceededException) {
                        showError((loginError.cause as RetryLimitExceededException).msg)
                    }
                    // When the exception itself is a LocalizedMessageException, its cause is not
                    // checked. Config is refetched only when the message equals the failed-login
                    // string in the current locale.
                    if (loginError is LocalizedMessageException) {
                        if (loginError.msg == getString(R.string.failed_login_message)) {
                          firebaseRemoteConfigService.fetchRemoteConfigData()
                        }
                    } else {
                        if (loginError.cause is LocalizedMessageException &&
                            (loginError.cause as LocalizedMessageException).msg == getString(R.string.failed_login_message)
                        ) {
                            firebaseRemoteConfigService.fetchRemoteConfigData()
                        }
                    }
                    if (loginError is AccountLockedException || loginError.cause is AccountLockedException) {
                        val heading = getString(R.string.unable_to_login)
                        val message = getString(R.string.account_is_locked_login)
                        showAccountLockedDialog(heading, message)
                    }
                }

                is LoginEvent.OnPhoneRequestSent -> {
                    phoneRequestSent(it.message)
                }

                is LoginEvent.OnEmailRequestSent -> {
                    emailRequestSent()
                }

                is LoginEvent.ShowBiometricsPrompt -> {
                    showBiometricsPrompt()
                }

                is LoginEvent.OnFeatureFlagsFetched -> {
                    showDashboard()
                }

                is LoginEvent.ShowSystemDownDialog -> {
                    callSystemDownDialog(
                        it.title.orEmpty(),
                        it.body.orEmpty(),
                        it.date,
                        it.learnMoreId
                    )
                }

                is LoginEvent.OpenHelpTopic -> {
                    // Help topics requested through the view model, such as learn-more in the
                    // maintenance dialog, open in a separate activity.
                    intentForHelpTopic(it.helpTopic)
                }

                else -> {
                    Timber.d(getString(R.string.error_id_not_handled))
                }
            }
        }
    }

    private fun intentForHelpTopic(helpTopic: HelpTopic) {
        startActivity(HelpTopicActivity.getIntent(this, helpTopic, false))
    }

    private fun setCommonMixPanelProperty(userID: Long, userTag: UserTags?, firebaseId: String?) {
        // A null firebase id is sent as an empty string.
        MixpanelAnalytics(this).setMixPanelProperties(userID, userTag, firebaseId.orEmpty())
    }

    private fun performLoginFlow(
        isTemporary: Int,
        verificationRequired: Boolean,
        email: String?,
        phone: String?,
        failReason: String?
    ) {
        // Runs once for each non-null loginData emission.
        trackEvent("Login")
        viewModel.updateNotificationPopupData()
        // A failed check that needs verification goes to the verification method selection
        if (verificationRequired && !failReason.isNullOrEmpty()) {
            val loginType = getCurrentState(viewModel).loginType
            // A null biometric flag is passed on as false.
            val enableBiometric = getCurrentState(viewModel).isEnableBiometric
            startActivity(
                LoginVerificationMethodSelectionActivity.getIntent(
                    this,
                    email,
                    phone,
                    failReason,
                    isTemporary,
                    loginType,
                    enableBiometric ?: false
                )
            )
            // finish and return skip getFeatureFlags. On the other path, fetching feature flags
            // triggers OnFeatureFlagsFetched, and that event opens the dashboard.
            finish()
            return
        }
        viewModel.getFeatureFlags()
    }

    private fun showChangePassword(password: String) {
        startActivity(
            ChangePasswordActivity.getIntent(
                this,
                password,
                ChangePasswordMode.RESET_TEMPORARY_PASSWORD
            )
        )
        finish()
    }

    private fun showDashboard() {
        // The dashboard is told it was opened from login, and this screen closes.
        startActivity(MenuActivity.getIntent(this, isFromLogin = true))
        finish()
    }

    private fun phoneRequestSent(message: String) {
        showMessage(message)
    }

    /**
     * true shows only the password message, and false hides both messages; the email message is
     * never made visible here. The field error styling follows the flag in both cases.
     */
    fun toggleLoginError(toggle: Boolean) {
        if (toggle) {
            binding.viewPasswordErrorMesssage.setVisible()
        } else {
            binding.viewEmailErrorMesssage.setGone()
            binding.viewPasswordErrorMesssage.setGone()
        }
        binding.viewLoginIdField.showError(toggle)
        binding.viewLoginPwdField.showError(toggle)
    }

    private fun showForceUpdatePopUp() {
        ForceUpdateDialog().apply {
            setOnYes {
                // The package name builds the store link. The market scheme is tried first, and if
                // no activity can handle it, the store's web page is opened instead.
                val appPackageName: String = this@LoginActivity.getPackageName()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        }.show(supportFragmentManager, ForceUpdateDialog::class.java.simpleName)
    }

    private fun showBiometricsPrompt() {
        // Once the attempt counter, which onBiometricAuthenticationFailed raises, is over its
        // limit, only the lockout dialog is shown and no prompt appears.
        if (viewModel.sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()) {
            OkDialog.newInstance(
                getString(R.string.biometrics_auth_lock_out),
                getString(R.string.biometric_auth_limit_exceeded)
            ).show(supportFragmentManager, OkDialog::class.java.simpleName)
            return
        }
        try {
            if (Biometric.isAvailable(this)) {
                // The touch-id row is hidden before the prompt. When biometrics are unavailable,
                // nothing happens.
                binding.layoutTouchId.setGone()
                Biometric.showBiometricPrompt(
                    getString(R.string.biometrics_authenticate),
                    getString(R.string.biometrics_to_login_with_confirmation),
                    negativeButtonText = getString(R.string.biometrics_cancel),
                    activity = this,
                    listener = this
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
            OkDialog.newInstance(
                getString(R.string.biometrics_auth_lock_out),
                getString(R.string.biometric_auth_limit_exceeded)
            ).show(supportFragmentManager, OkDialog::class.java.simpleName)
        }
    }

    private fun emailRequestSent() {
        val message = getString(R.string.sent_if_your_account_exists)
        // The message is shown with an empty title.
        showTitledMessage(message, "")
    }

    /**
     * Built from the lockout time in a login error event. Contact-us opens the support sheet, and
     * the primary button dismisses.
     */
    private fun onAccountLocked(lockoutTime: String) {
        val popup = AccountLockPopup.newInstance(
            getString(R.string.popup_heading_please_contact_support),
            getString(R.string.popup_locked_try_again_after, lockoutTime)
        ).apply {
            setOnContactUsButtonClick {
                ContactMeBottomSheet().show(
                    supportFragmentManager, ContactMeBottomSheet::class.java.simpleName
                )
            }
            setOnPrimaryButtonClick {
                this.dismiss()
            }
        }

        popup.show(supportFragmentManager, AccountLockPopup::class.java.simpleName)
    }
    /**
     * A system-down event's fields are turned into a dialog that cannot be cancelled. Any
     * exception while building or showing it is only logged.
     */
    private fun callSystemDownDialog(
        title: String,
        body: String,
        date: String?,
        learnMoreId: String?
    ) {
        try {
            val dateTime = buildString {
                // Parses dates with a numeric zone offset such as +0000. They are reformatted as
                // the full month name, day, year and 12-hour time with AM/PM.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                if (date != null) {
                    try {
                        val sdf1 = SimpleDateFormat("MMMM d yyyy | h:mm a", Locale.getDefault())
                        val date1 = sdf.parse(date)
                        append(sdf1.format(date1 ?: LocalDate.now()))
                        println(this)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        // An unparsable date, like a null one, adds a single space, so the body
                        // still ends with a separator.
                        append(" ")
                    }
                } else {
                    append(" ")
                }
            }
            val maintenanceModeDialog = MaintenanceModeDialog(
                title,
                "$body $dateTime"
            )
            maintenanceModeDialog.isCancelable = false
            maintenanceModeDialog.show(supportFragmentManager, "MaintainenceModeDialog")
            maintenanceModeDialog.setOnLearnMore {
                // Learn-more asks for a help screen using the event's id, or a fixed id when the
                // event has none.
                viewModel.getHelpScreen(learnMoreId ?: "7vPNgBftHEsfNYPwlPTftL")
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }
    // Requests the maintenance mode content from the remote config
    fun maintenanceModeOn() {
        // This is the same fixed id that onResume passes to getAndroidConfigs.
        viewModel.requestContentFulForRemoteConfig("7a8P4JdAeZgh5hTMCr2uLf")
    }

    /**
     * Shown at launch when the intent carries the password-limit code. passwordLimitExceedAtLogin
     * is the version used when a login attempt returns that error.
     */
    private fun passwordLimitExceed() {
        OkDialog.newInstance(
            title = getString(R.string.too_many_tries_please_reset_password),
            message = getString(R.string.too_many_tries_to_enter_the_correct_password),
            primaryLabel = getString(R.string.ok),
            imageVisible = true,
            imageDrawable = R.drawable.ic_message_sent
        )
            .show(supportFragmentManager, OkDialog::class.java.simpleName)
    }

    private fun passwordLimitExceedAtLogin() {
        PasswordLimitAccountLockedDialog().show(
            supportFragmentManager,
            PasswordLimitAccountLockedDialog::class.java.simpleName
        )
    }

    private fun showErrorIfFingerprintDisable() {
        val fingerprintFailDialog =
            FingerprintFailDialog.newInstance(getString(R.string.biometrics_error_title), true)
        // Opens the general system settings. The launcher ignores the result, so nothing is
        // rechecked when the user returns.
        fingerprintFailDialog.onSettings = {
            val fingerprintSetting =
                Intent(Settings.ACTION_SETTINGS)
            openActivityForResult.launch(fingerprintSetting)
        }
        fingerprintFailDialog.show(supportFragmentManager, FingerprintFailDialog::class.java.simpleName)
    }

    /**
     * Shown for the session-expired launch code. It reuses the password-limit title string with a
     * session-specific message.
     */
    private fun showSessionExpiredDialog() {
        OkDialog.newInstance(
            title = getString(R.string.too_many_tries_please_reset_password),
            message = getString(R.string.session_validation_limit_exceeded_pay_attention),
            primaryLabel = getString(R.string.ok),
            imageVisible = true,
            imageDrawable = R.drawable.ic_message_sent
        )
            .show(supportFragmentManager, OkDialog::class.java.simpleName)
    }

    /**
     * Used for an AccountLockedException. Contact support opens the sheet, and only the close icon
     * dismisses the dialog.
     */
    private fun showAccountLockedDialog(title: String, message: String) {
        val dialogWithTwoButtons = DialogWithTwoButtons.newInstance(
            title,
            message,
            primaryButtonLabel = getString(R.string.contact_support),
            secondaryButtonVisible = false,
            closeVisible = true
        ).apply {
            setOnYes {
                ContactMeBottomSheet().show(
                    supportFragmentManager,
                    ContactMeBottomSheet::class.java.simpleName
                )
            }
            setOnCloseIconClick {
                this.dismiss()
            }
        }
        dialogWithTwoButtons.show(supportFragmentManager, DialogWithTwoButtons::class.java.simpleName)
    }

    // <editor-fold desc="Public functions">
    override fun onBiometricAuthenticationFailed() {
        // Raises the counter that showBiometricsPrompt checks before it shows another prompt.
        viewModel.incrementNbAttemptFor2FactorAuthentication()
        showError(getString(R.string.biometrics_doesnot_match))
    }

    override fun onBiometricAuthenticationSuccess() {
        // Logs in with the stored credentials and then clears the failure counter.
        viewModel.authenticateUsingStoredCredentials()
        viewModel.resetNbAttemptFor2FactorAuthentication()
    }

    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        // Only error code 1 shows the settings dialog; the view model is not updated here, and
        // every other code is ignored.
        if (errorCode == 1) {
            val fingerprintFailDialog =
                FingerprintFailDialog.newInstance(getString(R.string.biometrics_error_title), true)
            fingerprintFailDialog.onSettings = {
                val fingerprintSetting =
                    Intent(Settings.ACTION_SETTINGS)
                openActivityForResult.launch(fingerprintSetting)
            }
            fingerprintFailDialog.show(supportFragmentManager, FingerprintFailDialog::class.java.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, alongside the fetchData call from the RESUMED loop in onCreate.
        viewModel.checkIfPhoneOrEmailRequestSent()
        viewModel.loadViewData()
        viewModel.getAndroidConfigs(
            baseUrl = "https://config.example",
            platform = "lyft_android",
            envName = BuildConfig.CONFIG_ENV_NAME,
            id = "7a8P4JdAeZgh5hTMCr2uLf"
        )
        // Builds other than production show the environment switcher button, labelled with the
        // current environment name.
        if (BuildConfig.ENV_NAME != Environment.PROD.envName) {
            binding.environmentsButton.apply {
                text = getString(R.string.env_name) + " ${App.getEnvironment().envName}"
                setVisible()
                scopedClickAndDebounce().onEach {
                    startActivity(EnvironmentSettingActivity.getIntent(this@LoginActivity))
                }.launchIn(lifecycleScope)
            }
        }
    }

    // </editor-fold>

    companion object {
        const val TAG = "LoginActivity"
        /**
         * Extra keys read in onCreate, setupView and checkReasonForSessionExpired; getIntent
         * writes all except EXISTING_USER's reader default.
         */
        const val ERROR_CODE = "errorCode"
        const val IS_RESET_PASSCODE_SUCCESS = "IS_RESET_PASSCODE_SUCCESS"
        const val EXISTING_USER = "ExistingUser"
        const val LOCK_OUT_TIME = "LOCK_OUT_TIME"

        /**
         * Callers pass the error code and lockout time that checkReasonForSessionExpired turns
         * into a dialog.
         */
        fun getIntent(
            context: Context,
            errorCode: Int? = 0,
            lockoutTime: String? = "",
            isResetPasswordSuccess: Boolean = false,
            isUserExisting: Boolean = false
        ): Intent =
            Intent(context, LoginActivity::class.java).apply {
                putExtra(ERROR_CODE, errorCode)
                putExtra(IS_RESET_PASSCODE_SUCCESS, isResetPasswordSuccess)
                putExtra(LOCK_OUT_TIME, lockoutTime)
                putExtra(EXISTING_USER, isUserExisting)
                // NEW_TASK with CLEAR_TASK removes the existing task's activities. This screen
                // then becomes the task root, which checkReasonForSessionExpired relies on to stay
                // open.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
    }
}
