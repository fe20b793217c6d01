/*
 * Shows the account's transaction screen: a balance header, a balance protection (overdraft) card
 * and a pager of transaction tabs. onCreate inflates the layout and injects the view model, then
 * subscribes to its state and events before building views and tabs. The balance passed in the
 * launching intent fills the header at once. Each onResume asks the view model for fresh account
 * info, and its BalanceLoaded events and overdraftInfo state then update the header and the card.
 * Error events can log the user out, show a localized message or send the user to login in
 * maintenance mode.
 */
package com.jaltatix.lyft.ui.transaction

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.OverdraftDateStatus
import com.jaltatix.core.model.OverdraftTransactionCardUI
import com.jaltatix.core.viewmodel.transactions.TransactionsEvent
import com.jaltatix.core.viewmodel.transactions.TransactionsViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionsViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityTransactionListBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class TransactionListActivity : LyftMvpActivity() {

    /**
     * NONE skips locking because the binding is only read on the main thread. The first read, in
     * setContentView, inflates the layout.
     */
    private val binding: ActivityTransactionListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTransactionListBinding.inflate(layoutInflater)
    }

    /**
     * Set by the inject call in onCreate, which has to run before any observe method reads this
     * field, or the lateinit access throws.
     */
    @Inject
    lateinit var transactionsViewModel: TransactionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        // Collectors are registered before setupView, so events sent while the initial balance is
        // drawn are not missed.
        observeViewModelEventsAndProperties()
        observeEvents()
        setupView()
        setupTabs()
    }

    private fun setupTabs() {

        // One array serves both the adapter and the tab titles, so position N in the pager and tab
        // N's label both come from enum entry N.
        val tabsArray = TransactionsTabs.entries.toTypedArray()
        val tabsPagerAdapter = TransactionsTabPagerAdapter(this, tabsArray)
        binding.transactionsViewPager.adapter = tabsPagerAdapter
        TabLayoutMediator(
            binding.viewTransactionsTabs,
            binding.transactionsViewPager
        ) { tab, position ->
            tab.text = getString(tabsArray[position].tabName)
        }.attach()
    }

    private fun observeEvents() {
        collectEvents(transactionsViewModel) { event ->
            when (event) {
                is TransactionsEvent.OnHelpTopicFetched -> startHelpTopicActivity(event.helpTopic)
                is TransactionsEvent.BalanceLoaded -> updateBalance(event.balance)
                is TransactionsEvent.TransactionsError -> {
                    val e = event.exception
                    // Only the exception and its direct cause are checked. An exception wrapped
                    // two levels deep falls through all three checks.
                    if (e is LoginRequiredException || e.cause is LoginRequiredException) {
                        transactionsViewModel.logout()
                    }
                    // These checks are independent ifs, so one error can both show a message and
                    // trigger logout or maintenance redirection.
                    if (e is LocalizedMessageException) {
                        showError(e.msg)
                    } else if (e.cause is LocalizedMessageException) {
                        showError((e.cause as LocalizedMessageException).msg)
                    }
                    if (e is MaintenanceLogoutException) {
                        maintenanceModeOn(e.date)
                    } else if (e.cause is MaintenanceLogoutException) {
                        maintenanceModeOn((e.cause as MaintenanceLogoutException).date)
                    }
                }
                else -> Timber.d(getString(R.string.unknown_event))
            }
        }
    }

    private fun maintenanceModeOn(date: String) {
        val intent = LoginActivity.getIntent(
            this,
            Constants.MAINTENANACE_MODE_ERROR_CODE,
            date
        )
        // Assigning flags replaces any set by getIntent. CLEAR_TOP removes activities above an
        // existing LoginActivity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun observeViewModelEventsAndProperties() {
        // The loading flag drives the progress animation: true starts it and false stops it.
        collectStateProperty(transactionsViewModel, TransactionsViewModelState::showLoading,
            collector = { isLoading ->
                if (isLoading) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            })
        collectStateProperty(
            transactionsViewModel,
            TransactionsViewModelState::shouldLogoutUser,
            collector = { state ->
                if (state) goToLogin()
            }
        )
        collectStateProperty(
            transactionsViewModel,
            TransactionsViewModelState::overdraftInfo,
            collector = { state ->
                loadOverDraftView(state)
            }
        )

    }

    /**
     * Runs on every overdraftInfo emission. The over-limit styling applies first, then the
     * progress bar and date status, and last the card or eligibility banner is chosen.
     */
    private fun loadOverDraftView(overdraftInfo: OverdraftTransactionCardUI) {
        binding.balanceProtectionAmountUsedTv.text = String.format(
            getString(R.string.balance_protection_amount_used),
            MoneyUtil.formatAmountNoCurrency(overdraftInfo.amountUsed),
            MoneyUtil.formatAmountNoCurrency(overdraftInfo.amountLimit)
        )
        // Over limit means used is strictly above limit. For example, limit 100 and used 120 gets
        // red tint, the failed progress drawable and the spend-funds disclaimer. Used equal to
        // limit does not.
        if (overdraftInfo.amountLimit < overdraftInfo.amountUsed) {
            ImageViewCompat.setImageTintList(
                binding.activeBalanceProtectionIv,
                ColorStateList.valueOf(getColor(R.color.balance_protection_over_limit))
            )
            binding.balanceProtectionAmountUsedTv.setTextColor(getColor(R.color.balance_protection_over_limit))
            binding.balanceProtectionProgressBar.progressDrawable =
                AppCompatResources.getDrawable(this, R.drawable.progress_bar_background_sendmoney_failed)
            binding.balanceProtectionOverdueDisclaimerTv.apply {
                text = getString(R.string.balance_protection_overdue_using_spend_funds_disclaimer)
                setVisible()
            }
        }

        // Both helpers run in every case, after the over-limit styling. The OVERDUE branch then
        // replaces the colors, drawable and amount text set above.
        handleOverdraftProgressbar(overdraftInfo.amountLimit, overdraftInfo.amountUsed)
        handleOverdraftDateStatus(
            overdraftInfo.overdraftDueDate,
            MoneyUtil.formatAmountNoCurrency(overdraftInfo.amountUsed),
            overdraftInfo.dateStatus
        )

        // The active card is shown only for an active or overdue overdraft. Otherwise the
        // eligibility banner appears only when the user is eligible and not enrolled.
        if (overdraftInfo.isOverdraftActiveOrOverdue()) {
            binding.activeBalanceProtectionCardView.setVisible()
        } else {
            if (overdraftInfo.isUserEligible && !overdraftInfo.isUserEnrolled) {
                binding.textYouAreEligible.apply {
                    // toInt truncates toward zero, so a limit of 75.9 shows as 75.
                    text = String.format(
                        getString(R.string.balance_protection_eligible_title),
                        overdraftInfo.amountLimit.toInt()
                    )
                    // Clicks are debounced and collected in lifecycleScope, so collection stops
                    // when the activity is destroyed.
                    scopedClickAndDebounce().onEach {
                        (this@TransactionListActivity).trackEventWithSource(
                            "Balance Protection Enrolment",
                            "Account Transaction Info"
                        )
                        this@TransactionListActivity.startActivity(
                            BalanceProtectionEnrollmentActivity.getIntent(
                                this@TransactionListActivity
                            )
                        )
                    }.launchIn(this@TransactionListActivity.lifecycleScope)
                }
                binding.viewBalanceProtectionEligible.setVisible()
            }
        }
    }

    /**
     * date is shown as given, amountUsed arrives already formatted, and status picks which repay
     * text and styling apply.
     */
    private fun handleOverdraftDateStatus(
        date: String,
        amountUsed: String,
        status: OverdraftDateStatus
    ) {
        when (status) {
            OverdraftDateStatus.ACTIVE -> {
                binding.balanceProtectionRepayByDateTv.text = String.format(
                    getString(R.string.balance_protection_repay_by_description), date
                )
            }

            OverdraftDateStatus.OVERDUE_APPROACHING -> {
                // Colors from the end of the prefix to the end of the text. This relies on the
                // formatted description starting with text the same length as the prefix: with a
                // 9-character prefix, characters 9 through the end turn red.
                val overduePrefix = getString(R.string.balance_protection_repay_by_prefix)
                val spannableString = SpannableString(
                    String.format(getString(R.string.balance_protection_repay_by_description), date)
                )
                val overdueColorSpan = ForegroundColorSpan(getColor(R.color.color_error_500))
                // Flag 0 passes no span-mode bits.
                spannableString.setSpan(
                    overdueColorSpan,
                    overduePrefix.length,
                    spannableString.length,
                    0
                )
                binding.balanceProtectionRepayByDateTv.text = spannableString
            }

            // Overdue replaces the repay-by line with a status title and shows only the used
            // amount, dropping the limit text set in loadOverDraftView.
            OverdraftDateStatus.OVERDUE -> {
                binding.balanceProtectionRepayByDateTv.apply {
                    text = getString(R.string.balance_protection_overdue_status_title)
                    setTextColor(getColorStateList(R.color.color_error_500))
                }
                ImageViewCompat.setImageTintList(
                    binding.activeBalanceProtectionIv,
                    ColorStateList.valueOf(getColor(R.color.color_error_500))
                )
                binding.balanceProtectionAmountUsedTv.setTextColor(getColor(R.color.color_on_surface_error))
                binding.statusBalanceProtectionTv.text =
                    getString(R.string.balance_protection_overdue_status_text)
                binding.balanceProtectionProgressBar.progressDrawable =
                    AppCompatResources.getDrawable(this, R.drawable.progress_bar_background_overdue)
                binding.balanceProtectionAmountUsedTv.text = getString(
                    R.string.balance_protection_overdue_status_amountlimit_used, amountUsed
                )
                binding.balanceProtectionOverdueDisclaimerTv.apply {
                    text = getString(R.string.balance_protection_overdue_disclaimer)
                    setVisible()
                }
            }

            else -> Timber.d(getString(R.string.unknown_event))
        }
    }

    /**
     * A NaN percentage becomes 0 instead of reaching roundToInt, which throws on NaN. Other values
     * round to the nearest Int, so 33.5 gives 34.
     */
    private fun handleOverdraftProgressbar(amountLimit: Double, amountUsed: Double) {
        binding.balanceProtectionProgressBar.progress =
            MoneyUtil.calculatePercentage(amountUsed, amountLimit)
                .takeUnless { it.isNaN() }?.roundToInt() ?: 0
    }

    private fun setupView() {
        // The toolbar's help icon is hidden and the spend insights icon shown in its place.
        binding.toolbarTransactionList.appToolbarHelp.setGone()
        binding.toolbarTransactionList.appToolbarSpendInsights.setVisible()

        binding.toolbarTransactionList.appToolbarSpendInsights.scopedClickAndDebounce().onEach {
            trackEvent("Transaction Spend Insights")
            // The intro screen opens until the view model reports it has been shown. After that
            // the icon goes straight to the dashboard.
            if (transactionsViewModel.isSpendInsightsIntroShown()) {
                startActivity(
                    SpendInsightsDashboardActivity.getIntent(this)
                )
            } else {
                startActivity(
                    SpendInsightsIntroductionActivity.getIntent(this)
                )
            }
        }.launchIn(lifecycleScope)

        // API 33 and above use the type-checked getParcelableExtra, and older versions use the
        // untyped form. The literal key matches BALANCE_DATA.
        val balanceResponseData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "balanceData", GetBalanceResponseData::class.java
                )
            } else {
                intent.getParcelableExtra<GetBalanceResponseData>(
                    "balanceData",
                )
            }

        // Null unless the last-updated time could be shown
        var balanceTimeStamp =
            balanceResponseData?.balances?.cardV2?.let { balanceObject ->
                balanceObject.balance?.let {
                    updateBalance(MoneyUtil.formatAmountNoCurrency(it.toDouble()))
                }
                // The let result is the TextView returned by apply. So balanceTimeStamp is
                // non-null exactly when cardV2 and balanceOn both exist.
                balanceObject.balanceOn?.let { balanceTimestamp ->
                    val text = String.format(
                        getString(R.string.last_updated),
                        TimeUtils.getDateForDowntime(this, balanceTimestamp)
                    )

                    binding.viewTrxListBalanceLastUpdated.apply {
                        this.text = text
                        this.setVisible()
                    }
                }
            }

        // The loading placeholder is written whenever the last-updated line was not shown, even if
        // a balance was set at 292. A later BalanceLoaded event replaces it.
        if (balanceTimeStamp == null) {
            updateBalance(getString(R.string.loading_balance))
        }

        // Close finishes only this activity. The debounce drops rapid repeat taps.
        binding.toolbarTransactionList.imvToolbarClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after enrollment or spend insights. This
        // refreshes the balance event, loading state and overdraftInfo.
        transactionsViewModel.fetchAccountInfo()
    }

    private fun startHelpTopicActivity(topic: HelpTopic) =
        startActivity(HelpTopicActivity.getIntent(this, topic, null, null, true))

    /**
     * Receives both formatted amounts and placeholder text, and writes them unchanged.
     */
    private fun updateBalance(balance: String) {
        binding.viewTrxListBalance.text = balance
    }

    companion object {
        /**
         * Must equal the literal key read in setupView, or the extra is silently absent.
         */
        private const val BALANCE_DATA = "balanceData"

        /**
         * A null balanceResponseData is allowed. The screen then shows the loading placeholder
         * until a BalanceLoaded event arrives.
         */
        fun getIntent(context: Context, balanceResponseData: GetBalanceResponseData?): Intent {
            val intent = Intent(context, TransactionListActivity::class.java)
            intent.run {
                putExtra(BALANCE_DATA, balanceResponseData)
            }
            return intent
        }
    }
}
