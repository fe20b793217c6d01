/*
 * Shows one spending category's insights: a row of monthly bars, monthly and daily averages, the
 * month's total, how much is left on or over budget, and the category's transactions grouped under
 * date headers. onCreate sets the content view, injects the view model and then runs setupView.
 * setupView wires the clicks, registers the adapter delegates, subscribes to view-state properties
 * and events, and starts the first requests for the current month. Tapping a bar repeats the
 * breakdown, date-range and transaction requests for that month. Budget controls appear only when
 * the launching intent carries a non-empty budget list.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.BudgetedSpending
import com.jaltatix.api.client.model.Insights
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.api.client.model.Transaction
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
import com.jaltatix.lyft.databinding.ActivitySpendInsightsTranasctionsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class SpendInsightsTransactionActivity : LyftMvpActivity() {

    /**
     * Inflated on first access, which happens in setContentView during onCreate. NONE skips
     * locking, so that first access must come from a single thread.
     */
    private val binding: ActivitySpendInsightsTranasctionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpendInsightsTranasctionsBinding.inflate(layoutInflater)
    }

    /**
     * Assigned by the injection call in onCreate. setupView reads it right away, so injection must
     * come first or this throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SpendInsightsViewModel

    companion object {
        const val CATEGORY = "CATEGORY_NAME"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val RESULT_KEY_CATEGORY = "CATEGORY"
        const val YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd"
        const val SPEND_INSIGHTS_API_DATE_FORMAT = "yyyy-MM"
        const val SPEND_INSIGHTS_UI_DATE_FORMAT = "MMM d"
        /**
         * Puts the category name, id and budget list into the extras under the keys above. With
         * the default empty list, setupView never shows the left-on-budget label or the edit
         * action.
         */
        fun getIntent(
            context: Context, category: String, categoryId: Int,
            list: ArrayList<BudgetedSpending> = arrayListOf()
        ): Intent {
            val intent = Intent(context, SpendInsightsTransactionActivity::class.java)
            intent.putExtra(CATEGORY, category)
            intent.putExtra(CATEGORY_ID, categoryId)
            intent.putParcelableArrayListExtra(RESULT_KEY_CATEGORY, list)
            return intent
        }
    }

    /**
     * Replaced in setupView from the intent extras. Its emptiness decides whether the budget views
     * are shown and whether amountLeftOnBudget updates are applied. The edit action also maps it
     * for the next screen.
     */
    var budgetedList = ArrayList<BudgetedSpending>()

    /**
     * Builds a mixed list: each distinct LocalDate, newest first, followed by that day's
     * transactions in their original order. A transaction with no transactionDate is filed under
     * today. For example, days 3, 1, 3 give [day 3, t1, t3, day 1, t2]. Each date filters the
     * whole input again, so the work grows with dates times transactions. Empty input gives an
     * empty list.
     */
    private fun getSortedTransactionsListBasedOnPostedDate(transactions: List<Transaction>): List<Any> =
        transactions.asSequence()
            .map { it.transactionDate?.toLocalDate() ?: LocalDate.now() }
            .distinct()
            .sorted()
            .toMutableList()
            .reversed()
            .flatMap { date ->
                listOf(date) +
                        transactions.filter {
                            (it.transactionDate?.toLocalDate() ?: LocalDate.now()) == date
                        }
            }

    /**
     * Takes a "yyyy-MM" month and turns it into a full date. It stores that month's first and last
     * day in the view model and returns the localized "from – to" label. This call has side
     * effects: both callers run it just before getTransactions.
     */
    private fun getStartAndEndDateOfMonth(dateString: String): String {
        val parser = SimpleDateFormat(SPEND_INSIGHTS_API_DATE_FORMAT, Locale.US)

        val formatter =
            SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US)

        val monthDate = LocalDate.parse(
            convertDateFormat(parser, formatter, dateString),
            DateTimeFormatter.ofPattern(YYYY_MM_DD_DATE_FORMAT)
        )

        // Start of the month
        val startOfMonth = monthDate.withDayOfMonth(1)
        viewModel.updateStartDateOfMonth(startOfMonth)

        // End of the month
        val endOfMonth = monthDate.withDayOfMonth(monthDate.lengthOfMonth())
        viewModel.updateEndDateOfMonth(endOfMonth)

        // No locale is given, so month abbreviations follow the device locale, while the parsers
        // above are fixed to Locale.US.
        val formatterOutput =
            DateTimeFormatter.ofPattern(SPEND_INSIGHTS_UI_DATE_FORMAT)

        return getString(
            R.string.month_from_date_to_date,
            formatterOutput.format(startOfMonth),
            formatterOutput.format(endOfMonth)
        )
    }

    /**
     * Copies each budget entry field by field into SpendInsightsCategoriesData and passes a
     * constant true as the fifth argument for every item.
     */
    private fun mapBudgetedSpendingToCategory(list: List<BudgetedSpending>) =
        list.map {
            SpendInsightsCategoriesData(
                it.categoryId,
                it.category,
                it.icon,
                it.monthlyAverage,
                true,
                it.budget
            )
        }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupView() = with(binding) {
        toolbar.tvScreenTitle.text =
            intent.getStringExtra(CATEGORY) ?: ""
        // Debounced back arrow that goes through the back dispatcher, so any registered back
        // callbacks still run.
        toolbar.imvBack.scopedClickAndDebounce()
            .onEach { onBackPressedDispatcher.onBackPressed() }
            .launchIn(lifecycleScope)

        // A missing or null parcelable list falls back to empty. Visibility is only ever switched
        // on here, never hidden again.
        intent.extras?.let { bundle ->
            budgetedList = bundle.getParcelableArrayList(RESULT_KEY_CATEGORY) ?: ArrayList()
            if (budgetedList.isNotEmpty()) {
                binding.tvLeftSpend.setVisible()
                binding.tvEdit.setVisible()
            }
        }

        // Both info icons open the same bottom sheet class under the same fragment tag, each with
        // its own title and description.
        ivMonthlyAverage.scopedClickAndDebounce()
            .onEach {
                SpendInsightsInfoBottomSheet.newInstance(
                    title =
                    getString(R.string.monthly_average),
                    message =
                    getString(R.string.monthly_average_desc),
                    primaryLabel =
                    getString(R.string.cta_okay_lbl),
                    showCloseIcon = false
                )
                    .show(supportFragmentManager, "SpendInsightsInfoBottomSheet")
            }.launchIn(lifecycleScope)

        ivDailyAverage.scopedClickAndDebounce()
            .onEach {
                SpendInsightsInfoBottomSheet.newInstance(
                    title =
                    getString(R.string.daily_average),
                    message =
                    getString(R.string.daily_average_desc),
                    primaryLabel =
                    getString(R.string.cta_okay_lbl),
                    showCloseIcon = false
                )
                    .show(supportFragmentManager, "SpendInsightsInfoBottomSheet")
            }.launchIn(lifecycleScope)

        // Opens budget editing with the total budget from the current state. If totalBudget is
        // null, return@onEach leaves the lambda before startActivity, so the tap does nothing.
        tvEdit.scopedClickAndDebounce()
            .onEach {
                startActivity(
                    when (val amount = (viewModel.state.value as SpendInsightsViewState).budgetData?.totalBudget) {
                        null -> return@onEach
                        else -> {
                            SpendInsightsBudgetCreationActivity.getIntent(
                                this@SpendInsightsTransactionActivity,
                                true,
                                mapBudgetedSpendingToCategory(budgetedList) as ArrayList<SpendInsightsCategoriesData>,
                                amount
                            )
                        }
                    }
                )
            }.launchIn(lifecycleScope)

        // Handles a bar tap. It marks only the tapped month as selected and redraws the whole bar
        // adapter. Then it requests that month's breakdown, updates the range label and the stored
        // start and end days, and reloads transactions. getTransactions gets only the category id,
        // never the month.
        viewModel.addBarDelegate(SpendInsightsBarsDelegate { item ->

            (viewModel.state.value as SpendInsightsViewState).spendInsightsMonths?.forEach {
                it.isSelected = it.month == item.month
            }

            (viewModel.state.value as SpendInsightsViewState).barAdapter.notifyDataSetChanged()

            viewModel.getSpendingInsightsBreakdown(
                month = item.month
            )

            binding.tvMonthBetween.text = getStartAndEndDateOfMonth(item.month)

            viewModel.getTransactions(
                categoryId = intent.getIntExtra(CATEGORY_ID, 0)
            )

        })

        rvAverageSpend.adapter = (viewModel.state.value as SpendInsightsViewState).barAdapter
        // reverseLayout is true, so adapter index 0 is placed at the right edge of the horizontal
        // row.
        rvAverageSpend.layoutManager = LinearLayoutManager(
            this@SpendInsightsTransactionActivity, LinearLayoutManager.HORIZONTAL, true
        )

        rvCategorySpending.layoutManager = LinearLayoutManager(rvCategorySpending.context)
        rvCategorySpending.adapter =
            (viewModel.state.value as SpendInsightsViewState).budgetsAdapter

        // Both delegates are added to the budgets adapter, which receives the mixed header and
        // transaction list from showTransactions. Tapping a transaction row does nothing.
        viewModel.addBudgetDelegate(SpendInsightsTransactionsDelegate {
        })
        viewModel.addBudgetDelegate(SpendInsightsDateHeaderDelegate())

        // For an Error event, the message comes from the throwable if it is a
        // LocalizedMessageException, otherwise from its direct cause. If neither is one, nothing
        // is shown. Any other event is only logged.
        viewModel.collectEvents(collector = object : FlowCollector<SpendInsightsEvent> {
            override suspend fun emit(event: SpendInsightsEvent) {
                when (event) {
                    is SpendInsightsEvent.Error -> {
                        val error = event.throwable

                        when (error) {
                            is LocalizedMessageException -> {
                                showError(error.msg)
                            }

                            else -> {
                                val cause = error.cause

                                if (cause is LocalizedMessageException)
                                    showError(cause.msg)
                            }
                        }

                        // Checked after the message step, so one error can both show a message and
                        // log out. A LoginRequiredException at either level triggers logout.
                        if (error is LoginRequiredException || error.cause is LoginRequiredException)
                            viewModel.logout()
                    }

                    else -> Timber.d(getString(R.string.profile_updated_successfully))
                }
            }
        })

        // Only true navigates to login. False is ignored.
        viewModel.collectStateProperty(SpendInsightsViewState::shouldLogoutUser, collector = object :
            FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                if (value)
                    goToLogin()
            }
        })

        viewModel.collectStateProperty(SpendInsightsViewState::isAnimating, collector = object :
            FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                if (value)
                    startAnimating()
                else
                    stopAnimating()
            }
        })

        // A null list is ignored and an empty one hides the bar group. Otherwise the list is
        // reversed and its new first element is marked selected. With the reverse layout, that
        // selected bar sits at the right edge. This sets isSelected on the Insights objects
        // themselves.
        viewModel.collectStateProperty(SpendInsightsViewState::spendInsightsMonths, collector = object :
            FlowCollector<List<Insights>?> {

            override suspend fun emit(value: List<Insights>?) {
                value?.let { list ->
                    when (list.isEmpty()) {
                        true -> binding.groupBar.setGone()

                        else -> {
                            val reversedList = list.reversed()
                            reversedList.first().isSelected = true
                            viewModel.addDataToBarAdapter(reversedList)
                        }
                    }
                }
            }
        })

        // Null averages and totals leave the previous text in place. This is true for this
        // collector and the next two.
        viewModel.collectStateProperty(SpendInsightsViewState::avgMonthlySpending, collector = object :
            FlowCollector<Double?> {
            override suspend fun emit(value: Double?) {
                value?.let { total ->
                    binding.tvMonthlyAverageAmount.text = MoneyUtil.formatAmountNoCurrency(total)
                }
            }
        })

        viewModel.collectStateProperty(SpendInsightsViewState::avgDailySpending, collector = object :
            FlowCollector<Double?> {
            override suspend fun emit(value: Double?) {
                value?.let { total ->
                    binding.tvDailyAverageAmount.text = MoneyUtil.formatAmountNoCurrency(total)
                }
            }
        })

        // A null list is skipped. An empty one still goes to showTransactions, which shows the
        // empty state.
        viewModel.collectStateProperty(SpendInsightsViewState::transactionsData, collector = object :
            FlowCollector<List<Transaction>?> {
            override suspend fun emit(value: List<Transaction>?) {
                value?.let { list ->
                    showTransactions(list)
                }
            }
        })

        viewModel.collectStateProperty(SpendInsightsViewState::totalCategorySpending, collector = object :
            FlowCollector<Double?> {
            override suspend fun emit(value: Double?) {
                value?.let { total ->
                    binding.tvMonthSpending.text = MoneyUtil.formatAmountNoCurrency(total)
                }
            }
        })

        // Captured before any change so a later non-negative amount can undo the over-spend
        // colour.
        val defaultLeftSpendColors = tvLeftSpend.textColors
        // Updates are ignored when there is no budget list. A negative amount shows an over-spend
        // equal to totalCategorySpending minus overAllBudgetAmount from state, not the amount
        // itself. For example, spending 1200 against 1000 shows 200 in the over-spending colour.
        // If either value is null, the label stays as it was.
        viewModel.collectStateProperty(SpendInsightsViewState::amountLeftOnBudget, collector = object :
            FlowCollector<Double?> {
            override suspend fun emit(leftOnBudget: Double?) {
                leftOnBudget?.let { amount ->
                    if (budgetedList.isNotEmpty()) {
                        if (amount >= 0.0) {
                            binding.tvLeftSpend.setTextColor(defaultLeftSpendColors)
                            binding.tvLeftSpend.text =
                                getString(
                                    R.string.left_on_budget,
                                    MoneyUtil.formatAmountNoCurrency(amount)
                                )
                        } else { // over-spend
                            (viewModel.state.value as SpendInsightsViewState).totalCategorySpending?.toDouble()?.let { budget ->
                                val overAllAmount =
                                    (viewModel.state.value as SpendInsightsViewState).overAllBudgetAmount?.toDouble()
                                overAllAmount?.let {
                                    binding.tvLeftSpend.text =
                                        getString(
                                            R.string.formatted_overspend_amount,
                                            MoneyUtil.formatAmountNoCurrency(budget - it)
                                        )
                                    binding.tvLeftSpend.setTextColor(
                                        ContextCompat.getColor(
                                            this@SpendInsightsTransactionActivity,
                                            R.color.colorOverSpending
                                        )
                                    )
                                }

                            }
                        }
                    }
                }
            }
        })

        // Initial load: months from six months before today through the current month, so up to
        // seven bars. This is followed by the current month's breakdown, range label and
        // transactions, in the same order a bar tap uses.
        val baseDate = LocalDate.now()
        // Same pattern as SPEND_INSIGHTS_API_DATE_FORMAT.
        val dateFormatToPass = DateTimeFormatter.ofPattern("yyyy-MM")
        viewModel.getSpendingInsightsMonths(
            fromMonth = dateFormatToPass.format(baseDate.minusMonths(6)),
            toMonth = dateFormatToPass.format(baseDate),
            categoryId = intent.getIntExtra(CATEGORY_ID, 0)
        )

        //CALL API FOR THE CATEGORY SPENDING FOR THE GIVEN MONTH
        viewModel.getSpendingInsightsBreakdown(
            month = dateFormatToPass.format(baseDate)
        )

        tvMonthBetween.text =
            getStartAndEndDateOfMonth(dateFormatToPass.format(baseDate))

        viewModel.getTransactions(
            categoryId = intent.getIntExtra(CATEGORY_ID, 0)
        )
    }

    /**
     * Groups the transactions by date first. An empty result swaps the list for a message naming
     * the category. Otherwise the list is shown and the mixed rows go to the view model's budgets
     * adapter.
     */
    private fun showTransactions(transactions: List<Transaction>) {
        val list = getSortedTransactionsListBasedOnPostedDate(transactions)
        when (list.isEmpty()) {

            true -> {
                binding.trxEmptyList.setVisible()
                binding.rvCategorySpending.setGone()
                binding.trxEmptyListMessage.text =
                    getString(
                        R.string.there_were_no_trx_for_cat,
                        intent.getStringExtra(CATEGORY) ?: ""
                    )
            }

            else -> {
                binding.trxEmptyList.setGone()
                binding.rvCategorySpending.setVisible()
                viewModel.addDataToBudgetAdapter(list)
            }
        }
    }

    /**
     * Order matters. setContentView triggers the lazy inflation, and injection must finish before
     * setupView reads viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this@SpendInsightsTransactionActivity)
        setupView()
    }
}
