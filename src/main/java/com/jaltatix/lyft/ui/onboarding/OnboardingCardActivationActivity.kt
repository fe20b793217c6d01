/*
 * Hosts the onboarding screen that offers card activation or virtual-card viewing, depending on a
 * boolean extra read once in setupView. Button clicks arrive as flows collected in lifecycleScope.
 * They either navigate straight away or call the view model, whose events come back through
 * collectEvents and trigger help screens, restriction popups or the authentication step.
 * Authentication uses a biometric prompt or a password bottom sheet. Both end in
 * onSuccessfulAuthentication, which opens the virtual card through a result launcher whose result
 * codes pick an error popup.
 */
package com.jaltatix.lyft.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationEvent
import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityOnboardingCardActivationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.ext.setImageDrawableExtension
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import com.jaltatix.lyft.widgets.OkDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Registered as the BiometricAuthListener, so the prompt started in gotToViewVirtualCard reports
 * back to the three override methods at the end.
 */
class OnboardingCardActivationActivity : LyftMvpActivity(), BiometricAuthListener {

    /**
     * Created on first access in onCreate; NONE skips locking, so it must only be touched on the
     * main thread.
     */
    private val binding: ActivityOnboardingCardActivationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOnboardingCardActivationBinding.inflate(layoutInflater)
    }

    /**
     * Filled by the injection call in onCreate; reading it earlier throws, which is why setupView
     * runs after inject.
     */
    lateinit var viewModel: OnboardingCardActivationViewModel


    /**
     * Initialised as a field so registration happens before the activity starts, as the Activity
     * Result API requires. Both the virtual-card screen and the system settings screen report
     * here.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result code other than these three, including a normal return, does nothing.
            when (it.resultCode) {
                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_SESSION_EXPIRE_RESULT_CODE -> showVirtualCardSessionExpirePopup()
                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE -> showVirtualCardFailurePopup()
                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE -> showRestrictionPopup()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before setupView, which reads viewModel state and subscribes to its events.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    companion object {
        private const val IS_VIRTUAL = "isVirtual"
        /**
         * Builds the launch intent; callers that omit the extra get false in setupView, which
         * means physical-card texts.
         */
        fun getIntent(context: Context, isVirtual: Boolean): Intent =
            Intent(context, OnboardingCardActivationActivity::class.java).apply {
                putExtra(IS_VIRTUAL, isVirtual)
            }
    }

    private fun goToMainMenu() {
        startActivity(MenuActivity.getIntent(this))
        finishSuccessfully()
    }

    /**
     * Runs in a coroutine because the view model checks are called from within it.
     */
    private fun gotToViewVirtualCard() = lifecycleScope.launch {
        try {
            val canUseFingerprint = viewModel.canUseFingerprint()

            // The password sheet is the fallback whenever the attempt limit is exceeded or
            // fingerprint cannot be used. For example, limit exceeded with fingerprint available
            // still goes to the password.
            if (viewModel.isNbAttemptLimitFor2FactorAuthenticationExceeded() || !canUseFingerprint) {
                showPasswordCheckDialog()
            } else {
                Biometric.showBiometricPrompt(
                    title = getString(R.string.dialog_touch_id_title),
                    subtitle = getString(R.string.dialog_touch_id_subtitle),
                    negativeButtonText = getString(R.string.cancel),
                    activity = this@OnboardingCardActivationActivity,
                    listener = this@OnboardingCardActivationActivity
                )
            }
        } catch (e: Throwable) {
            // Any failure in the checks also falls back to the password sheet rather than leaving
            // the user without a way in.
            Timber.e(e)
            showPasswordCheckDialog()
        }
    }

    private fun gotoCardActivation() {
        val intent = CardActivationManualInputActivity.getIntent(this, true)
        // NEW_TASK with CLEAR_TASK empties the task, so the manual-input screen becomes the only
        // activity in the new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishSuccessfully()
    }

    /**
     * A false result, such as the password sheet dismissed without success, leaves the screen
     * unchanged.
     */
    private fun onSuccessfulAuthentication(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = ViewVirtualCardActivity.getIntent(this, true)
            // Launched through the result launcher so session-expired, failure and OTP-failed
            // codes come back to the callback above.
            openActivityForResult.launch(intent)
            // Clears the counter that onBiometricAuthenticationFailed raises, so the next attempt
            // starts from zero.
            viewModel.resetNbAttemptFor2FactorAuthentication()
        }
    }

    /**
     * Shared by every disabled-feature dialog; the loaded topic is expected back as an event
     * handled in collectEvents.
     */
    private fun openServiceUnavailableHelpTopic() {
        viewModel.loadMaintenanceHelpScreen("5NqUd4MEQdbVpoIkp8UVnY")
    }

    private fun setupView() {
        val isVirtual = intent.getBooleanExtra(IS_VIRTUAL, false)
        // The layout holds the virtual-card texts by default, so only the physical-card case
        // overwrites them.
        if (!isVirtual) {
            binding.onboardingViewCardActivationTitle.setText(getString(R.string.title_activate_card))
            binding.onboardingViewCardPrompt1.setText(getString(R.string.turn_on_card_title))
            binding.onboardingViewCardPrompt2.setText(getString(R.string.activate_card_msg))
            binding.onboardingViewCardImage.setImageDrawableExtension(R.drawable.ic_credit_card_lyft_large)
            binding.btnOnboardingCardActivationTop.setText(getString(R.string.button_turn_on))
            binding.btnOnboardingCardActivationBottom.setText(getString(R.string.button_card_not_arrived_yet))
        }

        // Button roles swap with the mode. The top button views the virtual card or starts
        // physical activation; the bottom one starts activation or returns to the main menu.
        binding.btnOnboardingCardActivationTop.scopedClickAndDebounce().onEach {
            if (isVirtual) {
                // The disabled flags are read from the current state at click time, not at setup.
                if (viewModel.state.value.isVirtualCardDisabled()) {
                    showFunctionalityUnavailableDialog {
                        openServiceUnavailableHelpTopic()
                    }
                } else {
                    // Its return value is unused; the events handled below lead on to the card
                    // view or the restriction popup.
                    viewModel.isUserRestrictedToViewVirtualCard()
                }
            } else {
                if (viewModel.state.value.isCardActivationDisabled()) {
                    showFunctionalityUnavailableDialog {
                        openServiceUnavailableHelpTopic()
                    }
                } else {
                    gotoCardActivation()
                }
            }
        }.launchIn(lifecycleScope)

        binding.btnOnboardingCardActivationBottom.scopedClickAndDebounce().onEach {
            if (isVirtual) {
                if (viewModel.state.value.isCardActivationDisabled()) {
                    showFunctionalityUnavailableDialog {
                        openServiceUnavailableHelpTopic()
                    }
                } else {
                    gotoCardActivation()
                }
            } else {
                goToMainMenu()
            }
        }.launchIn(lifecycleScope)

        // Virtual mode shows a bottom sheet directly, while physical mode asks the view model for
        // a help screen by a fixed id.
        binding.viewTrxListHelpActivation.scopedClickAndDebounce().onEach {
            if (isVirtual) {
                val addPayFragment =
                    HelpScreenBottomSheetDialog.newInstance(HelpScreenName.VIRTUAL_CARD)
                addPayFragment.show(supportFragmentManager, "HelpScreenBottomSheetDialog")
            } else {
                viewModel.fetchHelpScreen("5GQf8EJ8BoSRnVAq6f4BXn")
            }
        }.launchIn(lifecycleScope)

        // Opens the menu without finishing this activity.
        binding.imvClose.scopedClickAndDebounce().onEach {
            startActivity(MenuActivity.getIntent(this))
        }.launchIn(lifecycleScope)

        // TopicLoaded opens a normal help topic and HelpTopicLoaded a maintenance-mode one; other
        // events are ignored.
        viewModel.collectEvents {
            when (it) {
                is OnboardingCardActivationEvent.TopicLoaded -> {
                    startHelpTopicActivity(it.helpTopic, false)
                }
                is OnboardingCardActivationEvent.HelpTopicLoaded -> {
                    startHelpTopicActivity(it.helpTopic, true)
                }
                is OnboardingCardActivationEvent.GoToViewVirtualCard -> {
                    gotToViewVirtualCard()
                }

                is OnboardingCardActivationEvent.ShowUserRestrictionsPopups -> {
                    showRestrictionPopup(it.timeLeft)
                }

                else -> {}
            }
        }
    }

    private fun showPasswordCheckDialog() {
        val dialog = PasswordCheckBottomSheet()
        // Only the success flag is used; the second callback value is ignored.
        dialog.onDismiss = { success, _ ->
            onSuccessfulAuthentication(success)
        }
        // The sheet is shown only through checkIfFragmentManagerAvailable, which supplies the
        // fragment manager to use.
        checkIfFragmentManagerAvailable {
            dialog.show(it, "PasswordCheckDialog")
        }
    }

    /**
     * The OTP-failed result code calls this without a time, so the message is formatted with 10.
     */
    private fun showRestrictionPopup(leftTime: Int = 10) {
        val okDialog = OkDialog.newInstance(
            getString(R.string.can_not_see_virtual_card_dialog_title),
            getString(R.string.user_restricted_to_view_virtual_card_body, leftTime),
            cancelButtonVisible = false
        )
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    private fun showVirtualCardFailurePopup() {
        val okDialog = OkDialog.newInstance(
            getString(R.string.can_not_see_virtual_card_dialog_title),
            getString(R.string.virtual_card_something_went_wrong),
            cancelButtonVisible = false
        )
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    private fun showVirtualCardSessionExpirePopup() {
        val okDialog = OkDialog.newInstance(
            getString(R.string.session_expired),
            getString(R.string.virtual_card_session_has_expired),
            cancelButtonVisible = false
        )
        okDialog.show(supportFragmentManager, "OkDialog")
    }

    private fun startHelpTopicActivity(helpTopic: HelpTopic, isForMaintenanceMode: Boolean) {
        startActivity(
            HelpTopicActivity.getIntent(
                this,
                helpTopic,
                isForMaintenanceMode = isForMaintenanceMode
            )
        )
    }

    /**
     * No super call, so back press does nothing and the screen is left only through its buttons.
     */
    override fun onBackPressed() {
        // Stay
    }

    /**
     * Only ERROR_HW_UNAVAILABLE gets a dialog; every other error code is silently ignored.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        if (errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE) {
            val dialog = FingerprintFailDialog.newInstance(
                getString(R.string.system_fingerprint_block_content),
                showSecondaryButton = true
            )
            // Settings opens through the same launcher, so its result passes through the code
            // check in the callback.
            dialog.onSettings = {
                val intent = Intent(Settings.ACTION_SETTINGS)
                openActivityForResult.launch(intent)
            }
            dialog.show(
                supportFragmentManager,
                "FingerprintFailDialog"
            )
        }
    }

    override fun onBiometricAuthenticationFailed() {
        // Raises the count that gotToViewVirtualCard checks, so repeated failures eventually force
        // the password path.
        viewModel.incrementNbAttemptFor2FactorAuthentication()
        showError(getString(R.string.places_try_again))
    }

    /**
     * Shares the password sheet's success path, so both methods reset the counter and open the
     * card the same way.
     */
    override fun onBiometricAuthenticationSuccess() {
        onSuccessfulAuthentication(true)
    }


}
