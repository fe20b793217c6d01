/*
 * Shows a popup passed in the launching intent and acts on the user's choice. setupView reads the
 * Popup, fills in the icon, title and HTML body, and wires the accept, close and secondary
 * buttons. Each click posts a response to the view model, then opens another screen, loads a help
 * topic, or asks for biometric or password checks before deep linking. observeEvents reacts to
 * view model state (login, loading) and to events (errors, posted responses, loaded help topics).
 * The click action stored in viewModel.state.value is shared state that deepLinkToNextScreen reads
 * later, so it must be set before authentication starts.
 */
package com.jaltatix.lyft.widgets

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.Popup
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.security.BiometricAuthListener
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewEvent
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewException
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewHelpTopicLoaded
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.InterceptingScreenBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.checkIfFragmentManagerAvailable
import com.jaltatix.lyft.notifications.DeepLinkHandler
import com.jaltatix.lyft.ui.authentication.FingerprintFailDialog
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class InterceptingViewScreenActivity : LyftMvpActivity(), BiometricAuthListener {

    @Inject
    lateinit var viewModel: InterceptDialogViewModel

    /**
     * Built on first access in onCreate and then reused; NONE is enough because the binding is
     * only touched from the main thread.
     */
    private val binding: InterceptingScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        InterceptingScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection must come before setupView and observeEvents, which both read the lateinit
        // viewModel; moving it after them would throw on first access.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this@InterceptingViewScreenActivity)

        setupView()
        observeEvents()

        // An empty callback swallows back presses, so the popup can only be left through its
        // buttons or the screens they open.
        onBackPressedDispatcher.addCallback(
            this
        ) { }
    }

    private fun observeEvents() {
        with(viewModel) {
            // Only a change to true sends the user to login; false is ignored.
            collectStateProperty(
                InterceptDialogViewViewModelState::shouldLogin,
                onChange = {
                    if (it) {
                        goToLogin()
                    }
                })

            collectStateProperty(
                InterceptDialogViewViewModelState::isLoading,
                onChange = {
                    if (it) {
                        startAnimating()
                    } else {
                        stopAnimating()
                    }
                })

            collectEvents(
                collector = {
                    when (it) {
                        is InterceptDialogViewException -> {
                            val e = it.exception
                            // A login-required failure, raised directly or wrapped as the cause,
                            // logs the user out, and the message below is still shown if one is
                            // available.
                            if (e is LoginRequiredException || e.cause is LoginRequiredException) {
                                viewModel.logout()
                            }
                            when {
                                // Only LocalizedMessageException messages are shown, checked on
                                // the exception first and then its cause; any other exception
                                // shows nothing.
                                e is LocalizedMessageException ->
                                    showError(e.msg)

                                e.cause is LocalizedMessageException ->
                                    showError((e.cause as LocalizedMessageException).msg)
                            }
                        }
                        is InterceptDialogViewEvent.OnResponsePosted -> {
                            // The screen closes after "dismiss" or "remind_me_later" is posted,
                            // but not after "accept", because each accept branch decides for
                            // itself whether to finish.
                            if (it.action !="accept")
                            finish()
                        }

                        is InterceptDialogViewHelpTopicLoaded -> {
                            // Reached from either the accept button's "hlptopic" action or the
                            // secondary button's learn-more action; the help screen replaces this
                            // one.
                            startActivity(HelpTopicActivity.getIntent(this@InterceptingViewScreenActivity, it.helpTopic))
                            finish()
                        }
                    }
                }
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun setupView() {
        // From API 33 the typed overload is used; older versions use the untyped call with a cast,
        // which is why the deprecation warning is suppressed. A missing extra leaves every field
        // empty.
        val popup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(
                POPUP_DATA,
                Popup::class.java
            )
        else intent.getParcelableExtra(POPUP_DATA) as Popup?

        popup?.let{
            // The icon is only requested when its URL is non-empty; the placeholder shows while it
            // loads.
            if (!it.icon.isNullOrEmpty()) {
                Picasso.get()
                    .load(it.icon)
                    .placeholder(R.drawable.ic_default_popup)
                    .into(binding.ivFeature)
            }
        }

        binding.tvTitle.text = popup?.title
        // Raw newlines are removed before HTML parsing, so "Hello\nworld" renders as "Helloworld";
        // line breaks must come from tags such as <br>.
        val tvBody = popup?.text?.replace("\n","")

        binding.tvBody.text = tvBody?.let {
            HtmlCompat.fromHtml(
                it, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }


        val clickAction = popup?.dismissButton?.clickAction
        // The close icon is shown only when the dismiss button has a non-empty click action, and
        // hidden when there is no popup.
        if (clickAction.isNullOrEmpty()) {
            binding.toolbar.imvToolbarClose.setGone()
        } else {
            binding.toolbar.imvToolbarClose.setVisible()
        }
        popup?.acceptButton?.let {acceptButton->
            binding.btnAccept.apply {
                text = acceptButton.text
                // The colour string goes through Color.parseColor, so it must be in a form it
                // accepts, such as "#FF0000"; an empty string keeps the default colour.
                if(acceptButton.textColor.isNotEmpty()){
                    setTextColor(Color.parseColor(acceptButton.textColor))
                }
                scopedClickAndDebounce().onEach {
                    // The "accept" response is posted before the action runs; its OnResponsePosted
                    // event does not close the screen.
                    viewModel.postInterceptingData(popup.id.toString(), "accept")

                    when (acceptButton.clickAction.type) {
                        //External link
                        "webview", "FullScreenWebView", "exlink" -> {
                            // Web actions store the type rather than the value, and the handler
                            // opens the value directly.
                            viewModel.state.value.clickAction =
                                acceptButton.clickAction.type
                            DeepLinkHandler().handleDeepLinkInLoggedOutState(
                                acceptButton.clickAction.type,
                                this@InterceptingViewScreenActivity,
                                null,
                                acceptButton.clickAction.value
                            )
                            finish()
                        }

                        //Cardless withdrawal
                        "cardlswdr" -> {
                            // Launched for a result so a disabled-feature code from the withdrawal
                            // screen can be passed back through openActivityForResult.
                            openActivityForResult.launch(
                                CardLessWithdrawalActivity.getIntent(
                                    this@InterceptingViewScreenActivity,
                                    event = "Cardless Withdrawal (Popup)"
                                )
                            )
                        }

                        "ml" -> {
                            context.startActivity(
                                RewardsMapActivity.getIntent(
                                    context,
                                    acceptButton.clickAction.value, "1%", "1%"
                                )
                            )
                            finish()
                        }

                        "hlptopic" -> {
                            viewModel.state.value.clickAction =
                                acceptButton.clickAction.type
                            // The screen stays open until the view model emits
                            // InterceptDialogViewHelpTopicLoaded, which opens the topic and
                            // finishes.
                            viewModel.getHelpTopic(acceptButton.clickAction.value)
                        }

                        else -> {
                            // This branch stores the action value, not its type, because
                            // deepLinkToNextScreen hands that value to the deep-link handler.
                            // "cnfadd" and "expired" need authentication first; every other value
                            // links straight away.
                            viewModel.state.value.clickAction =
                                acceptButton.clickAction.value
                            if (acceptButton.clickAction.value == "cnfadd" || acceptButton.clickAction.value == "expired") {
                                authenticateUserForDeepLink()
                            } else {
                                deepLinkToNextScreen()
                            }

                        }
                    }
                }.launchIn(lifecycleScope)
            }
        }
        binding.toolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            // With no popup the id becomes the string "null". The resulting OnResponsePosted event
            // is what closes the screen.
            viewModel.postInterceptingData(popup?.id.toString(), "dismiss")

        }.launchIn(lifecycleScope)
        binding.tvDismiss.apply {
            if (popup?.secondaryActionButton != null) {
                // A full-screen popup hides the secondary button even when one is defined.
                if (popup.full_screen) {
                    this.setGone()
                } else {
                    this.setVisible()
                }
                text = popup.secondaryActionButton?.text
                scopedClickAndDebounce().onEach {

                    // A learn-more help topic opens that topic; otherwise the popup is cleared and
                    // "remind_me_later" is posted, whose event closes the screen.
                    if (popup.secondaryActionButton?.learnMoreAction?.type == "hlptopic") {
                        viewModel.getHelpTopic(popup.secondaryActionButton?.learnMoreAction?.value ?: "")
                    } else {
                        viewModel.setNotificationPopupEmpty()
                        viewModel.postInterceptingData(popup.id.toString(), "remind_me_later")
                    }


                }.launchIn(lifecycleScope)

            } else {
                this.setGone()
            }
        }

    }

    private fun showPasswordCheckDialog() {
        val dialog = PasswordCheckBottomSheet()
        // Only a successful check resets the attempt counter and continues to the deep link; a
        // failed or cancelled check leaves the popup open.
        dialog.onDismiss = { success, _ ->
            if (success) {
                dialog.viewModel.resetNbAttemptFor2FactorAuthentication()
                deepLinkToNextScreen()
            }
        }

        // The sheet is shown only when the fragment manager can accept it.
        this.checkIfFragmentManagerAvailable {
            dialog.show(it, "PasswordCheckDialog")
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. It serves both the withdrawal screen and the system
     * settings screen; only CARD_LESS_FEATURE_DISABLED finishes this screen with that code, and
     * any other result is just logged.
     */
    private val openActivityForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Constants.CARD_LESS_FEATURE_DISABLED -> finishSuccessfullyWithResultCode(Constants.CARD_LESS_FEATURE_DISABLED)
            else -> Timber.d("Unknown activity returned a result for requestCode -> ${result.resultCode}")
        }
    }

    private suspend fun authenticateUserForDeepLink() {
        try {
            // The password sheet is used when the attempt limit is exceeded or biometrics are
            // unavailable, and also when either check throws. Only when both checks pass is the
            // biometric prompt shown.
            val canUseBiometric = viewModel.canUseFingerprintLyft()
            val noNbAttempt =
                viewModel.isNbAttemptLimitFor2FactorAuthenticationExceeded()
            when {
                noNbAttempt || !canUseBiometric -> showPasswordCheckDialog()

                else -> {
                    Biometric.showBiometricPrompt(
                        getString(R.string.lyft_fingerprint_login),
                        getString(R.string.lyft_fingerprint_login_reason),
                        negativeButtonText = getString(R.string.cancel),
                        activity = this,
                        listener = this
                    )
                }
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            showPasswordCheckDialog()
        }
    }

    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        // Only error code 1 offers the dialog with a link to system settings; any other code is
        // ignored and the popup stays open.
        if (errorCode == 1) {
            val dialog =
                FingerprintFailDialog.newInstance(
                    getString(R.string.fingerprint_dialog_message),
                    true
                )
            dialog.onSettings = {
                openActivityForResult.launch(Intent(Settings.ACTION_SETTINGS))
            }
            dialog.show(supportFragmentManager, "FingerprintFailDialog")
        }
    }

    override fun onBiometricAuthenticationFailed() {
        // Each failed attempt increments the counter, so once the limit is exceeded the next
        // authentication falls back to the password sheet.
        viewModel.incrementNbAttemptFor2FactorAuthentication()
        val errorMsg = this.getString(R.string.biometric_auth_failed)
        showError(errorMsg)
    }

    override fun onBiometricAuthenticationSuccess() {
        // Success clears the failed-attempt count before following the stored click action.
        viewModel.resetNbAttemptFor2FactorAuthentication()
        deepLinkToNextScreen()
    }

    companion object {

        const val tag = "InterceptingViewScreenActivity"
        private const val POPUP_DATA = "POPUP_DATA"

        /**
         * The popup travels as a parcelable extra under POPUP_DATA; passing null gives a screen
         * with empty content.
         */
        fun getInstance(context: Context, popupData: Popup? = null): Intent {
            return Intent(context, InterceptingViewScreenActivity::class.java).apply {
                putExtra(POPUP_DATA, popupData)
            }
        }
    }

    fun deepLinkToNextScreen() {
        // Uses the click action saved before authentication; the screen finishes right after
        // handing it off.
        DeepLinkHandler().handleDeepLinkInLoggedOutState(
            viewModel.state.value.clickAction, this, null, null
        )
        finish()
    }
}
