/*
 * Shows the transfer accounts passed in through the launching intent and returns the one the user
 * taps as an activity result. getIntent packs the account list and an isFrom flag. setupView reads
 * both back, picks the toolbar title from the flag, wires the back button and the list, then hands
 * the accounts to the adapter. Tapping a row finishes with
 * ACCOUNT_SELECTION_LIST_ACTIVITY_RESULT_CODE and sends isFrom back beside the chosen account, so
 * the caller can tell which selection this answers.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySavingsAccountSelectionListBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.launch

class SavingsAccountSelectionListActivity : LyftMvpActivity() {
    private lateinit var savingsAccountSelectionListAdapter: RecyclerViewAdapterImpl<Any>
    private var pursesList: ArrayList<TransferMoneyData> = arrayListOf()
    /**
     * Picks the transfer title when true and the deposit title when false. It is false when the
     * extra is absent.
     */
    private var isFrom = false

    companion object {
        const val IS_FROM = "isFrom"
        const val PURSES_LIST = "purses_list"
        const val SELECTED_ACCOUNT = "selected_account"

        fun getIntent(context: Context, pursesList: ArrayList<TransferMoneyData>, isFrom: Boolean) =
            Intent(context, SavingsAccountSelectionListActivity::class.java).apply {
                putExtra(IS_FROM, isFrom)
                putExtra(PURSES_LIST, pursesList)
            }
    }

    /**
     * Inflated on first access in onCreate. NONE skips the lock that the default lazy mode would
     * take.
     */
    private val binding: ActivitySavingsAccountSelectionListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySavingsAccountSelectionListBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupView()

    }

    private fun showPurses(accounts: List<TransferMoneyData>){
        try{
            // The lambda builds a diff callback from the old and new lists. Any exception thrown
            // by the update is printed rather than rethrown.
            savingsAccountSelectionListAdapter.set(accounts) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupView() {
        isFrom = intent.getBooleanExtra(IS_FROM,false)

        savingsAccountSelectionListAdapter = RecyclerViewAdapterImpl()
        // A missing extra falls back to an empty list, so the screen opens with no rows instead of
        // failing.
        pursesList = intent.getParcelableArrayListExtra<TransferMoneyData>(PURSES_LIST) ?: arrayListOf()

        /* Binding of views */
        val toolbarSavingsAccountSelection = binding.toolbarSavingsAccountSelection

        /* Setting proper title according to from where this screen is initializing */
        if (isFrom) toolbarSavingsAccountSelection.tvScreenTitle.text =
            getString(R.string.label_select_account_to_transfer) else toolbarSavingsAccountSelection.tvScreenTitle.text =
            getString(R.string.label_select_account_to_deposit_funds)

        /* Setting onClickListener on views */
        listOf(
            toolbarSavingsAccountSelection.imvBack
        ).onEach { view ->
            lifecycleScope.launch {
                // Debounced clicks are collected in lifecycleScope, so collection is cancelled
                // when the activity's lifecycle is destroyed.
                view.scopedClickAndDebounce().collect {
                    when (view) {
                        toolbarSavingsAccountSelection.imvBack -> finishSuccessfully()
                    }
                }
            }
        }

        // Recycler
        with(binding.viewBillPaymentListList) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = savingsAccountSelectionListAdapter
            this.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // The delegate must be registered before showPurses sets the items, so the adapter has a
        // delegate for each account row.
        savingsAccountSelectionListAdapter.delegatesManager.addDelegate(
            SavingsSelectionItemDelegate { selectedSourceAccount->
                // send back selected savings
                this.finishSuccessfullyWithResultCode(Constants.ACCOUNT_SELECTION_LIST_ACTIVITY_RESULT_CODE, Intent().apply {
                    // Passing isFrom back lets one result handler tell the transfer case from the
                    // deposit case.
                    putExtra(IS_FROM, isFrom)
                    putExtra(SELECTED_ACCOUNT, selectedSourceAccount)
                })
            }
        )
        showPurses(pursesList)
    }
}
