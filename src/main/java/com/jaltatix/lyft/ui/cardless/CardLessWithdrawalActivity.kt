package com.jaltatix.lyft.ui.cardless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.model.CardLessFraudDetectedException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalEvent
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hosts the cardless withdrawal screen. Both view models are injected in onCreate, and their
 * events drive navigation, dialogs and error handling here.
 */
class CardLessWithdrawalActivity : LyftMvpActivity() {

    @Inject
    lateinit var cancelViewModel: CancelCardlessWithdrawalViewModel

    @Inject
    lateinit var viewModel: CardlessWithdrawalViewModel

    /**
     * Subscribes to the loading state and to the events of both view models. It must run after
     * injection, because it reads both lateinit fields.
     */
    private fun listenViewModelEvents() {
        collectStateProperty(
            viewModel,
            CardlessWithdrawalViewModelState::showLoading
        ) { shouldShowLoading ->
            if (shouldShowLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        collectEvents(viewModel) { event ->

            when (event) {
                is CardlessWithdrawalEvent.OpenHelpTopic ->
                    startHelpTopicActivity(event.helpTopic)

                is CardlessWithdrawalEvent.OnGoBack -> {
                    finish()
                }

                is CardlessWithdrawalEvent.OnShowTransferLimits -> {
                    val dialog = CardLessTransferLimitsBottomSheet.newInstance(event.limits)
                    dialog.setGotItCallback { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "CardlessTransferLimitsBottomSheet")
                }

                is CardlessWithdrawalEvent.Logout -> goToLogin()

                is CardlessWithdrawalEvent.CardlessWithdrawalError -> {
                    val exception = event.exception

                    // Each error check below looks at the exception and at its direct cause. The
                    // checks are separate ifs, so a single error can log out, show a message,
                    // enter maintenance mode and finish, in that order.
                    if ((exception is LoginRequiredException ||
                                exception.cause is LoginRequiredException)
                    ) {
                        viewModel.logout()
                    }

                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this,
                            (exception.cause as MaintenanceLogoutException).date
                        )
                    }

                    // A fraud error finishes this screen with result code 5001.
                    if (exception is CardLessFraudDetectedException ||
                        exception.cause is CardLessFraudDetectedException
                    ) {
                        // This is the same result code used in the other two error branches.
                        finishSuccessfullyWithResultCode(5001)
                    }
                }

                is CardlessWithdrawalEvent.OnFindNearbyATMs ->
                    startActivity(AtmLocatorActivity.getIntent(this, ATMFilters.CARDLESS))

                is CardlessWithdrawalEvent.OnGetCashCode ->
                    startActivity(
                        CardLessWithdrawalConfirmDetailsActivity.getIntent(
                            this,
                            event.amount,
                            event.fee,
                            event.totalAmount
                        )
                    )

                is CardlessWithdrawalEvent.OnEnterCancelFlow -> {
                    val bottomSheet = LyftBottomSheet.newInstance(
                        getString(R.string.string_cancel_withdraw_dialog_title),
                        getString(R.string.string_cancel_withdraw_dialog_message),
                        getString(R.string.string_cancel_withdraw_dialog_cancel),
                        getString(R.string.string_cancel_withdraw_dialog_yes),
                    )
                    // The toast is shown as soon as the cancel request is started, before
                    // CancelWithdrawalSuccess or CancelWithdrawalFailed arrives.
                    bottomSheet.setOnYes {
                        // The amount shown in the confirmation is event.totalAmount, and the same
                        // value is passed to the cancel request together with event.transferTing.
                        cancelViewModel.cancelCardlessWithdrawal(
                            event.transferTing,
                            event.totalAmount
                        )
                        emitToast(bottomSheet.getString(R.string.string_withdraw_canceled_toast))
                    }
                    bottomSheet.setOnCancel { bottomSheet.dismiss() }
                    bottomSheet.show(supportFragmentManager, "OkDialog")
                }

                is CardlessWithdrawalEvent.OnShowWithdrawalAmountBottomSheet -> {
                    val dialog =  CardLessDisabledAmountInfoBottomSheet.instance
                    dialog.setGotItCallback { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "CardLessDisabledAmountInfoBottomSheet")
                }

                is CardlessWithdrawalEvent.OutStandingTransfersError -> {
                    // This mirrors CardlessWithdrawalError, except that no localized message is
                    // shown for an outstanding transfers error.
                    val exception = event.exception

                    if ((exception is LoginRequiredException ||
                                exception.cause is LoginRequiredException)
                    ) {
                        viewModel.logout()
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this,
                            (exception.cause as MaintenanceLogoutException).date
                        )
                    }

                    if (exception is CardLessFraudDetectedException ||
                        exception.cause is CardLessFraudDetectedException
                    ) {
                        finishSuccessfullyWithResultCode(5001)
                    }
                }

                else -> Timber.d("Unexpected event received $event")
            }
        }

