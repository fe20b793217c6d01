/*
 * Shows a savings screen with a transaction list, a goal balance and a high-savings prompt, fed by
 * two injected view models. onCreate sets the content view, injects both view models and then
 * calls setupView, which wires adapter delegates, state collectors, one-off events and click
 * handlers. onResume asks both view models to reload on every resume, and the collectors already
 * wired in setupView render the results. The list adapter lives in SavingsListViewModel state, so
 * the activity only attaches it and reacts to events that toggle the list, empty view and
 * account-closure card.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.PurseTransactions
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.fadeInVisible
import com.jaltatix.core.ext.fadeOutGone
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.core.viewmodel.savings.SavingsListEvent
import com.jaltatix.core.viewmodel.savings.SavingsListViewModel
import com.jaltatix.core.viewmodel.savings.SavingsListViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySavingsListBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.updatePercentageDecimals
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.widgets.DateHeaderDelegate
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Activity implementation for Savings List.
 */
class SavingsListActivity : LyftMvpActivity() {

    /**
     * Created on first access, which is setContentView in onCreate; NONE skips locking because the
     * binding is only touched on the main thread here.
     */
    private val binding: ActivitySavingsListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySavingsListBinding.inflate(layoutInflater)
    }

    /**
     * Filled by the inject call in onCreate, which must run before setupView reads it.
     */
    @Inject
    lateinit var viewModel: SavingsListViewModel

    @Inject
    lateinit var highSavingsViewModel: HighSavingsAccountViewModel

    /**
     * Fades the balance container in or out two seconds after a fling, depending on how far down
     * the list is.
     */
    private val savingsListScrollListener = object : RecyclerView.OnScrollListener() {
        private var currentState = 0

        // Stores the latest scroll state so onScrolled can tell a settling fling from a drag.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            currentState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 2 equals RecyclerView.SCROLL_STATE_SETTLING, so finger drags and idle scrolls do
            // nothing.
            if (currentState == 2) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // For example, first visible item 3 hides the container, and 0 to 2 shows it.
                // Every onScrolled call while settling launches its own delayed fade.
                if (manager.findFirstVisibleItemPosition() > 2) {
                    lifecycleScope.launch {
                        delay(2.seconds)
                        binding.viewSavingsTrxListBalanceContainerVertical.fadeOutGone()
                    }
                } else {
                    lifecycleScope.launch {
                        delay(2.seconds)
                        binding.viewSavingsTrxListBalanceContainerVertical.fadeInVisible()
                    }
                }
            }
        }
    }

    private fun maintenanceModeOn(date: String) {
        // Sends the maintenance error code and date to LoginActivity. CLEAR_TOP removes activities
        // above an existing LoginActivity in the task.
        startActivity(LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun setupView() {
        // Delegates are registered before the adapter is attached, so each item type has a
        // renderer when the list first binds.
        viewModel.addDelegateToAdapter(DateHeaderDelegate())
        viewModel.addDelegateToAdapter(SavingsDelegate(onClick = { showDetail(it) }))

        binding.viewSavingsTrxList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Reads the adapter from the view model's current state rather than creating one here.
            val adapter = viewModel.state.value.savingsAccountTransactionListAdapter

            it.adapter = adapter
            it.addOnScrollListener(savingsListScrollListener)
        }

        viewModel.collectStateProperty(SavingsListViewModelState::showLoading) { showLoading ->
            if (showLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        viewModel.collectStateProperty(SavingsListViewModelState::goalBalance) { balance ->
            updateGoalBalance(balance)
        }

        viewModel.collectEvents { event ->
            when (event) {
                is SavingsListEvent.SavingsListError -> {
                    val exception = event.exception
                    // Only the exception and its direct cause are checked. The logout, message and
                    // maintenance checks are separate ifs, so one error can trigger several of
                    // them.
                    if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                    if (exception is LocalizedMessageException) {
                        showError(exception.msg)
                    } else if (exception.cause is LocalizedMessageException) {
                        showError((exception.cause as LocalizedMessageException).msg)
                    }
                    if (exception is MaintenanceLogoutException) {
                        maintenanceModeOn(exception.date)
                    } else if (exception.cause is MaintenanceLogoutException) {
                        maintenanceModeOn((exception.cause as MaintenanceLogoutException).date)
                    }
                }

                is SavingsListEvent.LogoutUser -> goToLogin()

                is SavingsListEvent.ShowDividerForTransactions -> {
                    // Transactions exist, so the list replaces the empty placeholder.
                    binding.noTransactions.setGone()
                    binding.viewSavingsTrxList.setVisible()
                }

                is SavingsListEvent.OnEmptyDataLoaded -> {
                    // Shows the placeholder and hides the list when the load returns no items.
                    binding.noTransactions.setVisible()
                    binding.viewSavingsTrxList.setGone()
                }

                is SavingsListEvent.ShowGoalDeprecationCard -> {
                    // The closure card replaces the high-savings prompt, removes add funds and
                    // recolours withdraw as the remaining action.
                    binding.viewAccountClosureCard.setVisible()
                    binding.viewAlertPromptHighSavings.setGone()
                    binding.tvAccountClosureDescription.text =
                        String.format(
                            getString(R.string.text_account_closure_description),
                            event.deprecationDate
                        )
                    binding.btnAddFunds.setGone()
                    binding.btnAddWithdraw.backgroundTintList =
                        ContextCompat.getColorStateList(binding.root.context, R.color.colorBlue8722d3)
                    binding.btnAddWithdraw.setTextColor(resources.getColor(R.color.colorWhite))
                }
                else -> {}
            }
        }

        highSavingsViewModel.collectStateProperty(HighSavingsAccountViewState::userData) {
            // A null percent returns early, leaving the prompt text unchanged.
            val percentage = it.percent?.updatePercentageDecimals() ?: return@collectStateProperty
            val promptDescription =
                String.format(getString(R.string.text_high_savings_prompt_message), "$percentage%")
            binding.tvPromptDescription.text = promptDescription
        }

        highSavingsViewModel.collectStateProperty(HighSavingsAccountViewState::shouldDisplaySavingsAccount) {
            // Null counts as false, so the prompt stays hidden until the flag is true.
            binding.viewAlertPromptHighSavings.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        binding.btnAddFunds.scopedClickAndDebounce().onEach {
            // Passes the purse data held in the view model state at click time.
            startActivity(SavingsMoneyTransferActivity.getIntent(this@SavingsListActivity, getCurrentState(viewModel).pursesResponseData))
        }.launchIn(lifecycleScope)

        binding.btnAddWithdraw.scopedClickAndDebounce().onEach {
            // Same screen as add funds, with false passed as an extra argument.
            startActivity(SavingsMoneyTransferActivity.getIntent(this@SavingsListActivity, getCurrentState(viewModel).pursesResponseData, false))
        }.launchIn(lifecycleScope)

        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)

        // HSYA Flow
        listOf(binding.btnHysa, binding.btnGetStarted).forEach {
            it.scopedClickAndDebounce().onEach {
                // A null or blank ting opens the announcement screen; any other value goes
                // straight to the transaction screen.
                if (getCurrentState(highSavingsViewModel).userData.ting.isNullOrBlank()) {
                    startActivity(HighYieldSavingsAnnouncementActivity.getIntent(this@SavingsListActivity))
                } else {
                    startActivity(HighYieldTransactionMainActivity.getIntent(this@SavingsListActivity))
                }
            }.launchIn(lifecycleScope)
        }

        binding.llToolbar.appToolbarHelp.setVisible()
        // The help icon is made visible first, then opens the goals conversion help sheet.
        binding.llToolbar.appToolbarHelp.scopedClickAndDebounce().onEach {
            val helpBottomSheet = HelpScreenBottomSheetDialog.newInstance(HelpScreenName.GOALS_CONVERSION)
            helpBottomSheet.show(supportFragmentManager, "HelpScreenBottomSheetDialog")
        }.launchIn(lifecycleScope)
    }

    private fun showDetail(transactions: PurseTransactions) {
        val dialog =
            SavingsTransactionDetailBottomSheet.newInstance(
                transaction = transactions,
            )
        // Opens a bottom sheet for the tapped transaction, tagged for the fragment manager.
        dialog.show(supportFragmentManager, "LyftInfoBottomSheet")
    }

    private fun updateGoalBalance(goalBalance: Double) {
        // NaN > 0 is false, so NaN and 0.0 both disable withdraw. NaN shows the no-data text,
        // while 0.0 is formatted as an amount.
        binding.btnAddWithdraw.isEnabled = goalBalance > 0.00
        binding.viewSavingsTrxListBalance.text =
            if (goalBalance.isNaN()) getString(R.string.no_data_available) else MoneyUtil.formatAmountNoCurrency(goalBalance)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before setupView, which reads both lateinit view models.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a transfer or detail screen refreshes purse
        // data, balance and user info.
        viewModel.getPurseData()
        viewModel.getBalanceDetails()
        highSavingsViewModel.getUserInfo()
    }

    companion object {
        /**
         * Builds the intent to start this screen; it carries no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SavingsListActivity::class.java)
        }
    }
}
