/*
 * Hosts the high-yield savings account screen: it shows the balance and the auto-contribution
 * percentage, offers add and withdraw buttons, and holds a pager with one tab per
 * HYSATransactionTabs value. onCreate inflates the layout, injects the view model, wires click
 * handlers and then subscribes to state and events, in that order. Data comes back from the view
 * model as state properties, which update the views, and as one-off events, which show errors, log
 * the user out, enter maintenance mode or open a help topic. The IS_FROM_MOVE_MONEY extra decides
 * where the close button leads.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.view.collectWithLifecycle
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewEvent
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityHighSavingsTransactionMainBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.updateDrawableColors
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HighYieldTransactionMainActivity : LyftMvpActivity() {
    /**
     * Built with no locking, so it must only be touched on the main thread; its first access is in
     * setContentView, which inflates the layout.
     */
    private val bind: ActivityHighSavingsTransactionMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHighSavingsTransactionMainBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate; setupView and observeEvents both read it, so they must
     * run only after injection.
     */
    lateinit var viewModel: HighYieldTransactionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        // Injection has to happen before setupView, or the lateinit view model would throw when it
        // is first read.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
        observeEvents()
    }

    /**
     * Asks for the user info and the contribution percentage again on every resume, so values
     * changed on screens started from here show up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
        viewModel.getAutoContributionPercentage()
    }

    /**
     * Wires the toolbar, the three action buttons, the tabs and the toast flow; each click is
     * debounced and collected in lifecycleScope.
     */
    private fun setupView() {
        viewModel.getUserInfo()
        viewModel.getAutoContributionPercentage()
        with(bind) {
            toolBarTransactionMain.apply {
                layoutFilter.setGone()
                tvScreenTitle.text = getString(R.string.high_yield_savings_account)
                imvBack.apply {
                    setGone()
                }
                imvClose.apply {
                    setVisible()
                    scopedClickAndDebounce(this).onEach {
                        // When opened from move money, finishing returns to the screen underneath;
                        // otherwise the menu is started first so that closing does not leave an
                        // empty back stack here.
                        if (getIntent().getBooleanExtra(IS_FROM_MOVE_MONEY, false)) {
                            finish()
                        } else {
                            startActivity(MenuActivity.getIntent(this@HighYieldTransactionMainActivity))
                            finish()
                        }
                    }.launchIn(lifecycleScope)
                }
                appTopBarHelpBtn.apply {
                    setVisible()
                    scopedClickAndDebounce(this).onEach {
                        viewModel.loadHelpTopic("7kVF1aPY9VDts3dZ08TEp3")
                    }.launchIn(lifecycleScope)
                }
            }
            scopedClickAndDebounce(selectEarnings).onEach {
                // Reads the current state at click time, so an unknown percentage is passed on as
                // is; the false flag is forwarded to the selection screen.
                with(getCurrentState(viewModel).contributionPercentage) {
                    startActivity(AutoContributionSelectionActivity.getIntent(this@HighYieldTransactionMainActivity, this, false))
                }
            }.launchIn(lifecycleScope)
            scopedClickAndDebounce(btnAddFunds).onEach {
                startActivity(HighYieldTransferFundsActivity.getIntent(this@HighYieldTransactionMainActivity, true))
            }.launchIn(lifecycleScope)
            scopedClickAndDebounce(btnWithdrawFunds).onEach {
                // If the view model has no withdrawal count yet, 5 is passed instead of null.
                with(viewModel.state.value.withdrawalCount) {
                    startActivity(HighYieldTransferFundsActivity.getIntent(this@HighYieldTransactionMainActivity, false, this ?: 5))
                }
            }.launchIn(lifecycleScope)
            setupTabs()
            // Collected only while the screen is RESUMED; stopEmitToast runs before each toast is
            // shown.
            toastMessageFlow.collectWithLifecycle(this@HighYieldTransactionMainActivity, Lifecycle.State.RESUMED) {
                stopEmitToast()
                showToast(it)
            }
        }
    }

    private fun observeEvents() {
        viewModel.apply {
            // A null balance, or a formatter result of null, shows the dollar_and_cent
            // placeholder. Withdraw is enabled only for a positive balance, so 0 disables it and
            // 12.5 enables it. A null balance leaves the button's enabled state unchanged.
            collectStateProperty(HighYieldTransactionViewState::balance) {
                bind.apply {
                    hysaBalance.text = it?.toDouble()?.let { amount ->
                        MoneyUtil.formatAmountNoCurrency(amount) ?: getString(R.string.dollar_and_cent)
                    } ?: run { getString(R.string.dollar_and_cent) }
                    it?.let {
                        btnWithdrawFunds.isEnabled = it > 0
                    }
                }
            }
            // Only a true value acts, and it sends the user to login; false is ignored.
            collectStateProperty(HighYieldTransactionViewState::shouldLogoutUser) {
                if (it) {
                    goToLogin()
                }
            }
            collectStateProperty(HighYieldTransactionViewState::contributionPercentage) {
                bind.apply {
                    // An unknown percentage shows the select prompt in ink colour. Any other value
                    // is put into the earnings_contribution format and drawn in the accent colour,
                    // with the drawables tinted to match.
                    if (it == com.jaltatix.core.custom.Percent.unknown()) {
                        selectEarnings.text = this@HighYieldTransactionMainActivity.getString(R.string.select_earnings)
                        selectEarnings.setTextColor(
                            getColor(R.color.finance_primary_ink),
                        )
                        selectEarnings.updateDrawableColors(
                            getColor(R.color.finance_primary_ink),
                            getColor(R.color.finance_primary_ink),
                        )
                    } else {
                        selectEarnings.text = String.format(
                            this@HighYieldTransactionMainActivity.getString(R.string.earnings_contribution),
                            it,
                        )
                        selectEarnings.setTextColor(
                            getColor(R.color.finance_accent_primary),
                        )
                        selectEarnings.updateDrawableColors(
                            getColor(R.color.finance_accent_primary),
                            getColor(R.color.finance_accent_primary),
                        )
                    }
                }
            }
            // Follows the loading flag, so the spinner stops only when the state reports false.
            collectStateProperty(HighYieldTransactionViewState::isLoading) {
                if (it) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            // Each check looks at the throwable and only one level of its cause. The checks are
            // independent, so one error can show a message, log out and enter maintenance mode all
            // together.
            collectEvents {
                when (it) {
                    is HighYieldTransactionViewEvent.Error -> {
                        val throwable = it.throwable
                        if (throwable is LocalizedMessageException) {
                            showError(throwable.msg)
                        } else if (throwable.cause is LocalizedMessageException) {
                            showError((throwable.cause as LocalizedMessageException).msg)
                        }
                        if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                            viewModel.logout()
                        }
                        if (throwable is MaintenanceLogoutException) {
                            this@HighYieldTransactionMainActivity.onMaintenanceMode(this@HighYieldTransactionMainActivity, throwable.date)
                        } else if (throwable.cause is MaintenanceLogoutException) {
                            with(throwable.cause as MaintenanceLogoutException) {
                                this@HighYieldTransactionMainActivity.onMaintenanceMode(this@HighYieldTransactionMainActivity, this.date)
                            }
                        }
                    }

                    is HighYieldTransactionViewEvent.OnHelpTopicLoaded -> {
                        startActivity(HelpTopicActivity.getIntent(this@HighYieldTransactionMainActivity, it.helpTopic, false))
                    }

                    else -> {
                        // Any other event type is only logged.
                        Timber.d("Unexpected event received $it")
                    }
                }
            }
        }
    }

    /**
     * Pages and tab titles both come from the same enum array, so position n in the pager and
     * title n always refer to the same tab.
     */
    private fun setupTabs() {
        with(bind) {
            val tabs = HYSATransactionTabs.values()
            hysaViewPager.adapter = HighYieldSavingsTabPagerAdapter(this@HighYieldTransactionMainActivity, tabs)
            TabLayoutMediator(viewHighSavingsTabs, hysaViewPager) { scrnTab, position ->
                scrnTab.text = getString(tabs[position].tabName)
            }.attach()
        }
    }

    companion object {
        /**
         * Intent extra key read by the close button handler; it is absent or false unless the
         * caller sets it.
         */
        const val IS_FROM_MOVE_MONEY = "IsFromMoveMoney"

        /**
         * With the default false, closing this screen opens the menu before finishing.
         */
        fun getIntent(
            context: Context,
            isFromMoveMoney: Boolean = false,
        ) = Intent(context, HighYieldTransactionMainActivity::class.java).apply {
            putExtra(IS_FROM_MOVE_MONEY, isFromMoveMoney)
        }
    }
}
