/*
 * Moves money between the main account and the high-yield savings account, in either direction,
 * chosen by a boolean intent extra. onCreate injects two view models and calls setupView, which
 * asks the transfer view model for both balances and sets the transfer type. It then collects that
 * view model's state slices to draw labels and the spinner, and its events to show error hints,
 * handle session failures or open the success screen. Typed amounts flow into the view model after
 * a debounce. The button verifies an add directly, while a withdrawal may first ask the
 * experiments view model for a feature flag, whose enabled or disabled event decides whether a
 * confirmation bottom sheet appears before verification.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.InProgressTransactionException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.TransferLimitExceededException
import com.jaltatix.core.services.Experiments
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModel
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModelEvent
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModelState
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewEvent
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewState
import com.jaltatix.core.widgets.MoneyTextWatcher
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityHighSavingsTransferFundsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.WithdrawConfirmBottomSheet

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class HighYieldTransferFundsActivity : LyftMvpActivity() {
    /**
     * Filled by the inject call in onCreate before setupView runs; as a lateinit property, reading
     * it any earlier throws instead of returning null.
     */
    @Inject
    lateinit var viewModel: HighYieldTransferFundsViewModel

    @Inject
    lateinit var expViewModel: ExperimentsViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE mode skips locking, so
     * this relies on the binding being touched only from the main thread.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) { ActivityHighSavingsTransferFundsBinding.inflate(layoutInflater) }

    /**
     * Opens the login screen with the maintenance error code and the date taken from the
     * exception; CLEAR_TOP removes activities above an existing login instance in the task.
     */
    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Runs each time the transfer-type state emits a non-null value; true means add funds, false
     * means withdraw.
     */
    private fun setupComponents(isAddFunds: Boolean) {
        if (isAddFunds) {
            bind.titleTransferFunds.text = getString(R.string.add_funds)
            bind.subtitleTransferFunds.text = getString(R.string.add_funds_subtitle)
            bind.dialogTransferFundsTitle.text = getString(R.string.add_funds_title)

            // Overdraft details are fetched only for adds, and only when the view model reports
            // overdraft as enabled.
            if (viewModel.isOverdraftEnabled()) {
                viewModel.getOverdraft()
            }
        } else {
            bind.titleTransferFunds.text = getString(R.string.withdraw)
            // The withdrawal subtitle formats the COUNT extra, which falls back to 5 when absent,
            // the same default that getIntent uses.
            bind.subtitleTransferFunds.text =
                String.format(
                    getString(R.string.transfer_funds_subtitle),
                    intent.getIntExtra(COUNT, 5)
                )
            bind.dialogTransferFundsTitle.text = getString(R.string.withdrawal)
        }
    }

    private fun setupView() {
        // The IS_ADD_FUNDS extra defaults to false, so an intent without it opens the screen as a
        // withdrawal.
        viewModel.getMainAccountBalance()
        viewModel.getSavingsAccountBalance()
        viewModel.updateTransferType(intent.getBooleanExtra(IS_ADD_FUNDS, false))

        with(bind) {
            // Only the back button stays visible; its debounced clicks close the screen so that
            // repeated taps do nothing extra.
            toolBarHysaTransferFunds.imvBack.setVisible()

            toolBarHysaTransferFunds.imvClose.setGone()
            toolBarHysaTransferFunds.tvScreenTitle.setGone()
            toolBarHysaTransferFunds.appTopBarHelpBtn.setGone()
            toolBarHysaTransferFunds.imvBack.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)

            // MoneyTextWatcher formats the text as it is typed, and each debounced change is
            // passed to updateAmount. Because catch ends the flow after logging, one failure stops
            // all later amount updates rather than crashing the screen.
            dialogEnterAmountField.addTextChangedListener(MoneyTextWatcher())
            dialogEnterAmountField
                .scopedTextChangesAndDebounce(1)
                .onEach {
                    viewModel.updateAmount(it)
                }
                .catch { Timber.e(it) }
                .flowOn(Dispatchers.Main.immediate)
                .launchIn(lifecycleScope)

            // The main balance is shown only when adding funds, since the money then leaves the
            // main account. When transferType is still null, neither balance label is written.
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::mainBalance) { mainBalance ->
                if (viewModel.state.value.transferType == true) {
                    accountBalanceText.text = String.format(
                        getString(R.string.account_balance),
                        MoneyUtil.formatAmountNoCurrency(mainBalance)
                    )
                }
            }

            // This mirrors the collector above: the savings balance is shown only for withdrawals,
            // where the money leaves savings.
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::savingsBalance) { savingsBalance ->
                if (viewModel.state.value.transferType == false) {
                    accountBalanceText.text = String.format(
                        getString(R.string.available_balance),
                        MoneyUtil.formatAmountNoCurrency(savingsBalance)
                    )
                }
            }

            // The experiment view model drives the same animation below; it keeps the animation
            // running while this view model is still loading.
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::isLoading) { isLoading ->
                if (isLoading) startAnimating() else stopAnimating()
            }

            // A null transfer type leaves the titles untouched until updateTransferType has set
            // it.
            collectStateProperty(viewModel, HighYieldTransferFundsViewState::transferType) { isAddFunds ->
                isAddFunds?.let {
                    setupComponents(it)
                }
            }

            // Validation events become an inline hint that quotes the balance limiting the
            // transfer, read from the current state at the moment the event arrives.
            collectEvents(viewModel) { event ->
                if (event is HighYieldTransferFundsViewEvent.InsufficientMainBalanceError) {
                    showErrorHint(
                        String.format(
                            getString(R.string.high_saving_add_funds_error),
                            MoneyUtil.formatAmountNoCurrency(viewModel.state.value.mainBalance)
                        )
                    )
                } else if (event is HighYieldTransferFundsViewEvent.ExceedsAccountMaximumAmountError) {
                    // In add mode the over-maximum message quotes the savings balance together
                    // with the acceptable amount; in withdraw mode it quotes the main balance
                    // instead.
                    with(viewModel.state.value) {
                        if (transferType == true) {
                            showErrorHint(
                                String.format(
                                    getString(R.string.high_saving_amount_exceeds_max_error),
                                    MoneyUtil.formatAmountNoCurrency(savingsBalance),
                                    MoneyUtil.formatAmountNoCurrency(event.acceptableAmount)
                                )
                            )
                        } else {
                            showErrorHint(
                                String.format(
                                    getString(R.string.high_saving_amount_exceeds_main_error),
                                    MoneyUtil.formatAmountNoCurrency(mainBalance),
                                    MoneyUtil.formatAmountNoCurrency(event.acceptableAmount)
                                )
                            )
                        }
                    }
                } else if (event is HighYieldTransferFundsViewEvent.InsufficientSavingsBalanceError) {
                    showErrorHint(
                        String.format(
                            getString(R.string.high_saving_transfer_funds_balance_error),
                            MoneyUtil.formatAmountNoCurrency(viewModel.state.value.savingsBalance)
                        )
                    )
                } else if (event is HighYieldTransferFundsViewEvent.TransferSuccessful) {
                    event.type?.let(::transferFundsSuccess)
                } else if (event is HighYieldTransferFundsViewEvent.TransferFundsError) {
                    // Each check matches either the exception itself or its direct cause, so a
                    // wrapped failure gets the same handling. The checks are separate ifs, so one
                    // throwable can trigger several reactions, for example a logout and a toast.
                    val throwable = event.throwable
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                    if (throwable is LocalizedMessageException || throwable.cause is LocalizedMessageException) {
                        showToast(getString(R.string.service_temporarily_down))
                    }
                    if (throwable is MaintenanceLogoutException) {
                        maintenanceModeOn(throwable.date)
                    } else {
                        val cause = throwable.cause
                        if (cause is MaintenanceLogoutException) {
                            maintenanceModeOn(cause.date)
                        }
                    }
                    if (throwable is TransferLimitExceededException || throwable.cause is TransferLimitExceededException) {
                        showErrorHint(getString(R.string.high_save_transfer_limit_exceeded_error))
                    }

                    if (throwable is InProgressTransactionException || throwable.cause is InProgressTransactionException) {
                        showToast(getString(R.string.in_progress_transaction_found_message))
                    }
                } else if (event is HighYieldTransferFundsViewEvent.Logout) {
                    goToLogin()
                } else if (event is HighYieldTransferFundsViewEvent.MinimumAmountRequired) {
                    showErrorHint(getString(R.string.remaining_required_amount))
                } else if (event is HighYieldTransferFundsViewEvent.OverdraftAmountDueError) {
                    showErrorHint(getString(R.string.overdraft_amount_due_error))
                } else {
                    // Any event not matched above is only logged, and the screen state does not
                    // change.
                    Timber.d("Unexpected event received $event")
                }
            }

            // The spinner runs while either view model is loading. The earlier collector reads
            // only the transfer view model's flag, so whichever collector emits last decides the
            // spinner's state.
            collectStateProperty(expViewModel, ExperimentsViewModelState::isLoading) {
                if (it || viewModel.state.value.isLoading) startAnimating() else stopAnimating()
            }

            collectEvents(expViewModel) {
                // A new sheet is built for every ExperimentEnabled event, so each withdrawal
                // attempt that reaches this point shows a fresh confirmation.
                val withdrawConfirmBottomSheet: WithdrawConfirmBottomSheet

                if (it is ExperimentsViewModelEvent.ExperimentEnabled) {
                    withdrawConfirmBottomSheet =
                        WithdrawConfirmBottomSheet.newInstance(
                            getString(R.string.are_you_sure),
                            getString(R.string.it_may_up_to)
                        )
                    // On confirm, if don't-ask-again was ticked, the flag is saved and tracked
                    // first, so later withdrawals take the hideWarningPopup shortcut at the
                    // button. After that the withdrawal is verified.
                    withdrawConfirmBottomSheet.setOnConfirmWithdrawal {
                        val currentState = withdrawConfirmBottomSheet.getCurrentState(viewModel)
                        if (currentState.hideWarningPopup) {
                            viewModel.updateFundWithdrawalWarningPopupFlag()
                            trackEvent("Savings withdrawal don't ask again")
                        }
                        viewModel.verifyWithdrawFundsTransfer() }
                    // Cancelling abandons the whole withdrawal: the sheet is dismissed and the
                    // screen closes.
                    withdrawConfirmBottomSheet.setOnCancel {
                        withdrawConfirmBottomSheet.dismiss()
                        finish() }
                    // Checkbox changes are pushed to the view model as they happen and read back
                    // through getCurrentState when the user confirms.
                    withdrawConfirmBottomSheet.setOnDontAskAgain {
                        viewModel.updateHideWarningPopupStatus(it) }
                    withdrawConfirmBottomSheet.show(supportFragmentManager,
                        "WithdrawConfirmBottomSheet"
                    )
                } else if (it is ExperimentsViewModelEvent.ExperimentDisabled) {
                    // With the experiment off, the withdrawal is verified without any confirmation
                    // sheet.
                    viewModel.verifyWithdrawFundsTransfer()
                }
            }

            // The experiments lookup runs only for withdrawals while the warning is still enabled,
            // and its result comes back as an event to the collector above. A null transfer type
            // falls into the withdrawal branch.
            viewTransferFundsButton.scopedClickAndDebounce().onEach {
                if (viewModel.state.value.transferType == true) {
                    viewModel.verifyAddFundsTransfer()
                } else {
                    if (viewModel.state.value.hideWarningPopup) {
                        viewModel.verifyWithdrawFundsTransfer()
                    } else {
                        expViewModel.fetchExperimentFeatureFlag(
                            Experiments.HYSA_WITHDRAWALS.screenName,
                            Experiments.HYSA_WITHDRAWALS.experimentName,
                            Experiments.HYSA_WITHDRAWALS.treatmentName
                        )
                    }
                }
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * Hides the transfer view and shows the message in the error label. The amount field is marked
     * as erroneous only when the message is non-empty, and nothing in this screen shows the hidden
     * view again.
     */
    private fun showErrorHint(message: String) {
        with(bind) {
            viewTransferFunds.setGone()

            transferFundsPromptError.setVisible()
            transferFundsPromptError.text = message

            dialogEnterAmountField.showError(message.length > 0)
        }
    }

    /**
     * Passes the direction and the amount from the current state to the success screen, then
     * finishes so that Back does not return to the filled-in form.
     */
    private fun transferFundsSuccess(transferType: Boolean) {
        startActivity(
            HighSavingsTransferFundsSuccess.getIntent(
                this,
                transferType,
                viewModel.state.value.amount
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        // Injection has to come before setupView, because setupView reads both lateinit view
        // models immediately.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    companion object {
        private const val IS_ADD_FUNDS = "isAddFunds"
        private const val COUNT = "count"
        /**
         * Builds the launch intent; withdrawalCount feeds the withdrawal subtitle and defaults to
         * 5, matching the default used when the extra is read.
         */
        fun getIntent(context: Context, isAddFunds: Boolean, withdrawalCount: Int = 5): Intent =
            Intent(context, HighYieldTransferFundsActivity::class.java).apply {
                putExtra(IS_ADD_FUNDS, isAddFunds)
                putExtra(COUNT, withdrawalCount)
            }
    }
}