        collectEvents(cancelViewModel) {
            when (it) {

                is CancelCardlessWithdrawalEvent.CancelWithdrawalSuccess -> {
                    // A successful cancel opens the menu, but this activity is not finished, so it
                    // stays on the back stack.
                    startActivity(MenuActivity.getIntent(this))
                }

                is CancelCardlessWithdrawalEvent.Logout -> goToLogin()

                is CancelCardlessWithdrawalEvent.CancelWithdrawalFailed -> {
                    val exception = it.exception

                    if ((exception is LoginRequiredException ||
                                exception.cause is LoginRequiredException)
                    ) {
                        // Logout goes through the withdrawal view model even though the failure
                        // came from the cancel view model.
                        viewModel.logout()
                    }

                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }

                    if (exception is MaintenanceLogoutException) {
                        onMaintenanceMode(this, exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this,
                            (exception.cause as MaintenanceLogoutException).date
                        )
                    }

                    if (exception is CardLessFraudDetectedException ||
                        exception.cause is CardLessFraudDetectedException
                    ) {
                        finishSuccessfullyWithResultCode(5001)
                    }
                }

                else -> Timber.d("Unexpected event received $it")
            }
        }
    }

    private fun startHelpTopicActivity(helpTopic: HelpTopic) {
        startActivity(HelpTopicActivity.getIntent(this, helpTopic))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first. Both view models are lateinit, and they are read by
        // listenViewModelEvents and setContent just below.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        // listen for View Model events and handle them in the Activity
        listenViewModelEvents()

        setContent {
            MaterialTheme {
                // The screen recomposes whenever the MVI state changes. The callbacks only forward
                // user actions to the view model, whose events come back through
                // listenViewModelEvents.
                val viewModelState by viewModel.collectMviState()
                CardLessWithdrawalScreen(
                    viewModelState,
                    onGoBackOptionSelected = viewModel::onGoBackOptionSelected,
                    onFindNearbyATMsOptionSelected = viewModel::onFindNearbyATMsOptionSelected,
                    onHelpOptionSelected = viewModel::getHelpScreen,
                    onGetCashCodeOptionSelected = viewModel::onGetCashCodeOptionSelected,
                    onEnterCancelFlowOptionSelected = viewModel::onEnterCancelFlowOptionSelected,
                    onCheckForMaxAmount = viewModel::setAmount,
                    onShowTransferLimitsOptionSelected = {
                        viewModel.onShowTransferLimitsOptionSelected()
                    },
                    onEnsureAvailableAmountNotExhausted = {
                        viewModel.isAvailableAmountAndLimitsExhausted(it)
                    },
                    getCardBalance = viewModel::getCardBalance,
                    verifyErrorMessage = viewModel::verifyErrorMessage,
                    getLatestErrorKey = viewModel::onGetErrorKey,
                )
            }
        }

        // getIntent always stores this extra, using an empty string by default. It is null only
        // when the activity is started with an intent built elsewhere.
        intent.getStringExtra(EVENT)?.let { trackEvent(it) }
    }

    override fun onResume() {
        super.onResume()

        // The outstanding transfer and the ATM info are reloaded every time the screen resumes,
        // including on return from the confirm-details, ATM locator or help screens. The two calls
        // are made in this order.
        lifecycleScope.launch {
            viewModel.getCardlessOutstandingTransfer()
            viewModel.getCardlessATMInfo()
        }
    }

    companion object {
        private const val IS_FROM_ATM = "IS_FROM_ATM"
        private const val EVENT = "event"

        /**
         * isFromAtm and event are stored as extras under IS_FROM_ATM and EVENT.
         */
        fun getIntent(
            context: Context,
            isFromAtm: Boolean = false,
            event: String = ""
        ): Intent {
            val intent = Intent(context, CardLessWithdrawalActivity::class.java)
            intent.putExtra(IS_FROM_ATM, isFromAtm)
            intent.putExtra(EVENT, event)
            return intent
        }
    }
}
