/*
 * Hosts the app's main bottom-navigation screen, which swaps four tab fragments into one container
 * and reacts to a menu view model. Tab fragments are cached in a map keyed by tag, so each tab
 * reuses its instance until low memory empties the map. A tab selection logs an analytics event,
 * then calls a navigate method that hands the fragment to showFragment. The view model is injected
 * first in onCreate, and its state and events then drive the loading indicator, error display,
 * logout and navigation. Opening the virtual card needs a biometric or password check first, and
 * that screen's result code picks which alert dialog appears.
 */
package com.jaltatix.lyft.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.view.collectWithLifecycle
import com.jaltatix.core.viewmodel.dashboard.MenuEvent
import com.jaltatix.core.viewmodel.dashboard.MenuViewModel
import com.jaltatix.core.viewmodel.dashboard.MenuViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityMenuBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import com.jaltatix.lyft.ui.more.MoreFragment
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment
import com.jaltatix.lyft.ui.rewards.RewardsTabFragment
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity
import com.jaltatix.lyft.widgets.OkDialog
import com.jaltatix.lyft.widgets.YesNoDialog
import javax.inject.Inject

/**
 * The activity is its own biometric listener, so the prompt's outcome comes back through the three
 * override callbacks below.
 */
class MenuActivity : LyftMvpActivity(), BiometricAuthListener {
    override val shouldApplyEdgeToEdge: Boolean = false

    /**
     * Only the yes button reaches viewModel.performLogout; closing the dialog any other way leaves
     * the user signed in on the current tab.
     */
    private fun confirmLogout() {
        YesNoDialog.newInstance(
            getString(R.string.diag_TitleSignOut),
            getString(R.string.diag_BodySignOut),
            getString(R.string.diag_YesSignOut),
            true,
        ).apply {
            setOnYes { viewModel.performLogout() }
        }.show(supportFragmentManager, "YesNoDialog")
    }

