/*
 * Shows a spending insights dashboard: a horizontal bar list of recent months, monthly and daily
 * averages, and the budgeted and unbudgeted spending for the selected month. `setupView` wires the
 * click handlers and registers adapter delegates with the injected view model. It then attaches
 * the view model's two adapters, requests the month list and the current month's breakdown, and
 * collects view model events and state properties that redraw the views. Tapping a bar changes the
 * selection in the shared month list, reloads the breakdown for that month and rewrites the
 * date-range label. `viewModel` must be injected before `setupView` runs, because every step reads
 * it.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.BudgetedSpending
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.convertDateFormat
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.more.SpendInsightsEvent
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.viewmodel.more.SpendInsightsViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivitySpendInsightsDashboardBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class SpendInsightsDashboardActivity : LyftMvpActivity() {
    /**
     * Inflated on first access, which happens in `setContentView` inside `onCreate`; `NONE` skips
     * locking because the binding is only touched from the main thread.
     */
    private val binding: ActivitySpendInsightsDashboardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpendInsightsDashboardBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by the component injection in `onCreate`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var viewModel: SpendInsightsViewModel

    @SuppressLint("NotifyDataSetChanged")
    private fun setupView(): Unit = binding.run {
        binding.toolbar.tvScreenTitle.text = getString(R.string.spend_insight_title)
        // Every click stream below is debounced and bound to `lifecycleScope`, so collection stops
        // when the activity is destroyed.
        binding.toolbar.imvBack.scopedClickAndDebounce().onEach { finish() }.launchIn(lifecycleScope)

        // Both info icons open the same bottom sheet type under one fragment tag and differ only
        // in the title and description strings.
        ivMonthlyAverage.scopedClickAndDebounce().onEach {
            SpendInsightsInfoBottomSheet.newInstance(
                getString(R.string.spend_insights_monthly_average_title),
                getString(R.string.spend_insights_monthly_average_description),
                getString(R.string.spend_insights_got_it),
                false
            ).show(supportFragmentManager, "SpendInsightsInfoBottomSheet")
        }.launchIn(lifecycleScope)

        ivDailyAverage.scopedClickAndDebounce().onEach {
            SpendInsightsInfoBottomSheet.newInstance(
                getString(R.string.spend_insights_daily_average_title),
                getString(R.string.spend_insights_daily_average_description),
                getString(R.string.spend_insights_got_it),
                false
            ).show(supportFragmentManager, "SpendInsightsInfoBottomSheet")
        }.launchIn(lifecycleScope)

        // Opens budget creation with `getIntent`'s defaults, which is the create flow, in contrast
        // to the edit flow started from the header delegate.
        btnCreateBudget.scopedClickAndDebounce().onEach {
            trackEvent("Spend Insights Create A Budget")
            with(this@SpendInsightsDashboardActivity) {
                startActivity(SpendInsightsBudgetCreationActivity.getIntent(this))
            }
        }.launchIn(lifecycleScope)

        // On a bar tap, `isSelected` is set on every month in the view model state so that only
        // the tapped month is true. The whole bar list is then redrawn, the breakdown for that
        // month is requested, and the range label is rewritten.
        viewModel.addBarDelegate(
            SpendInsightsBarsDelegate {
                // Mark this item as selected and others as not selected
                viewModel.state.value.spendInsightsMonths?.forEach { item ->
                    item.isSelected = item.month == it.month
                }
                viewModel.state.value.barAdapter.notifyDataSetChanged()
                viewModel.getSpendingInsightsBreakdown(it.month)
                binding.tvMonthBetween.text = getStartAndEndDateOfMonth(it.month)
            }
        )

        // Opens the transaction screen for the tapped category and passes the full budgeted
        // spending list from the current state.
        viewModel.addBudgetDelegate(
            SpendInsightsBudgetedSpendingDelegate {
                with(this@SpendInsightsDashboardActivity) {
                    startActivity(
                        SpendInsightsTransactionActivity.getIntent(
                            context = this,
                            category = it.category,
                            categoryId = it.categoryId,
                            list = viewModel.state.value.budgetData?.budgetedSpending as ArrayList<BudgetedSpending>
                        )
                    )
                }
            }
        )

        // Opens the same transaction screen for a tapped unbudgeted category, also passing the
        // budgeted spending list.
        viewModel.addBudgetDelegate(
            SpendInsightsUnBudgetedSpendingDelegate {
                with(this@SpendInsightsDashboardActivity) {
                    startActivity(
                        SpendInsightsTransactionActivity.getIntent(
                            context = this,
                            category = it.category,
                            categoryId = it.categoryId,
                            list = viewModel.state.value.budgetData?.budgetedSpending as ArrayList<BudgetedSpending>
                        )
                    )
                }
            }
        )

        // The header's click callback ignores its argument and acts only when the state holds
        // budget data with a budgeted list. It opens budget creation in edit mode, prefilled with
        // the mapped categories and the current total budget.
        viewModel.addBudgetDelegate(
            SpendInsightsHeaderDelegate { header ->
                viewModel.state.value.budgetData?.let {
                    it.budgetedSpending?.let { budgets ->
                        with(this@SpendInsightsDashboardActivity) {
                            startActivity(
                                SpendInsightsBudgetCreationActivity.getIntent(
                                    context = this,
                                    isFromEdit = true,
                                    items = mapBudgetedSpendingToCategory(budgets) as ArrayList<SpendInsightsCategoriesData>,
                                    monthlyBudget = viewModel.state.value.budgetData?.totalBudget!!
                                )
                            )
                        }
                    }
                }
            }
        )

        // Registered so the `SpendInsightsDivider` item added after the budgeted section has a
        // delegate that can bind it.
        viewModel.addBudgetDelegate(
            SpendInsightsDividerDelegate()
        )

        // The bars use a horizontal layout with `reverseLayout` true, so adapter position 0 is
        // drawn at the right edge and later positions extend to the left.
        rvAverageSpend.adapter = viewModel.state.value.barAdapter
        rvAverageSpend.layoutManager = LinearLayoutManager(
            this@SpendInsightsDashboardActivity,
            RecyclerView.HORIZONTAL,
            true
        )

        rvCategorySpending.adapter = viewModel.state.value.budgetsAdapter
        rvCategorySpending.layoutManager = LinearLayoutManager(
            this@SpendInsightsDashboardActivity
        )
        // Lets the category list scroll together with its enclosing scrolling parent instead of
        // scrolling on its own.
        rvCategorySpending.isNestedScrollingEnabled = false

        // The month list runs from six months back to the current month inclusive, so it spans
        // seven months. Both bounds are formatted as `yyyy-MM`, so the day of month drops out.
        val today = LocalDate.now()
        val monthYearFormatter = DateTimeFormatter.ofPattern(SPEND_INSIGHTS_API_DATE_FORMAT)
        // Months from six months ago up to the current month
        viewModel.getSpendingInsightsMonths(
            monthYearFormatter.format(today.minusMonths(6)),
            monthYearFormatter.format(today)
        )
        // Breakdown of the current month
        viewModel.getSpendingInsightsBreakdown(monthYearFormatter.format(today))
        // Matches the current-month breakdown requested above; a bar tap later replaces this
        // label.
        binding.tvMonthBetween.text = getStartAndEndDateOfMonth(monthYearFormatter.format(today))

        // Either the throwable or its direct cause is unwrapped to show a localized message.
        // Separately, a `LoginRequiredException` at either level triggers logout, so a single
        // error can both show a message and log the user out.
        viewModel.collectEvents { error ->
            when (error) {
                is SpendInsightsEvent.Error -> {
                    val throwable = error.throwable
                    when {
                        throwable is LocalizedMessageException -> showError(throwable.msg)
                        throwable.cause is LocalizedMessageException -> showError(
                            (throwable.cause as LocalizedMessageException).msg
                        )
                    }

                    if (
                        throwable is LoginRequiredException ||
                        throwable.cause is LoginRequiredException
                    ) {
                        viewModel.logout()
                    }
                }

                else -> {
                    // Non-error events are only logged, and no UI changes.
                    Timber.d(getString(R.string.movement_error))
                }
            }
        }

        // Navigates to login once the view model flags the user for logout, for example after the
        // logout call in the event handler.
        viewModel.collectStateProperty(SpendInsightsViewState::shouldLogoutUser) { shouldLogoutUser ->
            if (shouldLogoutUser) goToLogin()
        }

        viewModel.collectStateProperty(SpendInsightsViewState::isAnimating) { loading ->
            if (loading) startAnimating() else stopAnimating()
        }

        // A null list is ignored, and an empty list hides the whole bar group. Otherwise the list
        // is reversed, so the former last month lands at adapter position 0, which is the right
        // edge. That month is marked selected before the list goes to the adapter. The reversed
        // list holds the same item objects as the state, so this flag is seen by the bar-tap
        // handler.
        viewModel.collectStateProperty(SpendInsightsViewState::spendInsightsMonths) { spendInsightsMonths ->
            spendInsightsMonths?.let {
                if (it.isEmpty()) {
                    binding.groupBar.setGone()
                } else {
                    binding.groupBar.setVisible()
                    val reversedData = it.reversed()
                    reversedData.first().isSelected = true
                    viewModel.addDataToBarAdapter(reversedData)
                }
            }
        }

        viewModel.collectStateProperty(SpendInsightsViewState::avgMonthlySpending) { avgMonthlySpending ->
            avgMonthlySpending?.let {
                binding.tvMonthlyAverageAmount.text = MoneyUtil.formatAmountNoCurrency(it)
            }
        }

        viewModel.collectStateProperty(SpendInsightsViewState::avgDailySpending) { avgDailySpending ->
            avgDailySpending?.let {
                binding.tvDailyAverageAmount.text = MoneyUtil.formatAmountNoCurrency(it)
            }
        }

        // The original text colors are captured once, before any red is applied, so a later month
        // that is within budget can restore them.
        val leftSpendColors = binding.tvLeftSpend.textColors
        viewModel.collectStateProperty(SpendInsightsViewState::budgetData) { budgetData ->
            budgetData?.let { budget ->
                binding.tvMonthSpending.text = MoneyUtil.formatAmountNoCurrency(budget.total_spending)
                // A non-negative `totalLeft` shows the amount left in the original color.
                // Otherwise the shown overage is `totalBudgetedSpending - totalBudget`: for
                // example, a budget of 500 with 620 budgeted spending shows 120 over budget, in
                // red.
                if (budget.totalLeft >= 0) {
                    binding.tvLeftSpend.setTextColor(leftSpendColors)
                    binding.tvLeftSpend.text = getString(
                        R.string.left_to_spend,
                        MoneyUtil.formatAmountNoCurrency(budget.totalLeft)
                    )
                } else {
                    binding.tvLeftSpend.text = getString(
                        R.string.over_budget,
                        MoneyUtil.formatAmountNoCurrency(
                            budget.totalBudgetedSpending - budget.totalBudget
                        )
                    )
                    binding.tvLeftSpend.setTextColor(
                        ContextCompat.getColor(this@SpendInsightsDashboardActivity, R.color.red)
                    )
                }

                // The list is rebuilt from scratch on each update in this order: a budgeted
                // header, the budgeted items and a divider, then an optional second header and the
                // unbudgeted items. The create-budget button shows only when there are no budgeted
                // items, and the left-to-spend text shows only when there are some.
                viewModel.state.value.budgetsAdapter.run {
                    clear()
                    if (budget.budgetedSpending.isNotEmpty()) {
                        add(SpendInsightsHeader(getString(R.string.budgeted_spends), true) { })
                        addAll(budget.budgetedSpending)
                        add(SpendInsightsDivider(""))
                        binding.btnCreateBudget.setGone()
                        binding.tvLeftSpend.setVisible()
                    } else {
                        binding.tvLeftSpend.setGone()
                        binding.btnCreateBudget.setVisible()
                    }

                    // The unbudgeted header is titled "unbudgeted" when it is the only section and
                    // "other" when it follows budgeted items.
                    if (budget.unBudgetedSpending.isNotEmpty()) {
                        add(
                            SpendInsightsHeader(
                                getString(
                                    if (budget.budgetedSpending.isEmpty())
                                        R.string.unbudgeted_spends
                                    else
                                        R.string.other_spends
                                ),
                                false
                            ) { }
                        )
                        addAll(budget.unBudgetedSpending)
                    }

                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Turns a `yyyy-MM` string into a label showing the first and last day of that month. The
     * input is converted with `convertDateFormat` to `yyyy-MM-dd` and then parsed into a
     * `LocalDate`.
     */
    private fun getStartAndEndDateOfMonth(dateString: String): String {
        // Define a formatter to parse the input string
        val stringParser = SimpleDateFormat(SPEND_INSIGHTS_API_DATE_FORMAT, Locale.US)

        // Formatter for the full date the input is converted to
        val formatter = SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US)

        // Parse the converted full date into a LocalDate
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // A string that fails to convert or parse throws here, because nothing in this method
        // catches it.
        val parsedDate = LocalDate.parse(convertDateFormat(stringParser, formatter, dateString), dateTimeFormatter)

        // Get the start date of the month
        val startDate = parsedDate.withDayOfMonth(1)

        // Get the last day of the month
        val lastDayOfMonth = parsedDate.month.length(parsedDate.isLeapYear)
        val endDate = parsedDate.withDayOfMonth(lastDayOfMonth)

        // Create a formatter for the date range
        val rangeFormatter = DateTimeFormatter.ofPattern(SPEND_INSIGHTS_UI_DATE_FORMAT)

        // Return the formatted date range
        return getString(
            R.string.month_between,
            rangeFormatter.format(startDate),
            rangeFormatter.format(endDate)
        )
    }

    /**
     * Each budgeted entry becomes a category marked `hasBudget = true`, with its budget as the
     * budgeted amount. Input order is kept, so the edit screen lists the categories as the
     * dashboard does.
     */
    private fun mapBudgetedSpendingToCategory(
        budgetedSpendingList: List<BudgetedSpending>
    ): List<SpendInsightsCategoriesData> {
        val spendInsightsCategoriesDataList = mutableListOf<SpendInsightsCategoriesData>()

        budgetedSpendingList.forEach { budgetedSpending ->
            spendInsightsCategoriesDataList.add(
                SpendInsightsCategoriesData(
                    categoryId = budgetedSpending.categoryId,
                    category = budgetedSpending.category,
                    icon = budgetedSpending.icon,
                    monthlyAverage = budgetedSpending.monthlyAverage,
                    hasBudget = true,
                    budgetedAmount = budgetedSpending.budget
                )
            )
        }

        return spendInsightsCategoriesDataList
    }

    /**
     * The order matters: the content view is set, the view model is injected, and only then does
     * `setupView` read `viewModel`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    /**
     * Reloads only when the incoming intent carries `RELOAD_DATA` as true, which `getIntent` does
     * by default. It repeats the initial month-range and current-month requests and resets the
     * label to the current month.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras?.getBoolean(RELOAD_DATA) == true) {
            val today = LocalDate.now()
            val monthYearFormatter = DateTimeFormatter.ofPattern(SPEND_INSIGHTS_API_DATE_FORMAT)
            // Months from six months ago up to the current month
            viewModel.getSpendingInsightsMonths(
                monthYearFormatter.format(today.minusMonths(6)),
                monthYearFormatter.format(today)
            )
            // Breakdown of the current month
            viewModel.getSpendingInsightsBreakdown(monthYearFormatter.format(today))
            binding.tvMonthBetween.text = getStartAndEndDateOfMonth(monthYearFormatter.format(today))
        }
    }

    /**
     * Logs the screen event on every resume, including returns from the screens opened here.
     */
    override fun onResume() {
        super.onResume()
        trackEvent("Spend Insights")
    }

    /**
     * `SPEND_INSIGHTS_API_DATE_FORMAT` is used both to build request parameters and to parse the
     * month strings passed to `getStartAndEndDateOfMonth`.
     */
    companion object {
        const val SPEND_INSIGHTS_API_DATE_FORMAT = "yyyy-MM"
        const val SPEND_INSIGHTS_UI_DATE_FORMAT = "MMM d"
        const val YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd"
        const val RELOAD_DATA = "RELOAD_DATA"
        /**
         * `reloadData` defaults to true, so an intent delivered to an existing instance through
         * `onNewIntent` refetches unless the caller passes false.
         */
        fun getIntent(context: Context, reloadData: Boolean = true) =
            Intent(context, SpendInsightsDashboardActivity::class.java).apply {
                putExtra(RELOAD_DATA, reloadData)
            }
    }
}
