/*
 * Lets the user set an overall monthly budget plus per-category budgets, check them, and hand them
 * to the view model to create, update or delete a budget. The view model's state is shared by
 * every step: edit-mode intent extras seed it, the category picker's result is merged into it, and
 * the amount field writes the overall amount into it. Each change to the overall amount recomputes
 * the entries with categoryId 0 as whatever the other categories leave over. The primary button
 * runs the checks and, if they pass, sends the budget list. View model events then either navigate
 * away or show an error. Injection must run before the intent is read and the views are set up,
 * because both read the view model.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.Budgets
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.more.SpendInsightsEvent
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.viewmodel.more.SpendInsightsViewState
import com.jaltatix.core.widgets.MoneyTextWatcher
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySpendInsightsBudgetCreationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SpendInsightsBudgetCreationActivity : LyftMvpActivity() {

    @Inject
    lateinit var viewModel: SpendInsightsViewModel

    /**
     * Inflated on first access, which is setContentView in onCreate; all later accesses are on the
     * main thread, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpendInsightsBudgetCreationBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in setupView; the activity-result callback and calculateAllCategoriesAmount
     * use it, so they must not run before setupView.
     */
    lateinit var spendInsightEditAdapter: SpendInsightEditAdapter

    companion object {
        const val IS_FROM_EDIT = "IS_FROM_EDIT"
        const val TOTAL_MONTHLY_BUDGET = "TOTAL_MONTHLY_BUDGET"
        const val RESULT_KEY_CATEGORY = "CATEGORY"
        const val RESULT_KEY_OTHER_CATEGORY = "ALL_OTHER_CATEGORY"
        /**
         * The categories and monthly budget are always written, but getIntentData reads them only
         * when the edit flag is true, so in create mode they are ignored.
         */
        fun getIntent(
            context: Context,
            isFromEdit: Boolean = false,
            items: ArrayList<SpendInsightsCategoriesData> = ArrayList(),
            monthlyBudget: Double = 0.0,
        ): Intent {
            return Intent(context, SpendInsightsBudgetCreationActivity::class.java).apply {
                putExtra(IS_FROM_EDIT, isFromEdit)
                putParcelableArrayListExtra(RESULT_KEY_CATEGORY, items)
                putExtra(TOTAL_MONTHLY_BUDGET, monthlyBudget)
            }
        }
    }

    /**
     * The Activity Result API requires registration before the activity starts, so the launcher is
     * created as a field. Only the custom category-selection result code is handled; any other
     * result, such as a cancel, leaves state unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Constants.SPEND_INSIGNTS_CATEGORY_SELECTION_RESULT_CODE) {
                val items: ArrayList<SpendInsightsCategoriesData> =
                    result.data?.getParcelableArrayListExtra(RESULT_KEY_CATEGORY) ?: ArrayList()

                val allOtherCategories: SpendInsightsCategoriesData? =
                    result.data?.getParcelableExtra(RESULT_KEY_OTHER_CATEGORY)

                val allOtherCategoriesData = allOtherCategories ?: SpendInsightsCategoriesData()

                // Only add the other categories entry when it carries a budget
                if (allOtherCategoriesData.budgetAmount != null) {
                    items.add(allOtherCategoriesData)
                }

                // The merged list goes to the view model first; the adapter is then reloaded from
                // the view model's state rather than from this local list.
                addItemsToList(items)

                hideBudgetErrorState()

                spendInsightEditAdapter.addItems(viewModel.state.value.selectedCategories ?: ArrayList())
                spendInsightEditAdapter.notifyDataSetChanged()
            }
        }

    /**
     * An empty list is still passed to the view model, but the add/edit labels switch only when at
     * least one category came back.
     */
    private fun addItemsToList(list: ArrayList<SpendInsightsCategoriesData>) {
        if (list.isNotEmpty()) {
            binding.tvAddCategory.setGone()
            binding.tvEditCat.setVisible()
        }

        viewModel.addSelectedCategories(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun calculateAllCategoriesAmount(pos: Int) {
        var remainingAmount =
            (viewModel.state.value.overAllBudgetAmount ?: 0.0) - (
                viewModel.state.value.selectedCategories
                    ?.filter { it.categoryId != 0 }
                    ?.sumOf { it.budgetAmount ?: 0.0 } ?: 0.0
                )

        // Handle negative values
        if (remainingAmount <= 0) {
            remainingAmount = 0.0
        }

        viewModel.state.value.selectedCategories?.filter { it.categoryId == 0 }?.forEach {
            it.showError = true
            it.budgetAmount = remainingAmount
        }

        // A failure to redraw is only logged; the recomputed amounts stay in the view model's
        // state either way.
        try {
            spendInsightEditAdapter.notifyItemChanged(pos)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkAndEvaluateBudgetData() {
        hideBudgetErrorState()

        val totalOverAllBudget = viewModel.state.value.overAllBudgetAmount ?: 0.0

        // Get Sum from Tiles
        var categoryOverAllBudgetAmount = 0.0
        // This sum includes the categoryId 0 remainder entries, unlike the per-category loop
        // below.
        viewModel.state.value.selectedCategories?.forEach { item ->
            categoryOverAllBudgetAmount += item.budgetAmount ?: 0.0
        }

        // For zero budget
        if (totalOverAllBudget == 0.0) {
            showBudgetErrorState(getString(R.string.lyft_jaltatix_spend_insights_category_budget_amount_invalid))
            return
        }

        // Evaluate budget per tile
        var isInvalidCategories = false
        val errorCategoryNames = ArrayList<String>()

        // Remainder entries are skipped. A null or zero amount flags the tile without naming it;
        // an amount above the overall budget flags it and records its name.
        viewModel.state.value.selectedCategories?.filter { it.categoryId != 0 }?.forEach { item ->
            // for zero budget amounts
            if (item.budgetAmount == null || item.budgetAmount == 0.0) {
                item.showError = true
                isInvalidCategories = true
                // return without adding category names
                return@forEach
            }

            if (item.budgetAmount!! > totalOverAllBudget) {
                item.showError = true
                isInvalidCategories = true
                errorCategoryNames.add(item.categoryName)
            } else {
                item.showError = false
                hideBudgetErrorState()
            }
        }

        // The adapter is refreshed before any early return below, so flagged tiles show their
        // error even when a later check is the one that stops.
        spendInsightEditAdapter.notifyDataSetChanged()

        // check total amounts
        if (!viewModel.state.value.selectedCategories.isNullOrEmpty() && totalOverAllBudget > categoryOverAllBudgetAmount) {
            showBudgetErrorState(getString(R.string.lyft_jaltatix_spend_insights_not_enough))
            return
        }

        // check for non valid categories
        if (isInvalidCategories) {
            // With one name, that category is named. With several, the one with the largest budget
            // above the overall amount is named. With none, only empty or zero tiles were flagged:
            // no message is shown, but those tiles stay highlighted.
            when {
                errorCategoryNames.size == 1 -> {
                    showBudgetErrorState(
                        getString(
                            R.string.lyft_jaltatix_holistic_budget_validation_error_without_title,
                            errorCategoryNames.first(),
                        ),
                    )
                    return
                }
                errorCategoryNames.size > 1 -> {
                    val maxBudgetCategory = viewModel.state.value.selectedCategories?.filter {
                        it.budgetAmount != null && it.budgetAmount!! > totalOverAllBudget
                    }?.maxByOrNull { it.budgetAmount!! }

                    showBudgetErrorState(
                        getString(
                            R.string.lyft_jaltatix_holistic_budget_validation_error_without_title,
                            maxBudgetCategory?.categoryName,
                        ),
                    )
                    return
                }
            }
            return
        }

        // Here the category total exceeds the overall amount without any single tile doing so; the
        // monthly-budget label stands in for a category name.
        if (categoryOverAllBudgetAmount > totalOverAllBudget) {
            showBudgetErrorState(
                getString(
                    R.string.lyft_jaltatix_holistic_budget_validation_error_without_title,
                    getString(R.string.lyft_jaltatix_spend_summary_budget_this_month),
                ),
            )
            return
        }

        // If everything passed
        hideBudgetErrorState()

        // Only entries with a non-null amount and id and an amount above zero are sent. With no
        // categories at all, a single budget with categoryId 0 carries the overall amount.
        val budgets = ArrayList<Budgets>()

        if (!(viewModel.state.value.selectedCategories.isNullOrEmpty())) {
            viewModel.state.value.selectedCategories?.forEach { item ->
                val budgetVal = item.budgetAmount
                val catId = item.categoryId
                if (budgetVal != null && catId != null) {
                    if (budgetVal > 0) {
                        budgets.add(Budgets(budgetVal, catId))
                    }
                }
            }
        } else {
            budgets += Budgets(budgetAmount = totalOverAllBudget, categoryId = 0)
        }

        // A launch without extras is treated as not coming from edit.
        viewModel.addUpdateBudget(budgets, intent.extras?.getBoolean(IS_FROM_EDIT) ?: false)
    }

    /**
     * Runs before setupView so the adapter's first load already sees the edit-mode categories. The
     * overall amount is written to the view model directly instead of through the amount field's
     * listener, which is attached later.
     */
    private fun getIntentData() {
        val bundle = this.intent.extras
        if (bundle != null && bundle.getBoolean(IS_FROM_EDIT)) {
            val totalBudget = bundle.getDouble(TOTAL_MONTHLY_BUDGET)
            val selectedCategories: ArrayList<SpendInsightsCategoriesData> = bundle.getParcelableArrayList(
                RESULT_KEY_CATEGORY,
            ) ?: ArrayList()
            addItemsToList(selectedCategories)
            viewModel.updateOverAllBudgetAmount(totalBudget)
            // Update UI
            binding.etBudgetAmount.setText(MoneyUtil.formatAmountNoCurrency(totalBudget))
            binding.btnPrimary.text = getString(R.string.lyft_jaltatix_common_save_changes)
            binding.tvSpendCategoriesSub.text = getString(R.string.lyft_jaltatix_spending_limit_for_every_spend_category)
            binding.tvDeleteBudget.setVisible()
        }
    }

    /**
     * Hides the message and clears the field's error look together; showBudgetErrorState reverses
     * both.
     */
    private fun hideBudgetErrorState() {
        binding.tvBudgetAmountError.setGone()
        binding.etBudgetAmount.showError(false)
    }

    @Suppress("LongMethod")
    private fun setupView() {
        binding.toolbar.apply {
            imvBack.setGone()
            imvClose.setVisible()

            // These click flows are launched in lifecycleScope, so they are cancelled when the
            // activity is destroyed.
            imvClose.scopedClickAndDebounce().onEach {
                onBackPressedDispatcher.onBackPressed()
            }.launchIn(lifecycleScope)
        }

        binding.btnPrimary.scopedClickAndDebounce().onEach {
            checkAndEvaluateBudgetData()
        }.launchIn(lifecycleScope)

        // Opens the picker in edit mode with the current selection and overall amount; its result
        // comes back through openActivityForResult.
        binding.tvEditCat.scopedClickAndDebounce().onEach {
            openActivityForResult.launch(
                SpendInsightsCategoriesActivity.getIntent(
                    context = this@SpendInsightsBudgetCreationActivity,
                    isFromEdit = true,
                    monthlyBudget = viewModel.state.value.overAllBudgetAmount ?: 0.0,
                    items = viewModel.state.value.selectedCategories as ArrayList<SpendInsightsCategoriesData>,
                ),
            )
        }.launchIn(lifecycleScope)

        binding.etBudgetAmount.also {
            it.addTextChangedListener(MoneyTextWatcher())
            it.scopedTextChangesAndDebounce(debounceTime = 1L).onEach {
                // Clearing the field only removes the icon. The previous overall amount stays in
                // the view model. The watcher's "$" and commas are stripped before parsing.
                if (it.trim().isBlank()) {
                    binding.etBudgetAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    MoneyUtil.parseAmountTextToDouble(it).also { doubleOverAllAmount ->
                        viewModel.updateOverAllBudgetAmount(doubleOverAllAmount)
                        binding.etBudgetAmount.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                this@SpendInsightsBudgetCreationActivity,
                                R.drawable.ic_dollar,
                            ),
                            null,
                            null,
                            null,
                        )
                    }
                }
            }.launchIn(lifecycleScope)
        }

        // Opens the picker without a selection and with the edit flag false, passing the current
        // overall amount.
        binding.tvAddCategory.scopedClickAndDebounce().onEach {
            // Default overall budget when monthly budget isn't defined. It'll be from top text field or default to 0
            openActivityForResult.launch(
                SpendInsightsCategoriesActivity.getIntent(
                    context = this@SpendInsightsBudgetCreationActivity,
                    monthlyBudget = viewModel.state.value.overAllBudgetAmount ?: 0.0,
                ),
            )
        }.launchIn(lifecycleScope)

        // The adapter reports a row position; the remainder entries are recomputed and that row is
        // redrawn.
        spendInsightEditAdapter = SpendInsightEditAdapter(this@SpendInsightsBudgetCreationActivity) {
            calculateAllCategoriesAmount(it)
        }

        binding.rvCategorySpending.adapter = spendInsightEditAdapter
        binding.rvCategorySpending.layoutManager = LinearLayoutManager(this)
        spendInsightEditAdapter.addItems(viewModel.state.value.selectedCategories ?: ArrayList())

        binding.tvDeleteBudget.scopedClickAndDebounce().onEach {
            val bottomSheet = LyftBottomSheet.newInstance(
                title = getString(R.string.lyft_jaltatix_delete_budget_title),
                message = getString(R.string.lyft_jaltatix_delete_confirmation),
                primaryLabel = getString(R.string.lyft_jaltatix_delete_budget),
                secondaryLabel = getString(R.string.lyft_jaltatix_common_cancel),
                primaryButtonColor = 2131100915,
            )
            bottomSheet.onYes = {
                viewModel.deleteBudget()
            }
            bottomSheet.show(supportFragmentManager, LyftBottomSheet::class.java.simpleName)
        }.launchIn(lifecycleScope)

        // Created leads to the success screen, while updated or deleted leads to the dashboard;
        // both finish this screen. For errors, a message is shown only when the exception or its
        // direct cause is a LocalizedMessageException. A login-required error in either place asks
        // the view model to log out.
        collectEvents(viewModel) { event: SpendInsightsEvent ->
            when (event) {
                is SpendInsightsEvent.BudgetCreated -> {
                    startActivity(SpendInsightsSuccessActivity.getIntent(this))
                    finish()
                }
                is SpendInsightsEvent.BudgetDeleted, is SpendInsightsEvent.BudgetUpdated -> {
                    startActivity(SpendInsightsDashboardActivity.getIntent(this))
                    finish()
                }
                is SpendInsightsEvent.Error -> {
                    val t = event.throwable

                    if (t is LocalizedMessageException) {
                        showError(t.msg)
                    } else {
                        val cause = t.cause
                        if (cause is LocalizedMessageException) {
                            showError(cause.msg)
                        }
                    }

                    if (t is LoginRequiredException || t.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                }
                else -> {
                    Timber.d(getString(R.string.common_unhandled_event_message))
                }
            }
        }

        // Each overall-amount change recomputes the remainder entries, but only the last row is
        // redrawn; with three categories that is index 2.
        collectStateProperty(viewModel, SpendInsightsViewState::overAllBudgetAmount) {
            if (!getCurrentState(viewModel).selectedCategories.isNullOrEmpty()) {
                calculateAllCategoriesAmount(getCurrentState(viewModel).selectedCategories!!.size - 1)
            }
        }

        // Leaves for the login screen only when the flag becomes true.
        collectStateProperty(
            viewModel,
            prop = SpendInsightsViewState::shouldLogoutUser,
        ) { logout ->
            if (logout) {
                goToLogin()
            }
        }
    }

    private fun showBudgetErrorState(message: String) {
        binding.tvBudgetAmountError.setVisible()
        binding.etBudgetAmount.showError(true)
        binding.tvBudgetAmountError.text = message
    }

    /**
     * The layout is set and the view model injected before getIntentData and setupView, because
     * both read the lateinit view model and would throw if it were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        getIntentData()
        setupView()
    }
}