    /**
     * Field-injected and lateinit, so any read before the inject call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: MenuViewModel

    /**
     * Inflated on first access without synchronization, which holds because it is only read from
     * main-thread lifecycle and UI callbacks.
     */
    private val binding: ActivityMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMenuBinding.inflate(layoutInflater)
    }

    /**
     * Uses the same tags that showFragment gets, so returning to a tab reuses its instance; once
     * onLowMemory clears it, the next selection of a tab creates a fresh fragment.
     */
    private var loadedFragments: MutableMap<String, Fragment> = mutableMapOf()

    /********
     *
     * UI Ready Methods
     *
     ********/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the loading calls and setupView below, since both read
        // viewModel.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setContentView(binding.root)

        // Initial API keys and notification pop-ups are only fetched when the screen was reached
        // from login; for example, getIntent(context, isFromLogin = true) makes this true, while a
        // default launch does not.
        if (isCallFromLogin(savedInstanceState)) {
            if (loadedFragments.size <= 1) {
                viewModel.getApiKeys()
                viewModel.getNotificationPopups()
            }
        }

        setupView()

        // Bound to this activity's lifecycle and enabled from the start, so every back press asks
        // for sign-out instead of popping the fragment back stack that showFragment builds.
        onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
        ) {
            confirmLogout()
        }
    }

    /**
     * A successful biometric match counts as a passed check, just like a correct password, and
     * opens the virtual card.
     */
    override fun onBiometricAuthenticationSuccess() {
        onSuccessfulAuthentication(true)
    }

    override fun onBiometricAuthenticationError(
        errorCode: Int,
        errorMessage: String,
    ) {
        // Only a hardware-unavailable error shows a dialog; other error codes, such as a user
        // cancelling the prompt, produce no UI. The dialog's settings action opens system settings
        // through the shared launcher.
        if (errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE) {
            FingerprintFailDialog
                .newInstance(
                    getString(R.string.fingerprintNotWorkingBody),
                    true,
                ).apply {
                    onSettings = {
                        openActivityForResult.launch(
                            Intent(
                                android.provider.Settings.ACTION_SETTINGS,
                            ),
                        )
                    }
                }.show(supportFragmentManager, "FingerprintFailDialog")
        }
    }

    /**
     * Each failed scan raises the view model's attempt count; once it reports the limit exceeded,
     * navigateToViewVirtualCardScreen falls back to the password sheet.
     */
    override fun onBiometricAuthenticationFailed() {
        viewModel.incrementNbAttemptFor2FactorAuthentication()
        showError(getString(R.string.error_please_scan_fingerprint_again))
    }

    override fun onDestroy() {
        // Clears the redirection flag on every destroy, including configuration-change recreation.
        viewModel.resetRedirectionFlag()
        super.onDestroy()
    }

    private fun goToWelcomeScreen() {
        // Finishing after the start keeps this screen from staying under the login screen.
        startActivity(LoginActivity.getIntent(this))
        finish()
    }

    /**
     * Receives true from a biometric success and the password sheet's result otherwise; false does
     * nothing. On success it launches the card screen for a result, then resets the attempt count.
     */
    private fun onSuccessfulAuthentication(isSuccess: Boolean) {
        if (isSuccess) {
            openActivityForResult.launch(
                ViewVirtualCardActivity.getIntent(this, true),
            )
            viewModel.resetNbAttemptFor2FactorAuthentication()
        }
    }

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * activity result API requires. The card screen, system settings and the intercepting screen
     * share it, and result codes other than the four listed produce no UI.
     */
    private val openActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Constants.CARD_LESS_FEATURE_DISABLED -> {
                    showCardlessFeatureDisabled()
                }

                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_SESSION_EXPIRE_RESULT_CODE -> {
                    showVirtualCardSessionExpirePopup()
                }

                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE -> {
                    showVirtualCardFailurePopup()
                }

                Constants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE -> {
                    showVirtualCardRestrictionPopup()
                }
            }
        }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops only the cached references; fragments already held by the fragment manager stay
        // until replaced.
        loadedFragments.clear()
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the current tab's selection on every resume, which logs its analytics event
        // again; showFragment skips the transaction if that fragment is already added.
        selectBottomBarMenuItem(binding.bottomNavigation.selectedItemId)
        viewModel.updateNotification()

        // The rewards extra works once: setting selectedItemId fires the item listener that opens
        // rewards, and removing the extra stops later resumes from forcing that tab again.
        if (intent.getBooleanExtra(IS_REWARDS, false)) {
            binding.bottomNavigation.selectedItemId = R.id.menu_rewards
        }
        intent.removeExtra(IS_REWARDS)
    }

    private fun isCallFromLogin(savedInstanceState: Bundle?): Boolean {
        // On recreation the saved bundle takes priority over the launch intent, and both default
        // to false when the key is absent.
        savedInstanceState?.let { bundle ->
            return bundle.getBoolean(IS_FROM_LOGIN, false)
        } ?: return intent.getBooleanExtra(IS_FROM_LOGIN, false)
    }

    /********
     *
     * UI Events Reaction
     *
     ********/

    private fun selectBottomBarMenuItem(item: Int) {
        // Each branch logs a "Nav Bar" event with its tab's screen name before switching
        // fragments; an unknown id does nothing.
        when (item) {
            R.id.menu_dashboard -> {
                val screenName = getString(R.string.analytics_screen_name_home)
                trackEventWithSource(
                    this,
                    "Nav Bar",
                    screenName,
                )
                navigateTabDashboard()
            }

            R.id.menu_deposit -> {
                val screenName = getString(R.string.analytics_screen_name_more)
                trackEventWithSource(
                    this,
                    "Nav Bar",
                    screenName,
                )
                navigateTabDeposit()
            }

            R.id.menu_moneyTransferV2 -> {
                val screenName = getString(R.string.analytics_move_money_screen_name)
                trackEventWithSource(
                    this,
                    "Nav Bar",
                    screenName,
                )

                navigateMoveMoney()
            }

            R.id.menu_rewards -> {
                val screenName = getString(R.string.analytics_screen_name_rewards_home)
                trackEventWithSource(
                    this,
                    "Nav Bar",
                    screenName,
                )
                navigateTabRewardDashboard(false)
            }
        }
    }

    /**
     * With update true, the bottom bar selection moves too, and that setter fires the item
     * listener, which checks the rewards pop-up and calls this method again with false.
     */
    fun navigateTabRewardDashboard(update: Boolean) {
        val binding = this.binding
        val fragment: RewardsTabFragment = (loadedFragments["RewardsTabFragment"] as? RewardsTabFragment) ?: RewardsTabFragment.newInstance()
        showFragment("RewardsTabFragment", fragment)
        loadedFragments["RewardsTabFragment"] = fragment

        if (update) {
            binding.bottomNavigation.selectedItemId = R.id.menu_rewards
        }
    }

    private fun interceptingScreenResponseSuccessful() {
        // show the dashboard intercepting screen when the wallet fragment is loaded
        loadedFragments.map {
            if (it.key.contains("wallet", ignoreCase = true)) {
                setUpInterceptingScreens("dshbrd")
            }
        }
    }

    private fun navigateTabDashboard() {
        val binding: ActivityMenuBinding = this.binding
        // The navigation listener is attached only when the wallet fragment is first created, and
        // the cached instance keeps it. Its callback ignores showEarn and switches to rewards with
        // update true, so the bar follows.
        val fragment: Fragment =
            loadedFragments["WalletFragment"] ?: WalletFragment.newInstance().apply {
                listener = (
                    object : WalletFragmentNavigationListener {
                        override fun showRewardTab(showEarn: Boolean) {
                            navigateTabRewardDashboard(true)
                        }
                    }
                )
            }
        showFragment("WalletFragment", fragment)
        loadedFragments["WalletFragment"] = fragment
    }

    private fun navigateTabDeposit() {
        // The deposit menu item maps to MoreFragment and follows the same cache-and-reuse pattern
        // as the other tabs.
        val fragment: Fragment = loadedFragments["MoreFragment"] ?: MoreFragment.newInstance()

        showFragment("MoreFragment", fragment)
        loadedFragments["MoreFragment"] = fragment
    }

    private fun navigateMoveMoney() {
        val fragment: Fragment = loadedFragments["MoveMoneyFragment"] ?: MoveMoneyFragment.newInstance()

        showFragment("MoveMoneyFragment", fragment)
        loadedFragments["MoveMoneyFragment"] = fragment
    }

    /********
     *
     * ViewModel Observers
     *
     ********/

    private fun setupView() {
        binding.bottomNavigation.setOnItemSelectedListener {
            // Rewards is checked for a pop-up aimed at "rwsct" before switching; returning true
            // marks the item as selected.
            if (it.itemId == R.id.menu_rewards) setUpInterceptingScreens("rwsct")
            selectBottomBarMenuItem(it.itemId)
            true
        }
        with(viewModel) {
            collectStateProperty(MenuViewState::isLoading) { isLoading ->
                if (isLoading) startAnimating() else stopAnimating()
            }
            // Both pop-up events take the same path into the wallet-based intercepting check.
            collectEvents { event ->
                when (event) {
                    is MenuEvent.ShowInterceptingScreen, is MenuEvent.OnNotificationPopupsLoaded -> interceptingScreenResponseSuccessful()
                    is MenuEvent.NavigateToViewVirtualCardScreen -> navigateToViewVirtualCardScreen()
                    is MenuEvent.ShowRestrictionPopup -> showVirtualCardRestrictionPopup()
                    is MenuEvent.GoToWelcomeScreen -> goToWelcomeScreen()
                    is MenuEvent.GoToLogin -> goToLogin()
                    is MenuEvent.Error -> {
                        // A login-required error, whether direct or as the cause, triggers
                        // performLogout(false); message display is then decided on its own below.
                        val throwable = event.exception
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            performLogout(false)
                        }

                        when {
                            // Only LocalizedMessageException messages are shown, at most one cause
                            // deep; any other error produces no UI.
                            throwable is LocalizedMessageException -> showError(throwable.msg)
                            throwable.cause is LocalizedMessageException -> showError((throwable.cause as LocalizedMessageException).msg)
                            else -> { /* no-op */
                            }
                        }
                    }
                    else -> {}
                }
            }

            // Collected only while the activity is resumed; stopEmitToast is called before each
            // message is shown.
            toastMessageFlow.collectWithLifecycle(this@MenuActivity, Lifecycle.State.RESUMED) { message ->
                stopEmitToast()
                showToast(message)
            }
        }
    }

    /********
     *
     * Open other Activities or Dialogs
     *
     ********/
    private fun setUpInterceptingScreens(pageName: String) {
        // Parses the JSON string held in state on each call; a null string makes fromJson return
        // null, and nothing happens.
        val gso = Gson().fromJson(viewModel.state.value.userNotificationPopUps, GetNotificationsPopUpsResponse::class.java)
        gso?.notificationsPopUpsData?.popups?.firstOrNull()?.let {
            // Only the first pop-up counts, and its view must match pageName exactly with case;
            // for example, view "rwsct" launches on rewards selection but not on the dashboard
            // path.
            if (it.view.equals(pageName, ignoreCase = false)) {
                val notificationPopup = gso.notificationsPopUpsData?.popups?.firstOrNull()
                openActivityForResult.launch(
                    InterceptingViewScreenActivity.getInstance(this, notificationPopup),
                )
            }
        }
    }

    private fun navigateToViewVirtualCardScreen() {
        // first checking if biometric is available and enabled
        try {
            // The biometric prompt is used only when hardware is available, the attempt limit is
            // not exceeded and touch ID is enabled; otherwise, or if any check throws, the
            // password sheet is shown instead.
            if (Biometric.isAvailable(this) &&
                !viewModel.isNbAttemptLimitFor2FactorAuthenticationExceeded() &&
                viewModel.isTouchIdEnabled()
            ) {
                Biometric.showBiometricPrompt(
                    title = getString(2131952307),
                    subtitle = getString(2131952306),
                    negativeButtonText = getString(R.string.action_cancel),
                    activity = this,
                    listener = this,
                )
            } else {
                showPasswordCheckDialog()
            }
        } catch (e: Throwable) {
            showPasswordCheckDialog()
        }
    }

    private fun showPasswordCheckDialog() {
        val passwordCheckDialog = PasswordCheckBottomSheet()

        // The sheet reports a success flag on dismiss, and that flag decides whether the card
        // screen opens.
        passwordCheckDialog.onDismiss = { isSuccess, _ -> onSuccessfulAuthentication(isSuccess) }
        // The sheet is shown only when the helper hands back a usable fragment manager; otherwise
        // nothing appears and no callback runs.
        checkIfFragmentManagerAvailable(this) {
            passwordCheckDialog.show(it, "PasswordCheckDialog")
        }
    }

    private fun showCardlessFeatureDisabled() {
        OkDialog
            .newInstance(
                getString(R.string.diag_title_cardless_feature_disabled),
                getString(R.string.diag_message_cardless_feature_disabled),
                getString(R.string.diag_ok_cardless_feature_disabled),
                imageVisible = true,
                imageDrawable = R.drawable.ic_alert_error,
            ).apply {
                // The single button only closes the dialog.
                setOnYes {
                    dismiss()
                }
            }.show(supportFragmentManager, "OkDialog")
    }

    /**
     * virtual card session expire message dialog popUp
     */
    private fun showVirtualCardSessionExpirePopup() {
        OkDialog
            .newInstance(
                title = getString(R.string.diag_title_session_expire_vc),
                message = getString(R.string.diag_message_session_expire_vc),
            ).show(supportFragmentManager, "OkDialog")
    }

    /**
     * virtual card failure  message dialog popUp
     */
    private fun showVirtualCardFailurePopup() {
        OkDialog
            .newInstance(
                title = getString(R.string.diag_title_one_time_failure_vc),
                message = getString(R.string.diag_message_one_time_failure_vc),
            ).show(supportFragmentManager, "OkDialog")
    }

    /**
     * virtual card feature restriction  message dialog popUp
     */
    private fun showVirtualCardRestrictionPopup(remainingTime: Int = 10) {
        // remainingTime is formatted into the message, and the calls in this class all use the
        // default of 10.
        OkDialog
            .newInstance(
                title = getString(R.string.diag_title_one_time_failure_vc),
                message = getString(R.string.diag_one_time_restrain_vc_, remainingTime),
            ).show(supportFragmentManager, "OkDialog")
    }

    /********
     *
     * Helper Functions
     *
     ********/

    private fun showFragment(
        tag: String,
        fragment: Fragment,
    ) {
        // Skips a fragment that is already attached, such as when the current tab is re-selected
        // or re-run on resume.
        if (fragment.isAdded) return

        // Each switch replaces the container content and pushes a back stack entry named by the
        // tag.
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.content_frame, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    companion object {
        const val TAG = "MenuActivity"

        const val IS_REWARDS = "isRewards"
        const val IS_FROM_LOGIN = "is_from_login"

        /**
         * Clearing the existing task makes this screen the root; both flags are stored as extras
         * that onResume and isCallFromLogin read with false as the default.
         */
        fun getIntent(
            context: Context,
            isRewards: Boolean? = false,
            isFromLogin: Boolean? = false,
        ): Intent {
            val intent = Intent(context, MenuActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(IS_REWARDS, isRewards)
            intent.putExtra(IS_FROM_LOGIN, isFromLogin)
            return intent
        }
    }
}
