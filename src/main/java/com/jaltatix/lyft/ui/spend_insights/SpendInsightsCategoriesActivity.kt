/*
 * Lets the user pick spending categories for a monthly budget and returns the choice to the
 * calling screen. The view model fetches the categories, and the categoriesData collector pulls
 * out the entry with categoryId 0 as spendData before the adapter shows the rest. Toggling a row
 * flips isSelected on the shared state list and shows or hides the primary button. Pressing that
 * button sends back the selected items, plus spendData carrying a computed remainder. In the edit
 * flow, the items passed in through the intent are pre-selected once the fetched list arrives.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.more.SpendInsightsEvent
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.viewmodel.more.SpendInsightsViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySpendInsightsCategoriesBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * SpendInsightsCategoriesActivity :
 *
 * This Active class will display categories for monthly budget. if user is in edit budget flow
 * this activity will prepulate already selected categories.
 */

class SpendInsightsCategoriesActivity : LyftMvpActivity() {

    companion object {
        const val TOTAL_MONTHLY_BUDGET = "TOTAL_MONTHLY_BUDGET"
        const val RESULT_KEY_OTHER_CATEGORY = "ALL_OTHER_CATEGORY"
        const val RESULT_KEY_CATEGORY = "CATEGORY"
        const val IS_FROM_EDIT = "IS_FROM_EDIT"

        /**
         * Defaults give a non-edit launch with a zero budget and no preselected items, all stored
         * under the companion keys that setupView and the button handler read back.
         */
        fun getIntent(
            context: Context,
            isFromEdit: Boolean = false,
            monthlyBudget: Double = 0.0,
            items: ArrayList<SpendInsightsCategoriesData> = arrayListOf()
        ): Intent {
            val intent = Intent(context, SpendInsightsCategoriesActivity::class.java)
            intent.putExtra(IS_FROM_EDIT, isFromEdit)
            intent.putExtra(TOTAL_MONTHLY_BUDGET, monthlyBudget)
            intent.putParcelableArrayListExtra(RESULT_KEY_CATEGORY, items)
            return intent
        }
    }

