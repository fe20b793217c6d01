/*
 * Lets a user activate a card either by typing the card details or by scanning a QR code, then
 * hands off to PIN creation. Button clicks and text changes arrive as debounced flows collected in
 * the lifecycle scope and become view model calls. Results come back two ways: collected state
 * properties drive navigation, loading and help screens, and one-off events drive the inline form
 * error, logout, maintenance mode and the already-active case. The view model must be injected in
 * onCreate before setupView, since every collector and handler reads it.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.custom.CardExpiryTextWatcher
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setInvisible
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.CardAlreadyActiveException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.WrongCardDetailsToActivateException
import com.jaltatix.core.viewmodel.card.CardActivationManualInputError
import com.jaltatix.core.viewmodel.card.CardActivationManualInputEvent
import com.jaltatix.core.viewmodel.card.CardActivationManualInputViewModel
import com.jaltatix.core.viewmodel.card.CardActivationManualInputViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityCardActivationManualInputBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CardActivationManualInputActivity : LyftMvpActivity() {

    /**
     * Extra keys are read back with getBooleanExtra(..., false), so a missing extra behaves as
     * false.
     */
    companion object {
        const val GO_TO_MENU: String = "GO_TO_MENU"
        const val IS_FROM_CARD_SHIPPING_DETAILS: String = "IS_FROM_CARD_SHIPPING_DETAILS"

        /**
         * Both flags default to false. They are stored on the intent, and cardActivated forwards
         * them unchanged to the PIN screen; GO_TO_MENU also decides where back navigation goes.
         */
        fun getIntent(context: Context, goToMenu: Boolean? = false, isFromCardShippingDetails: Boolean? = false): Intent {
            return Intent(context, CardActivationManualInputActivity::class.java).apply {
                putExtra(GO_TO_MENU, goToMenu)
                putExtra(IS_FROM_CARD_SHIPPING_DETAILS, isFromCardShippingDetails)
            }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips synchronization
     * because the views are only touched on the main thread.
     */
    private val binding: ActivityCardActivationManualInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardActivationManualInputBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate; reading it before then throws, so collectors and click
     * handlers are wired only after injection.
     */
    lateinit var viewModel: CardActivationManualInputViewModel

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires; goToScan launches the QR screen through it.
     */
    private val openActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 64003 is the result code of a successful QR scan
            if (result.resultCode == Constants.CARD_ACTIVATION_QR_CODE_ACTIVITY_RESULT_CODE) {
                // A null result intent or a missing QR_CODE_VALUE extra is ignored, leaving the
                // user on the form. Otherwise the scanned value goes to the proxy activation call
                // instead of the form validation.
                result.data?.getStringExtra("QR_CODE_VALUE")?.let { qrCodeInfo ->
                    viewModel.linkAndActivateCardUsingProxy(qrCodeInfo)
                }
            } else {
                // Any other result code, such as a cancelled scan, is only logged.
                Timber.d("Unknown activity returned a result for requestCode -> ${result.resultCode}")
            }
        }

    /**
     * Order matters here: the content view is set first, then the view model is injected, then
     * setupView starts collectors that dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()

        // System back uses the same handler as the toolbar arrow, so both paths update the
        // activation flag.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    /**
     * Shared success path for a validated form, a QR activation and a card reported as already
     * active.
     */
    private fun cardActivated() {
        hideKeyboard()
        currentFocus?.clearFocus()
        // The error label is made invisible rather than gone, so the form keeps its layout while
        // the screen is leaving.
        binding.viewCardActivationManualInputFormError.setInvisible()

        // When PIN creation is disabled, the user stays on this screen; the dialog's action opens
        // the service-unavailable help topic.
        if (viewModel.isCreatePinDisabled()) {
            showFunctionalityUnavailableDialog {
                openServiceUnavailableHelpTopic()
            }
            return
        }

        startActivity(
            CardActivationPinActivity.getIntent(
                this,
                intent.getBooleanExtra(GO_TO_MENU, false),
                intent.getBooleanExtra(IS_FROM_CARD_SHIPPING_DETAILS, false)
            )
        )
        finishSuccessfully()
    }

    private fun goToScan() {
        hideKeyboard()
        currentFocus?.clearFocus()
        openActivityForResult.launch(
            CardActivationQrCodeActivity.getIntent(this)
        )
    }

    private fun onBack() {
        // Runs on every back path, before either navigation branch.
        viewModel.updateCardActivationRequired()

        // With GO_TO_MENU set, the menu is started and this activity is not finished here;
        // otherwise the screen simply closes.
        if(intent.getBooleanExtra(GO_TO_MENU, false)) {
            startActivity(MenuActivity.getIntent(this))
        } else {
            hideKeyboard()
            currentFocus?.clearFocus()
            finishSuccessfully()
        }
    }

    // Shows the cached service-unavailable topic, or asks the view model to load it
    private fun openServiceUnavailableHelpTopic() {
        // If the topic is not cached, it is requested with the second argument true. The
        // loadServiceUnavailableHelpTopic collector in setupView opens it once that state holds a
        // topic.
        val loadServiceUnavailableHelpTopic = viewModel.getCurrentState().loadServiceUnavailableHelpTopic
        if (loadServiceUnavailableHelpTopic != null) {
            startHelpTopicActivity(loadServiceUnavailableHelpTopic, true)
            return
        }
        viewModel.getHelpScreen("5NqUd4MEQdbVpoIkp8UVnY", true)
    }

    private fun setToolbarProperties() {
        binding.toolbarCardActivationManualInput.run {
            imvBack
                .scopedClickAndDebounce()
                .onEach {
                    onBack()
                }.launchIn(lifecycleScope)

            appTopBarHelpBtn
                .scopedClickAndDebounce()
                .onEach {
                    // Same cache-or-load pattern as openServiceUnavailableHelpTopic, but for the
                    // general help topic and without the maintenance flag.
                    val loadHelpTopic = viewModel.getCurrentState().loadHelpTopic
                    if (loadHelpTopic != null) {
                        startHelpTopicActivity(loadHelpTopic, false)
                    } else {
                        viewModel.getHelpScreen("5GQf8EJ8BoSRnVAq6f4BXn")
                    }
                }.launchIn(lifecycleScope)
        }
    }

    private fun setupView() {
        setToolbarProperties()

        val formFields = listOf(
            binding.viewCardActivationManualInputFormFieldLastDigits,
            binding.viewCardActivationManualInputFormFieldExpiration
        )

        for (field in formFields) {
            // Any editor action clears the inline error. Only Enter or Done is consumed, by hiding
            // the keyboard and dropping focus; other actions return false, so default handling
            // still runs.
            field.setOnEditorActionListener { v, actionId, event ->
                toggleCardDetailsInvalidError(false)

                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    v.clearFocus()
                    true
                } else {
                    false
                }
            }
        }

        // Editing either field also clears the error once the debounce passes, so a shown error
        // disappears as the user corrects input.
        for (field in formFields) {
            field.scopedTextChangesAndDebounce().onEach {
                toggleCardDetailsInvalidError(false)
            }.launchIn(lifecycleScope)
        }

        binding.viewCardActivationManualInputFormFieldExpiration.addTextChangedListener(
            CardExpiryTextWatcher
        )

        binding.viewCardActivationManualInputButtonNext
            .scopedClickAndDebounce()
            .onEach {
                hideKeyboard()
                toggleCardDetailsInvalidError(false)
                currentFocus?.clearFocus()

                // Sends the raw field text, and validation happens in the view model. Success
                // comes back as showCardPinActivity, and failures come back as the events handled
                // below.
                viewModel.validateAndSaveCardInfo(
                    binding.viewCardActivationManualInputFormFieldLastDigits.text.toString(),
                    binding.viewCardActivationManualInputFormFieldExpiration.text.toString()
                )
            }.launchIn(lifecycleScope)

        binding.viewCardActivationManualInputButtonScanQr
            .scopedClickAndDebounce()
            .onEach {
                goToScan()
            }.launchIn(lifecycleScope)

        // Each non-null topic in state opens the help screen; a null topic means nothing has been
        // loaded.
        collectStateProperty(viewModel, CardActivationManualInputViewModelState::loadHelpTopic) {
            it?.let { helpTopic -> startHelpTopicActivity(helpTopic, false) }
        }

        // Only a true value acts; it records the analytics event before leaving for the PIN flow.
        collectStateProperty(viewModel, CardActivationManualInputViewModelState::showCardPinActivity) {
            if (it) {
                trackEventWithSource("Activate Card", "Manual")
                cardActivated()
            }
        }

        collectStateProperty(viewModel, CardActivationManualInputViewModelState::shouldLogoutUser) {
            if (it) {
                goToLogin()
            }
        }

        collectStateProperty(viewModel, CardActivationManualInputViewModelState::showLoading) {
            if (it) startAnimating() else stopAnimating()
        }

        // Unlike the general topic above, this one opens with the maintenance flag set, matching
        // openServiceUnavailableHelpTopic.
        collectStateProperty(
            viewModel,
            CardActivationManualInputViewModelState::loadServiceUnavailableHelpTopic
        )
        {
            it?.let { helpTopic -> startHelpTopicActivity(helpTopic, true) }
        }

        collectEvents(
            viewModel
        ) { event ->
            when (event) {
                is CardActivationManualInputError -> {
                    val error = event.exception

                    // Each check tests both the exception and its direct cause, so an error
                    // wrapped one level deep is handled the same way; deeper nesting is not
                    // inspected.
                    val isFormError = (error is WrongCardDetailsToActivateException
                            || error.cause is WrongCardDetailsToActivateException)

                    // The branches are independent ifs rather than else-ifs, so one error can
                    // trigger several of them. For example, a login-required cause calls logout
                    // and then still runs the remaining checks. Moving to login happens only
                    // through the shouldLogoutUser collector.
                    if (error is LoginRequiredException || error.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    if (isFormError) {
                        toggleCardDetailsInvalidError(true)
                    }

                    // Handle localized message errors
                    if (error is LocalizedMessageException || error.cause is LocalizedMessageException) {
                        // Localized-message errors reuse the same inline form error as wrong card
                        // details.
                        toggleCardDetailsInvalidError(true)
                    }

                    // The date is taken from whichever of the error or its cause is the
                    // maintenance exception.
                    if (error is MaintenanceLogoutException) {
                        onMaintenanceMode(this, error.date)
                    } else if (error.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(this, (error.cause as MaintenanceLogoutException).date)
                    }

                    // An already-active card counts as success and follows the normal activation
                    // path, including the check for disabled PIN creation.
                    if (error is CardAlreadyActiveException || error.cause is CardAlreadyActiveException) {
                        cardActivated()
                    }
                }

                is CardActivationManualInputEvent.CardValidationError -> {
                    // Validation failures reported by the view model show the same inline error as
                    // server-side rejections.
                    toggleCardDetailsInvalidError(true)
                }
                else -> Timber.d(getString(R.string.unknown_event))
            }
        }
    }

    /**
     * isForMaintenanceMode is true only for the service-unavailable topic; the general help button
     * passes false.
     */
    private fun startHelpTopicActivity(helpTopic: HelpTopic, isForMaintenanceMode: Boolean) {
        startActivity(
            HelpTopicActivity.getIntent(
                context = this,
                helpTopic = helpTopic,
                isForMaintenanceMode = isForMaintenanceMode
            )
        )
    }

    /**
     * Sets the shared error label and both fields' error styling together. Hiding uses gone, so
     * the label takes no space while the form is valid.
     */
    private fun toggleCardDetailsInvalidError(show: Boolean) {
        if (show) {
            binding.viewCardActivationManualInputFormError.setVisible()
        } else {
            binding.viewCardActivationManualInputFormError.setGone()
        }
        binding.viewCardActivationManualInputFormFieldExpiration.showError(show)
        binding.viewCardActivationManualInputFormFieldLastDigits.showError(show)
    }

}
