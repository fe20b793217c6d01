/*
 * Runs the send-money form: the user picks a recipient, types an amount and a message, and
 * continues to a confirmation screen. SendMoneyViewModel and LimitDialogViewModel do the loading,
 * validation and limit lookups, and the activity collects their state and one-shot events to
 * update views, show errors or open other screens. Typed input reaches SendMoneyViewModel through
 * debounced flows launched in lifecycleScope. Injection must finish before setupView and
 * observeViewModelActions run, because both read the view models. Limit details fetched in
 * onResume are passed into validation when the continue button is pressed.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.CalculateUsFedralHolidays
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setHtml
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.displayName
import com.jaltatix.core.utils.ACHPaymentMethod
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogEvent
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModelState
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModelState
import com.jaltatix.core.widgets.CustomSnackBar
import com.jaltatix.core.widgets.CustomSnackBarContentViewCallback
import com.jaltatix.core.widgets.MoneyTextWatcher
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySendMoneyBinding
import com.jaltatix.lyft.databinding.SnackBarEditRecipientBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen that collects the recipient, amount and message, checks them against balance and transfer
 * limits through the two view models, and hands off to ConfirmSendMoneyActivity.
 */
class SendMoneyActivity : LyftMvpActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips synchronization,
     * so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySendMoneyBinding.inflate(layoutInflater) }

    /**
     * Set by the injection call in onCreate; reading it earlier throws because the property is
     * lateinit.
     */
    @Inject
    internal lateinit var sendMoneyViewModel: SendMoneyViewModel

    @Inject
    lateinit var limitDialogViewModel: LimitDialogViewModel

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SendMoneyActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Must run before setupView and observeViewModelActions, which both read the injected view
        // models.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setupView()

        observeViewModelActions()

        // Requests the banner for a fixed content id; the result comes back as OnACHBannerLoaded
        // and is handled in observeViewModelActions.
        sendMoneyViewModel.getACHBanner("5F6TWuVjlEBbX35IFkknmZ")
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so balance and limits are refreshed after coming
        // back from the recipient, confirmation or help screens.
        sendMoneyViewModel.getBalances()

        // Stores the limit in limitDialogViewModel state, which the continue button passes to
        // validateAndContinue.
        limitDialogViewModel.getSendMoneyInfo()
    }

    /**
     * If the confirmation screen returns RESULT_OK, this form closes as well; any other result
     * leaves the form open with its inputs for editing.
     */
    private val openConfirmSendMoneyActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    /**
     * Receives the result of the recipient picker. A matching result code with a ting starts a
     * recipient lookup, and any other outcome clears the recipient field.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Constants.SEND_MONEY_RECIPIENT_SELECTION_ACTIVITY_RESULT_CODE -> {
                    // get recipient ting
                    it.data?.getStringExtra("RecipientTing")
                        ?.let { ting ->
                            sendMoneyViewModel.getRecipient(ting = ting)

                            // The picker sets this flag when the user created a recipient instead
                            // of choosing an existing one; if it is missing, the value is false
                            // and no message is shown.
                            val isNewRecipientAdded = it.data?.getBooleanExtra(
                                "IS_NEW_RECIPIENT_ADDED",
                                false
                            ) ?: false

                            if (isNewRecipientAdded) {
                                showMessage(R.string.recipient_add_success)
                            }
                        } ?: run {
                        // A matching result code with no ting extra clears only the displayed
                        // text; the view model's recipient is not touched here.
                        binding.sendMoneyRecipient.setText("")
                    }
                }

                else -> {
                    binding.sendMoneyRecipient.setText("")
                    Timber.d("Unknown activity returned a result for requestCode -> ${it.resultCode}")
                }
            }
        }

    private fun observeViewModelActions() {
        // The full-screen spinner is driven by both view models' loading flags, so the last value
        // emitted by either one wins.
        sendMoneyViewModel.collectStateProperty(SendMoneyViewModelState::showLoading) { value ->
            if (value) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        sendMoneyViewModel.collectStateProperty(SendMoneyViewModelState::shouldLogoutUser) { value ->
            if (value) {
                goToLogin()
            }
        }

        sendMoneyViewModel.collectEvents { event ->
            when (event) {
                is SendMoneyEvent.SendMoneyError -> {
                    // When the error or its cause is LoginRequiredException, logout is started,
                    // but the same exception still goes through the message and maintenance checks
                    // below.
                    val exception = event.exception
                        .takeIf { it is LoginRequiredException || it.cause is LoginRequiredException }
                        ?.let {
                            sendMoneyViewModel.logout()
                            it
                        } ?: event.exception

                    // Shows the exception's own localized message if it has one, and only
                    // otherwise looks at its cause. Both are checked so that wrapped errors still
                    // reach the user.
                    exception.takeIf { it is LocalizedMessageException }?.let {
                        showError((it as LocalizedMessageException).msg)
                    } ?: run {
                        exception.cause.takeIf { it is LocalizedMessageException }?.let {
                            showError((it as LocalizedMessageException).msg)
                        }
                    }

                    // Maintenance can be signalled directly or as the cause, and either way the
                    // user is sent to the login screen with the maintenance date.
                    exception.takeIf { it is MaintenanceLogoutException }?.let {
                        maintenanceModeOn((it as MaintenanceLogoutException).date)
                    } ?: run {
                        exception.cause.takeIf { it is MaintenanceLogoutException }
                            ?.let {
                                maintenanceModeOn((it as MaintenanceLogoutException).date)
                            }
                    }
                }

                is SendMoneyEvent.OnHelpTopicLoaded -> {
                    startHelpTopicActivity(event.helpTopic)
                }

                is SendMoneyEvent.OnRecipientLoaded -> {
                    recipientLoaded(event.recipient)
                }

                is SendMoneyEvent.ShowConfirmationPopup -> {
                    // The recipient is read from current state when the event arrives. If none is
                    // loaded, nothing is launched and the event is silently dropped.
                    val recipient = sendMoneyViewModel.state.value.recipient

                    recipient?.let {
                        openConfirmSendMoneyActivity.launch(
                            ConfirmSendMoneyActivity.getIntent(
                                this@SendMoneyActivity,
                                recipient = it,
                                amount = sendMoneyViewModel.state.value.amount,
                                message = sendMoneyViewModel.state.value.message
                            )
                        )
                    }
                }

                is SendMoneyEvent.ShowEditRecipient -> {
                    showEditRecipient(event.ting, event.method)
                }

                is SendMoneyEvent.OnAmountError -> {
                    setAmountErrorMessage(event.errorMessage)
                }

                is SendMoneyEvent.OnRecipientError -> {
                    toggleRecipientError(toggle = true)
                }

                is SendMoneyEvent.OnACHBannerLoaded -> {
                    val banner = event.achBannerInfo
                    // The banner is hidden when flagged hidden or blank. Otherwise it appears only
                    // when the holiday check on its holiday list returns true.
                    if (banner.hidden || banner.text.isBlank()) {
                        binding.achBannerView.setGone()
                    } else if (CalculateUsFedralHolidays.checkIsHolidayFromContentFulData(banner.holidayList)) {
                        binding.achBannerView.setVisible()
                        binding.tvWeekdaysAlert.text = event.achBannerInfo.text
                    } else {
                        binding.achBannerView.setGone()
                    }
                }

                is SendMoneyEvent.OnCurrentAvailableBalanceFetched -> {
                    binding.tvAvailableBalance.setVisible()
                    // The balance is inserted with a "$" prefix and no further formatting, so a
                    // balance of 12.5 is shown as "$12.5" inside the resource string.
                    binding.tvAvailableBalance.text = String.format(
                        getString(R.string.current_available_balance), "$${event.availableBalance}"
                    )
                }

                is SendMoneyEvent.OnBalanceProtectionActiveError -> {
                    setAmountErrorMessage(getString(R.string.bpa_non_valid_amount_error))
                }

                else -> {
                    Timber.d(getString(R.string.log_unhandled_event))
                }
            }
        }

        // Shares the same spinner as the send-money loading flag above.
        limitDialogViewModel.collectStateProperty(LimitDialogViewModelState::showFullScreenLoading) { value ->
            if (value) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        limitDialogViewModel.collectEvents { event ->
            when (event) {
                is LimitDialogEvent.Error -> {
                    // Same unwrapping as the send-money error branch: logout on a login error,
                    // then a localized message, then a maintenance check, each on the exception or
                    // its cause.
                    val exception = event.exception
                        .takeIf { it is LoginRequiredException || it.cause is LoginRequiredException }
                        ?.let {
                            sendMoneyViewModel.logout()
                            it
                        } ?: event.exception

                    exception.takeIf { it is LocalizedMessageException }?.let {
                        showError((it as LocalizedMessageException).msg)
                    } ?: run {
                        exception.cause.takeIf { it is LocalizedMessageException }?.let {
                            showError((it as LocalizedMessageException).msg)
                        }
                    }

                    exception.takeIf { it is MaintenanceLogoutException }?.let {
                        maintenanceModeOn((it as MaintenanceLogoutException).date)
                    } ?: run {
                        exception.cause.takeIf { it is MaintenanceLogoutException }
                            ?.let {
                                maintenanceModeOn((it as MaintenanceLogoutException).date)
                            }
                    }
                }

                is LimitDialogEvent.GoToLogin -> {
                    goToLogin()
                }

                is LimitDialogEvent.OnHelpTopicFetched -> {
                    showMoneyLimitHelpTopic(event.helpTopic)
                }

                is LimitDialogEvent.OnLimitDetailsFetched -> {
                    // The limits sheet opens only when all four 24-hour and 30-day figures are
                    // numbers. For example, if limit30dAvailable is NaN, nothing is shown and no
                    // error appears.
                    if (!(event.limit.limit24hAmount.isNaN() || event.limit.limit24hAvailable.isNaN() || event.limit.limit30dAmount.isNaN() || event.limit.limit30dAvailable.isNaN())) {
                        SendMoneyLimitBottomSheet.newInstance(event.limit)
                            .show(supportFragmentManager, "SendMoneyLimitDialogFragment")
                    }
                }

                else -> {
                    Timber.d(getString(R.string.unhandled_scenario))
                }
            }
        }
    }

    private fun recipientLoaded(recipient: ACHRecipient) {
        // Showing a recipient also clears any earlier "recipient required" error.
        binding.sendMoneyRecipient.setText(recipient.displayName)
        toggleRecipientError(toggle = false)
    }

    /**
     * A non-null message replaces the available-balance line with the error, and null brings the
     * balance line back, so only one of the two is visible at a time.
     */
    private fun setAmountErrorMessage(msg: String?) {
        if (msg != null) {
            binding.amountError.text = msg
            binding.amountError.setVisible()
            binding.tvAvailableBalance.setGone()
        } else {
            binding.amountError.setGone()
            binding.tvAvailableBalance.setVisible()
        }

        // The amount field's error styling follows the same null check.
        binding.viewSendMoneyAmount.showError(msg != null)
    }

    /**
     * Wires every click and text flow into lifecycleScope, so they stop when the activity is
     * destroyed.
     */
    private fun setupView() {
        binding.apply {
            toolbarSendMoney.imvBack.setGone()
            toolbarSendMoney.imvClose.setVisible()

            toolbarSendMoney.imvClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)

            // The keyboard is hidden before the picker opens, and its result arrives in
            // openActivityForResult.
            viewSendMoneyRecipient.scopedClickAndDebounce().onEach {
                hideKeyboard()
                openActivityForResult.launch(SendMoneyRecipientSelectionActivity.getIntent(this@SendMoneyActivity))
            }.launchIn(lifecycleScope)
        }

        listOf(
            binding.toolbarSendMoney.imvBack
        ).forEach { view ->
            view.scopedClickAndDebounce().onEach {
                this@SendMoneyActivity.hideKeyboard()
                finish()
            }.launchIn(lifecycleScope)
        }

        // Only the "learn more" part of the prompt is clickable. It opens a bottom sheet whose
        // single button just dismisses it.
        binding.viewSendMoneyPrompt.text = DataHelper().getClickableSpan(
            spannableString = getString(R.string.send_money_shared_data_prompt),
            toSpan = getString(R.string.learn_more_text),
            color = getColor(R.color.lyft_red_color),
            isHavingUnderline = true,
            shouldBeBold = false
        ) {
            val bottomSheet = LyftBottomSheet.newInstance(
                getString(R.string.how_jaltatix_uses_your_latest_recipient_data_title),
                getString(R.string.how_jaltatix_uses_your_latest_recipient_data_description),
                getString(R.string.ok_text)
            )
            bottomSheet.onYes = {
                bottomSheet.dismiss()
            }
            bottomSheet.show(supportFragmentManager, "OkDialog")
        }
        // Without LinkMovementMethod, the TextView ignores taps on the clickable span.
        binding.viewSendMoneyPrompt.movementMethod = LinkMovementMethod.getInstance()

        binding.btnViewLimit.scopedClickAndDebounce().onEach {
            // The result arrives as OnLimitDetailsFetched, which opens the limits sheet, or as an
            // Error event.
            limitDialogViewModel.getSendMoneyInfo(true, true)
        }.launchIn(lifecycleScope)

        binding.viewSendMoneyAmount.addTextChangedListener(MoneyTextWatcher())
        // Updates the amount only after 500 ms with no typing. Any shown amount error is cleared
        // first, so validation errors stay visible only until the next edit.
        binding.viewSendMoneyAmount.scopedTextChangesAndDebounce(500).onEach { text ->
            setAmountErrorMessage(null)

            if (text.isNotEmpty()) {
                // MoneyTextWatcher adds a "$" prefix and thousands commas, which are stripped before
                // parsing. For example, "$1,012.50" becomes 1012.5. An empty field sends 0.0.
                sendMoneyViewModel.setAmount(MoneyUtil.parseAmountTextToDouble(text))
            } else {
                sendMoneyViewModel.setAmount(0.0)
            }
        }.launchIn(lifecycleScope)

        // The message also uses a 500 ms debounce, so typing and tapping continue within that
        // window may validate with the previous message.
        binding.viewSendMoneyMessage.scopedTextChangesAndDebounce(500).onEach { text ->
            sendMoneyViewModel.setMessage(text)
        }.launchIn(lifecycleScope)

        binding.viewSendMoneyButton.scopedClickAndDebounce().onEach {
            this.hideKeyboard()

            // Validation uses whatever limit the limit view model holds at click time. A pass
            // emits ShowConfirmationPopup, and failures emit OnAmountError, OnRecipientError or
            // OnBalanceProtectionActiveError.
            sendMoneyViewModel.validateAndContinue(limitDialogViewModel.state.value.limit)
        }.launchIn(lifecycleScope)
    }

    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        // CLEAR_TOP makes an existing login screen in the task come to the front and removes the
        // activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun showEditRecipient(ting: String, method: ACHPaymentMethod) {
        // Next-business-day recipients get their own message text, and every other payment method
        // shares the general one.
        val message =
            when (method) {
                ACHPaymentMethod.NEXT_BUSINESS_DAY -> getString(R.string.edit_recipient_msg1)
                else -> getString(R.string.edit_recipient_msg)
            }

        showEditRecipientSnackBar(
            message,
            onDismiss = {
                if (it) {
                    // go to edit recipient
                    startActivity(
                        SendMoneyRecipientAddActivity.getIntent(
                            this,
                            ting
                        )
                    )
                }
            }
        ).show()
    }

    /**
     * Builds an indefinite snackbar with custom content. Its button listeners are attached in
     * onShown and report the user's choice through onDismiss before dismissing it.
     */
    private fun showEditRecipientSnackBar(
        message: String,
        duration: Int = Snackbar.LENGTH_INDEFINITE,
        onDismiss: (Boolean) -> Unit = {}
    ): CustomSnackBar {
        // The window content root is used as the parent so the custom layout gets correct layout
        // params. attachToRoot is false because the snackbar itself hosts the view.
        val view = findViewById<ViewGroup>(android.R.id.content)
        val binding =
            SnackBarEditRecipientBinding.inflate(LayoutInflater.from(view.context), view, false)
        val customContentViewCallback = CustomSnackBarContentViewCallback(binding.root)
        val snackBar = CustomSnackBar(view, binding.root, customContentViewCallback).apply {
            // Padding is removed so the custom layout fills the snackbar edge to edge.
            this.view.setPadding(0, 0, 0, 0)
            this.duration = duration
        }

        snackBar.addCallback(object :
            BaseTransientBottomBar.BaseCallback<CustomSnackBar>() {
            override fun onDismissed(transientBottomBar: CustomSnackBar?, event: Int) {
            }

            override fun onShown(transientBottomBar: CustomSnackBar?) {
                // The message is set as HTML, so markup in the string resources is rendered.
                binding.viewSnackbarEditRecipientMessage.setHtml(message)

                // The close and edit buttons are collected in separate coroutines
                snackBar.customSnackBarScope.launch {
                    // Each collector runs in the snackbar's own scope. The close button reports
                    // false and the edit button reports true, and both then dismiss the snackbar.
                    binding.viewSnackbarEditRecipientCloseButton.scopedClickAndDebounce().collect {
                        onDismiss.invoke(false)
                        snackBar.dismiss()
                    }
                }

                snackBar.customSnackBarScope.launch {
                    binding.viewSnackbarEditRecipientButton.scopedClickAndDebounce().collect {
                        onDismiss.invoke(true)
                        snackBar.dismiss()
                    }
                }
            }
        })

        return snackBar
    }

    private fun showMoneyLimitHelpTopic(helpTopic: HelpTopic) {
        // Copies the fetched topic but replaces its title with the local "transfer limits" string,
        // keeping its id, content, categories and related topics.
        startHelpTopicActivity(
            HelpTopic(
                id = helpTopic.id,
                title = getString(R.string.transfer_limits),
                content = helpTopic.content,
                categories = helpTopic.categories,
                relatedTopics = helpTopic.relatedTopics
            )
        )
    }

    private fun startHelpTopicActivity(topic: HelpTopic) {
        startActivity(HelpTopicActivity.getIntent(this, topic, false))
    }

    /**
     * true shows the recipient error text and the field's error styling, and false hides both.
     */
    private fun toggleRecipientError(toggle: Boolean) {
        if (toggle) {
            binding.recipientError.setVisible()
        } else {
            binding.recipientError.setGone()
        }

        binding.viewSendMoneyRecipient.showError(toggle)
    }
}