    @Inject
    lateinit var viewModel: SpendInsightsViewModel
    /**
     * Categories handed in for editing; when the fetched list arrives they are matched to it by
     * categoryId, not by name.
     */
    var editedList = arrayListOf<SpendInsightsCategoriesData>()
    /**
     * The categoryId 0 entry removed from the fetched list; it is returned separately under
     * RESULT_KEY_OTHER_CATEGORY with derived amounts.
     */
    var spendData : SpendInsightsCategoriesData? = null
    private val binding: ActivitySpendInsightsCategoriesBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ActivitySpendInsightsCategoriesBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must run before setupView, because every step there uses viewModel.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        trackEvent("Spend Insights Edit Categories")
        setupView()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupView() {
        intent.extras?.let {  bundle ->
            if(bundle.getBoolean(IS_FROM_EDIT)){
                editedList = bundle.getParcelableArrayList(RESULT_KEY_CATEGORY) ?: ArrayList()
                // Shows the button at once so an unchanged edit selection can be confirmed without
                // toggling anything.
                if(editedList.isNotEmpty())
                    binding.btnPrimary.setVisible()
            }
        }

        binding.toolbar.imvBack.scopedClickAndDebounce().onEach {
            onBackPressedDispatcher.onBackPressed()
        }.launchIn(lifecycleScope)

        binding.btnPrimary.scopedClickAndDebounce().onEach {
            // If categories have not loaded, the tap is ignored and the screen stays open.
            val finalList = (viewModel.state.value.categoriesData ?: return@onEach).filter { it.isSelected } as ArrayList<SpendInsightsCategoriesData>
            val budget = intent.extras?.getDouble(TOTAL_MONTHLY_BUDGET) ?: 0.0
            // In edit mode the remainder entry gets the total budget minus the selected budgets,
            // with null budgets counted as zero. For example, 1000 minus 300 and 200 gives 500.
            if(intent.extras!=null && intent.extras!!.getBoolean(IS_FROM_EDIT)){
                var totalBudget = 0.0
                finalList.forEach {
                    it.budgetAmount?.let{ bgMount -> totalBudget+=bgMount }
                }
                spendData?.budgetAmount = budget - totalBudget
            }else {
                // Outside edit mode the remainder entry gets the sum of the unselected monthly
                // averages (50 + 70 = 120) and the whole budget as its amount.
                var totalAvg = 0.0
                (viewModel.state.value.categoriesData?.filter { !it.isSelected } as ArrayList<SpendInsightsCategoriesData>).forEach{
                    it.monthlyAverage?.let{ monthlyAverage ->
                        totalAvg+=monthlyAverage
                    }
                }
                spendData?.monthlyAverage = totalAvg
                spendData?.budgetAmount = budget
            }
            val result = Intent().apply {
                putParcelableArrayListExtra(RESULT_KEY_CATEGORY, finalList)
                // The remainder entry is attached only when the selection is smaller than
                // categoriesData, so at least one category was left out.
                if(viewModel.state.value.categoriesData==null || finalList.size != viewModel.state.value.categoriesData?.size)
                    putExtra(RESULT_KEY_OTHER_CATEGORY,spendData)
            }
            // Result code the calling screen checks for
            finishSuccessfullyWithResultCode(Constants.SPEND_INSIGNTS_CATEGORY_SELECTION_RESULT_CODE, result)
        }.launchIn(lifecycleScope)

        // The results come back through the categoriesData collector below, not from this call.
        viewModel.getSpendingInsightsCategories()
        // Add Delegate to budgetsAdapter to select categories from ctegories list
        viewModel.addBudgetDelegate(SpendInsightsCategoriesDelegate {
            viewModel.state.value.categoriesData?.forEach { cData ->
                if(cData.categoryName == it.categoryName){
                    cData.isSelected = !cData.isSelected
                    if(!cData.isSelected)
                        cData.budgetAmount = null
                }
            }
            // Items were changed in place, so the whole list is redrawn; that is why the lint
            // warning is suppressed on setupView.
            viewModel.state.value.budgetsAdapter.notifyDataSetChanged()
            if((viewModel.state.value.categoriesData?.filter { it.isSelected } as ArrayList<SpendInsightsCategoriesData>).isNotEmpty())
                binding.btnPrimary.setVisible()
            else binding.btnPrimary.setGone()
        })
        binding.rvCategorySpending.apply {
            adapter = viewModel.state.value.budgetsAdapter
            layoutManager = LinearLayoutManager(this@SpendInsightsCategoriesActivity)
        }

        viewModel.collectStateProperty(SpendInsightsViewState::isAnimating) {
            if (it) {
                startAnimating()
            } else stopAnimating()
        }

        // Prepolulate and remove others
        viewModel.collectStateProperty(SpendInsightsViewState::categoriesData) {
            // Copies the selection, budget and average of each edited item onto the fetched
            // entries with the same categoryId before the adapter receives the list.
            it?.let { list ->
                if(editedList.isNotEmpty()){
                    editedList.forEach { ls ->
                        list.forEach { innerL ->
                            if(innerL.categoryId == ls.categoryId) {
                                innerL.isSelected = true
                                innerL.budgetAmount = ls.budgetAmount
                                innerL.monthlyAverage = ls.monthlyAverage
                            }
                        }
                    }
                }
                // If no entry has categoryId 0, spendData is null, the remove changes nothing, and
                // the later spendData updates do nothing.
                spendData = list.firstOrNull { it.categoryId == 0 }
                list.remove(spendData)
                viewModel.addDataToBudgetAdapter(list)
            }
        }

        // Opens the login screen only on a true value.
        viewModel.collectStateProperty(SpendInsightsViewState::shouldLogoutUser) {
            if (it) {
                goToLogin()
            }
        }

        // For errors, a message is shown from the exception or from its cause. A
        // LoginRequiredException in either place also calls logout. Every other event is only
        // logged.
        viewModel.collectEvents {
            when (it) {
                is SpendInsightsEvent.Error -> {
                    val throwable = it.throwable
                    when (throwable) {
                        is LocalizedMessageException -> showError(throwable.msg)
                        else -> if (throwable.cause is LocalizedMessageException) {
                            showError((throwable.cause as LocalizedMessageException).msg)
                        }
                    }
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }
                }

                else -> {
                    Timber.d(getString(R.string.spend_insights_nav_prev_successful))
                }
            }
        }

    }

}
