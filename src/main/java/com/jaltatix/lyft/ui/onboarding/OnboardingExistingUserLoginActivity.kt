/*
 * Takes the password for an email passed in through the launching intent, sends both to
 * LoginViewModel and routes the user on from the state and events it emits. setupView wires
 * everything: state-property collectors drive the loader, the inline error, the temporary-password
 * hand-off and post-login navigation, while one event collector maps login failures to dialogs and
 * messages. Dependencies are injected in onCreate before setupView runs, because every collector
 * reads the injected view model. Login outcomes, back and the close icon start another screen and
 * finish this one, while dialogs and the forgot-password launch keep it open.
 */
package com.jaltatix.lyft.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.UserTags
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.AccountLockedException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.MultipleLoginAttemptsException
import com.jaltatix.core.model.PasswordLimitExceededException
import com.jaltatix.core.model.PhoneCodeValidationLimitExceededException
import com.jaltatix.core.model.RetryLimitExceededException
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService
import com.jaltatix.core.viewmodel.login.LoginEvent
import com.jaltatix.core.viewmodel.login.LoginType
import com.jaltatix.core.viewmodel.login.LoginViewModel
import com.jaltatix.core.viewmodel.login.LoginViewModelState
import com.jaltatix.core.viewmodel.settings.ChangePasswordMode
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityOnboardingExistingUserLoginBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.services.mixpanel.MixpanelAnalytics
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpBottomSheetSecondaryActions
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import com.jaltatix.lyft.widgets.AccountLockPopup
import com.jaltatix.lyft.widgets.DialogWithTwoButtons
import com.jaltatix.lyft.widgets.OkDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingExistingUserLoginActivity : LyftMvpActivity() {

    /**
     * Created on first access. NONE mode skips synchronisation, so the binding must only be read
     * on the main thread, as setContentView and the lifecycleScope collectors here do.
     */
    private val binding: ActivityOnboardingExistingUserLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingExistingUserLoginBinding.inflate(layoutInflater)
    }

    /**
     * Used only to refetch remote config when a login error carries the localized login_error_410
     * text.
     */
    @Inject
    lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    /**
     * Filled by the component in onCreate; reading it before injection throws, which is why inject
     * runs ahead of setupView.
     */
    @Inject
    lateinit var viewModel: LoginViewModel

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. passwordLimitExceedAtLogin launches
     * ForgotPasswordActivity through it, and only the returned result code is read.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // A completed password reset shows a confirmation and keeps this screen open for
                // another login attempt.
                Constants.FORGOT_PASSWORD_RESULT_CODE -> {
                    val title = getString(R.string.password_updated_title)
                    val message = getString(R.string.password_updated_detail)
                    showTitledMessage(title, message)
                }
                Constants.FORGOT_EMAIL_ACTIVITY_RESULT_CODE -> {
                    val title = getString(R.string.password_not_updated_title)
                    val message = getString(R.string.password_not_updated_detail)
                    showTitledMessage(title, message)
                }
                else -> {
                    // Any other code, including a plain cancel, is only logged and changes no UI.
                    Timber.d("Unknown activity returned a result for requestCode -> ${result.resultCode}")
                }
            }
        }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must come after super.onCreate but before setupView, since setupView subscribes to
        // viewModel straight away.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build().inject(this)

        setupView()

        // System back goes through the same onBack as the close icon, replacing this screen with
        // LoginActivity.
        onBackPressedDispatcher.addCallback(this) { onBack() }
    }

    private fun setupView() {
        val tvScreenTitle = binding.toolbar2fa.tvScreenTitle
        tvScreenTitle.text = getString(R.string.login_page_title)
        tvScreenTitle.visibility = View.VISIBLE
        binding.toolbar2fa.imvBack.setGone()
        binding.toolbar2fa.imvClose.setVisible()
        binding.toolbar2fa.imvClose.scopedClickAndDebounce().onEach { onBack() }.launchIn(lifecycleScope)

        // Each collectStateProperty call reacts to one field of LoginViewModelState; the loader
        // flag toggles the full-screen animation.
        collectStateProperty(viewModel, LoginViewModelState::showFullScreenLoading) { showLoader ->
            if (showLoader) startAnimating() else stopAnimating()
        }

        collectStateProperty(viewModel, LoginViewModelState::showInvalidCredentials) { showInvalidCredentials ->
            if (showInvalidCredentials) showInvalidCredentials() else hideInvalidCredentials()
        }

        // A non-null password opens ChangePasswordActivity in RESET_TEMPORARY_PASSWORD mode with
        // that value as the old password; null is ignored.
        collectStateProperty(viewModel, LoginViewModelState::password) { password ->
            password?.let { showChangePassword(it) }
        }

        // When login data arrives, analytics properties are set first, then performLoginFlow picks
        // the verification screen or the dashboard; null does nothing.
        collectStateProperty(viewModel, LoginViewModelState::loginData) { loginData ->
            loginData?.let {
                setCommonMixPanelProperty(it.userId, it.userTags, it.firebase)
                performLoginFlow(
                    it.isTemporary, it.verificationRequired, it.email, it.phone, it.failReason
                )
            }
        }

        collectEvents(viewModel) { event ->
            when (event) {
                is LoginEvent.BackArrowClick -> {
                    goToWelcomeScreen()
                }

                is LoginEvent.LoginError -> {
                    // The checks below are independent ifs rather than an else chain, so one error
                    // can trigger several reactions. Each looks at the exception and at its direct
                    // cause only, so a match nested two levels deep is missed. Example: an
                    // exception whose cause is AccountLockedException opens the locked dialog, and
                    // a plain LoginRequiredException shows the inline error.
                    val loginError: Throwable = event.exception
                    if (loginError is MaintenanceLogoutException) {
                        onMaintenanceMode(this, loginError.date)
                    } else {
                        val cause = loginError.cause
                        if (cause is MaintenanceLogoutException) {
                            onMaintenanceMode(this, cause.date)
                        }
                    }

                    if (loginError is PasswordLimitExceededException || loginError.cause is PasswordLimitExceededException) {
                        val message: String = getString(R.string.password_expired_title)
                        passwordLimitExceedAtLogin(message)
                    }

                    if (loginError is LoginRequiredException || loginError.cause is LoginRequiredException) {
                        showInvalidCredentials()
                    }

                    // A phone-code lockout clears the inline error first, then shows the lock
                    // popup with the lockout time.
                    if (loginError is PhoneCodeValidationLimitExceededException) {
                        hideInvalidCredentials()
                        multiStageLoginFailed(loginError.lockoutTime)
                    } else {
                        val cause = loginError.cause
                        if (cause is PhoneCodeValidationLimitExceededException) {
                            hideInvalidCredentials()
                            multiStageLoginFailed(cause.lockoutTime)
                        }
                    }

                    // Repeated attempts show the same inline error as wrong credentials, without a
                    // dialog.
                    if (loginError is MultipleLoginAttemptsException || loginError.cause is MultipleLoginAttemptsException) {
                        showInvalidCredentials()
                    }

                    if (loginError is RetryLimitExceededException) {
                        showError(loginError.msg)
                    } else {
                        val cause = loginError.cause
                        if (cause is RetryLimitExceededException) {
                            showError(cause.msg)
                        }
                    }

                    // The match is against the resolved localized string, so it compares text in
                    // the current locale rather than an error code.
                    if (loginError is LocalizedMessageException) {
                        if (loginError.msg == getString(R.string.login_error_410)) {
                            firebaseRemoteConfigService.fetchRemoteConfigData()
                        }
                    } else {
                        val cause = loginError.cause
                        if (cause is LocalizedMessageException) {
                            if (cause.msg == getString(R.string.login_error_410)) {
                                firebaseRemoteConfigService.fetchRemoteConfigData()
                            }
                        }
                    }

                    if (loginError is AccountLockedException || loginError.cause is AccountLockedException) {
                        val title: String = getString(R.string.account_locked_message)
                        val message: String = getString(R.string.account_locked)
                        showAccountLockedDialog(title, message)
                    }
                }

                else -> Timber.d("Unknown type, $event")
            }
        }

        // Enables Next only while the password has at least 8 characters: with 7 typed it stays
        // disabled, and the 8th character enables it.
        binding.viewLoginPwdField.scopedTextChangesAndDebounce(1L)
            .map { it.length >= 8 }.onEach {
                binding.btnNext.isEnabled = it
            }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // Each debounced tap on Next runs callLogin.
            binding.btnNext.scopedClickAndDebounce().onEach { callLogin() }.launchIn(lifecycleScope)
        }

        lifecycleScope.launch {
            binding.toolbar2fa.imvClose.scopedClickAndDebounce().onEach {
                viewModel.closeButtonClick()
            }.launchIn(lifecycleScope)
        }

        lifecycleScope.launch {
            // Hides the keyboard before opening the onboarding need-help sheet with the
            // forgot-passcode secondary action.
            binding.needHelp.scopedClickAndDebounce().onEach {
                hideKeyboard()
                HelpScreenBottomSheetDialog.newInstance(
                    HelpScreenName.ONBOARDING_NEED_HELP,
                    HelpBottomSheetSecondaryActions.FORGOT_PASSCODE
                ).show(
                    supportFragmentManager, "HelpScreenBottomSheetDialog"
                )
            }.launchIn(lifecycleScope)
        }

    }

    /**
     * Marks the attempt as typed-in credentials before logging in. If the intent has no
     * EMAIL_ADDRESS extra, nothing is sent and no feedback appears.
     */
    private fun callLogin() {
        viewModel.updateLoginType(LoginType.KEY_IN)
        intent.getStringExtra(EMAIL_ADDRESS)?.let {
            viewModel.login(it, binding.viewLoginPwdField.text.toString())
        }
    }

    /**
     * The empty-string fallback never applies from setupView, which calls this only with a
     * non-null value. Finishing afterwards takes the login screen off the back stack.
     */
    private fun showChangePassword(password: String?) {
        startActivity(
            ChangePasswordActivity.getIntent(
                context = this,
                oldPassword = password ?: "",
                mode = ChangePasswordMode.RESET_TEMPORARY_PASSWORD
            )
        )
        finish()
    }

    /**
     * Reached from the view model's BackArrowClick event.
     */
    private fun goToWelcomeScreen() {
        startActivity(LoginActivity.getIntent(this))
        finish()
    }

    /**
     * The dialog's button launches ForgotPasswordActivity through openActivityForResult, so the
     * result code it returns reaches the callback registered above.
     */
    private fun passwordLimitExceedAtLogin(message: String?) {
        val okDialog = OkDialog.newInstance(
            title = getString(R.string.password_expired),
            message = message,
            primaryLabel = getString(R.string.reset_password_now)
        )
        okDialog.onYes = {
            openActivityForResult.launch(ForgotPasswordActivity.getIntent(okDialog.requireActivity()))
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    private fun performLoginFlow(
        isTemporary: Int,
        verificationRequired: Boolean,
        email: String?,
        phone: String?,
        failReason: String?
    ) {
        // The double negation reduces to verificationRequired being true, so the selection screen
        // needs both that flag and a non-empty failReason. Example: verificationRequired true with
        // a null failReason goes to the dashboard. Login type and biometric setting come from the
        // current view-model state, and a null biometric flag is passed as false.
        if (!verificationRequired.not() && failReason.isNullOrEmpty().not()) {
            // Only show the verification method selection screen if a failReason is available
            startActivity(
                LoginVerificationMethodSelectionActivity.getIntent(
                    this, email, phone, failReason, isTemporary,
                    getCurrentState(viewModel).loginType, getCurrentState(viewModel).isEnableBiometric ?: false
                )
            )
            // Finishing after the start keeps back navigation from returning to this screen.
            finish()
        } else {
            // Feature flags are requested from the view model before leaving for the dashboard.
            viewModel.getFeatureFlags()
            showDashboard()
        }
    }

    private fun showDashboard() {
        // Opens MenuActivity with isFromLogin set, then finishes this screen.
        startActivity(MenuActivity.getIntent(this, isFromLogin = true))
        finish()
    }

    /**
     * Builds a new MixpanelAnalytics on each call and passes it the user ID, tags and firebase
     * value from the login data.
     */
    private fun setCommonMixPanelProperty(userID: Long, userTag: UserTags, firebase: String) {
        val mixPanelAnalytics = MixpanelAnalytics(this)
        mixPanelAnalytics.setMixPanelProperties(userID, userTag, firebase)
    }

    /**
     * The primary button opens the contact sheet. closeVisible = false hides the close icon, and
     * its handler only dismisses the dialog.
     */
    private fun showAccountLockedDialog(title: String?, message: String?) {
        val dialogWithTwoButtons = DialogWithTwoButtons.newInstance(
            title = title,
            message = message,
            primaryButtonLabel = getString(R.string.live_chat),
            closeVisible = false
        )
        dialogWithTwoButtons.onYes = {
            ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet")
        }

        dialogWithTwoButtons.onCloseIconClick = {
            dialogWithTwoButtons.dismiss()
        }

        dialogWithTwoButtons.show(supportFragmentManager, "DialogWithTwoButtons")
    }

    /**
     * lockoutTime is placed into the multi_stage_login_failed format string shown in the lock
     * popup.
     */
    private fun multiStageLoginFailed(lockoutTime: String?) {
        val description = getString(R.string.multi_stage_login_failed, lockoutTime)
        val primaryButtonText = getString(R.string.contact_us)

        val accountLockPopup = AccountLockPopup.newInstance(description, primaryButtonText)
        accountLockPopup.onContactUsButtonClick = {
            ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet")
        }
        accountLockPopup.show(supportFragmentManager, "AccountLockPopup")
    }

    /**
     * The inline error has two parts kept in step: the label's visibility and the field's error
     * styling.
     */
    private fun showInvalidCredentials() {
        binding.passwordError.setVisible()
        binding.viewLoginPwdField.showError(true)
    }

    private fun hideInvalidCredentials() {
        binding.passwordError.setGone()
        binding.viewLoginPwdField.showError(false)
    }

    /**
     * startActivity still works after finish, so LoginActivity opens as this screen closes.
     */
    private fun onBack() {
        finish()
        startActivity(LoginActivity.getIntent(this))
    }

    companion object {

        /**
         * Key of the intent extra that callLogin reads. getIntent is the way callers set it.
         */
        const val EMAIL_ADDRESS = "EMAIL_ADDRESS"

        fun getIntent(context: Context, emailAddress: String): Intent {
            val intent = Intent(context, OnboardingExistingUserLoginActivity::class.java)
            intent.putExtra(EMAIL_ADDRESS, emailAddress)
            return intent
        }

    }
}
