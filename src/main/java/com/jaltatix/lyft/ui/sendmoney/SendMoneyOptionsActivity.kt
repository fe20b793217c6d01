/*
 * Shows the two ways to send money to yourself, bank transfer and instant transfer, and sends each
 * tap to SendMoneyToYourselfViewModel. That view model replies with events, which this activity
 * turns into screen launches or bottom sheets. Its state drives the loading animation, the
 * instant-transfer fee text and the logout. HelpTopicViewModel is used only on the
 * disabled-bank-transfer path: it fetches a help topic and then opens it. onCreate must inject
 * both view models before setupView subscribes to them.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.help.HelpTopicEvent
import com.jaltatix.core.viewmodel.help.HelpTopicViewModel
import com.jaltatix.core.viewmodel.sendmoney.CardStatusSendMoneyAction
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfEvent
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivitySendMoneyOptionsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SendMoneyOptionsActivity : LyftMvpActivity() {

    /**
     * Created lazily without locking because only the main thread reads it; setContentView and
     * setupView share this one instance.
     */
    private val binding: ActivitySendMoneyOptionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySendMoneyOptionsBinding.inflate(layoutInflater)
    }

    /**
     * Injected in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject
    lateinit var sendMoneyToYourselfViewModel: SendMoneyToYourselfViewModel

    /**
     * Used only to fetch the service-unavailable help topic and to log out after a help-topic
     * error.
     */
    @Inject
    lateinit var viewModel: HelpTopicViewModel

    /**
     * Wires clicks and starts collecting view-model state and events; it relies on injection and
     * setContentView having already run.
     */
    private fun setupView() {
        with(binding.sendMoneyOptionsToolbar) {
            tvScreenTitle.text = getString(R.string.send_money_options_screen_toolbar_title)

            // The click flow is launched in lifecycleScope, so collection ends when the activity
            // is destroyed.
            scopedClickAndDebounce(imvBack)
                .onEach {
                    finish()
                }
                .launchIn(lifecycleScope)
        }

        with(binding.sendBankTransfer) {
            // Read once during setup; when the extra is absent it is false, so the bank transfer
            // option stays enabled.
            val isSendMoneyBankTransferDisabled = intent.getBooleanExtra(SEND_BANK_TRANSFER_DISABLED, false)
            icon.setImageDrawable(AppCompatResources.getDrawable(this@SendMoneyOptionsActivity, R.drawable.transfer_icon))
            title.text = getString(R.string.send_bank_transfer_title)
            value.text = getString(R.string.send_bank_transfer_value)

            scopedClickAndDebounce(layoutItem)
                .onEach {
                    // When disabled, the dialog's callback asks for the help topic, and the result
                    // returns as an OpenHelpTopic event handled below. Otherwise the card check
                    // runs with the BANK_TRANSFER action, and its outcome comes back through the
                    // events collected below.
                    if (isSendMoneyBankTransferDisabled) {
                        showFunctionalityUnavailableDialog {
                            openServiceUnavailableHelpTopic()
                        }
                    } else {
                        sendMoneyToYourselfViewModel.loadPrimaryCard(CardStatusSendMoneyAction.BANK_TRANSFER)
                    }
                }
                .launchIn(lifecycleScope)
        }

        with(binding.sendInstantTransfer) {
            icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    this@SendMoneyOptionsActivity,
                    R.drawable.bank_transfer_icon
                )
            )
            title.text = getString(R.string.send_instant_transfer_title)

            scopedClickAndDebounce(layoutItem)
                .onEach {
                    // run the instant transfer fraud check
                    sendMoneyToYourselfViewModel.performOCTFraudCheck()
                }
                .launchIn(lifecycleScope)

            divider.setGone()
        }

        collectEvents(viewModel) { event ->
            when (event) {
                is HelpTopicEvent.HelpTopicError -> {
                    val exception = event.exception
                    // Only the exception and its direct cause are checked, so a
                    // LoginRequiredException wrapped two levels deep does not trigger logout.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    // The message comes from the exception or from its direct cause; if neither is
                    // a LocalizedMessageException, nothing is shown to the user.
                    when (exception) {
                        is LocalizedMessageException -> showError(exception.msg)
                        else -> {
                            val cause = exception.cause
                            if (cause is LocalizedMessageException) {
                                showError(cause.msg)
                            }
                        }
                    }
                }

                is HelpTopicEvent.OpenHelpTopic -> {
                    startHelpTopicActivity(event.helpTopic)
                }

                is HelpTopicEvent.Logout -> {
                    goToLogin()
                }

                else -> {
                    // Any other event is logged and otherwise ignored.
                    Timber.d(getString(R.string.unknown_event_received))
                }
            }
        }

        collectStateProperty(
            sendMoneyToYourselfViewModel,
            SendMoneyToYourselfViewModelState::showLoading
        ) {
            // Every change of showLoading starts or stops the loading animation, so the animation
            // follows the view model's state.
            if (it) startAnimating() else stopAnimating()
        }

        collectStateProperty(
            sendMoneyToYourselfViewModel,
            SendMoneyToYourselfViewModelState::feePercentage
        ) {
            with(binding.sendInstantTransfer) {
                // The fee is turned into text with toString before formatting, so the resource's
                // placeholder must accept a string; a %d placeholder would throw
                // IllegalFormatConversionException.
                value.text =
                    String.format(
                        this@SendMoneyOptionsActivity.getString(R.string.instant_transfer),
                        it.toString()
                    )
            }
        }

        collectStateProperty(
            sendMoneyToYourselfViewModel,
            SendMoneyToYourselfViewModelState::shouldLogoutUser
        ) {
            // Only true acts; a false value does nothing.
            if (it) {
                goToLogin()
            }
        }

        collectEvents(sendMoneyToYourselfViewModel) { event ->
            when (event) {
                is SendMoneyToYourselfEvent.SendMoneyToYourselfError -> {
                    val exception = event.exception
                    // Unlike the help-topic error branch, this branch only logs out and never
                    // shows an error message.
                    if (exception is LoginRequiredException ||
                        exception.cause is LoginRequiredException
                    ) {
                        sendMoneyToYourselfViewModel.logout()
                    }
                }

                is SendMoneyToYourselfEvent.GoToSendMoneyInstantTransferScreen -> {
                    // The tracked event's source is the localized toolbar title string, so the
                    // value recorded depends on the device language.
                    startActivity(SendMoneyOCTActivity.getIntent(this))
                    trackEventWithSource(
                        this,
                        "Initiate Instant Transfer",
                        getString(R.string.send_money_options_screen_toolbar_title)
                    )
                }

                is SendMoneyToYourselfEvent.GoToSendMoneyBankTransferScreen -> {
                    startActivity(SendMoneyActivity.getIntent(this))
                }

                is SendMoneyToYourselfEvent.PerformCardStatusCheckForInstantTransfer -> {
                    // Runs the card status check for instant transfer after the fraud check has
                    // asked for it; the result arrives as one of the events below.
                    sendMoneyToYourselfViewModel.loadPrimaryCard(CardStatusSendMoneyAction.INSTANT_TRANSFER)
                }

                is SendMoneyToYourselfEvent.ShowInstantTransferNotAvailableBottomSheet -> {
                    showInstantTransferNotAvailableBottomSheet()
                }

                is SendMoneyToYourselfEvent.ShowYourCardIsCurrentlySuspendedBottomSheet -> {
                    showYourCardIsCurrentlySuspendedBottomSheet()
                }

                is SendMoneyToYourselfEvent.ShowYourCardIsLockedBottomSheet -> {
                    showYourCardIsLockedBottomSheet()
                }

                else -> {
                    Timber.d(getString(R.string.unknown_event_received))
                }
            }
        }
    }

    /**
     * An informational sheet with a single button and no callbacks, so tapping it only closes the
     * sheet.
     */
    private fun showInstantTransferNotAvailableBottomSheet() {
        LyftBottomSheet.newInstance(
            getString(R.string.instant_transfer_not_available_sheet_title),
            getString(R.string.instant_transfer_not_available_sheet_body),
            getString(R.string.ok_please_button)
        ).show(supportFragmentManager, "LyftInfoBottomSheet")
    }

    /**
     * Offers to contact support when the card is suspended.
     */
    private fun showYourCardIsCurrentlySuspendedBottomSheet() {
        val sheet = LyftBottomSheet.newInstance(
            getString(R.string.your_card_is_currently_suspended_sheet_title),
            getString(R.string.your_card_is_currently_suspended_sheet_body),
            getString(R.string.contact_me_button),
            getString(R.string.cancel_button)
        )

        // The contact sheet is shown before this sheet is dismissed, using the same fragment
        // manager.
        sheet.onYes = {
            ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet")
            sheet.dismiss()
        }
        // Cancel closes the whole options screen, not just the sheet.
        sheet.onCancel = {
            finish()
        }

        sheet.show(supportFragmentManager, "LyftInfoBottomSheet")
    }

    private fun showYourCardIsLockedBottomSheet() {
        val sheet = LyftBottomSheet.newInstance(
            getString(R.string.your_card_is_locked_sheet_title),
            getString(R.string.your_card_is_locked_sheet_body),
            getString(R.string.unlock_my_card_button),
            getString(R.string.cancel_button)
        )

        // Confirming leads to card management, where the card can be unlocked; cancel, like the
        // suspended sheet, finishes this activity.
        sheet.onYes = {
            sheet.dismiss()
            sheet.startActivity(CardManagementActivity.getIntent(this))
        }

        sheet.onCancel = {
            finish()
        }

        sheet.show(supportFragmentManager, "LyftInfoBottomSheet")
    }

    /**
     * Requests the help topic shown when bank transfer is unavailable.
     * */
    private fun openServiceUnavailableHelpTopic() {
        // The ID is fixed; the fetched topic comes back as HelpTopicEvent.OpenHelpTopic and is
        // opened through startHelpTopicActivity.
        viewModel.getHelpScreen("5NqUd4MEQdbVpoIkp8UVnY")
    }

    private fun startHelpTopicActivity(helpTopic: HelpTopic) {
        startActivity(HelpTopicActivity.getIntent(this,helpTopic))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupView, because setupView reads both lateinit view models.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setContentView(binding.root)

        setupView()

        // The first card load at creation passes no action argument, unlike the per-option calls
        // in the click handlers.
        sendMoneyToYourselfViewModel.loadPrimaryCard()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the instant transfer or card management
        // screens, so the list of OCT cards is refreshed each time.
        sendMoneyToYourselfViewModel.listOctCards()
    }
    companion object {
        /**
         * The extra key that getIntent writes and setupView reads.
         */
        const val SEND_BANK_TRANSFER_DISABLED = "SEND_BANK_TRANSFER_DISABLED"
        /**
         * Despite its name, the flag disables only the bank transfer row; instant transfer stays
         * available, and the default of false leaves both options enabled.
         */
        fun getIntent(context: Context, isSendMoneyDisabled: Boolean = false) =
            Intent(
                context,
                SendMoneyOptionsActivity::class.java
            ).apply {
                putExtra(SEND_BANK_TRANSFER_DISABLED, isSendMoneyDisabled)
            }
    }
}
