/*
 * Shows a static explanation screen made of two vertical lists, "how it works" and "eligibility
 * criteria", whose rows depend on one boolean passed in the launching intent. onCreate sets the
 * content view and then runs setupView, which registers the row and divider delegates on each
 * adapter, attaches the adapters, wires the close and "got it" buttons to finish, and only then
 * fills both lists. Each list is built as model rows with a DividerItem between neighbours but
 * none after the last, and is handed to its adapter with a diff callback.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityBalanceProtectionAboutBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.model.DividerItem
import com.jaltatix.lyft.ui.more.MoreDividerDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BalanceProtectionAboutActivity : LyftMvpActivity() {

    /**
     * NONE skips locking; the binding is first touched in onCreate on the main thread.
     */
    private val binding: ActivityBalanceProtectionAboutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBalanceProtectionAboutBinding.inflate(
            layoutInflater
        )
    }

    private val balanceProtectionHowItWorksAdapter by lazy { RecyclerViewAdapterImpl<Any>() }
    private val balanceProtectionEligibilityCriteriaAdapter by lazy { RecyclerViewAdapterImpl<Any>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    private fun setupView() {
        // Each adapter gets both the row delegate and the divider delegate, matching the two item
        // types the builders below put in its list; delegates are added before any items are set.
        balanceProtectionHowItWorksAdapter.delegatesManager.addDelegate(BalanceProtectionListItemsDelegate())
        balanceProtectionHowItWorksAdapter.delegatesManager.addDelegate(MoreDividerDelegate())

        balanceProtectionEligibilityCriteriaAdapter.delegatesManager.addDelegate(
            BalanceProtectionListItemsDelegate()
        )
        balanceProtectionEligibilityCriteriaAdapter.delegatesManager.addDelegate(MoreDividerDelegate())

        binding.balanceProtectionHowItWorksRv.layoutManager = LinearLayoutManager(this)
        binding.balanceProtectionHowItWorksRv.adapter = balanceProtectionHowItWorksAdapter
        // Nested scrolling is turned off so this list does not take part in nested scroll handling
        // itself.
        binding.balanceProtectionHowItWorksRv.isNestedScrollingEnabled = false

        binding.balanceProtectionEligibilityCriteriaRv.layoutManager = LinearLayoutManager(this)
        binding.balanceProtectionEligibilityCriteriaRv.adapter =
            balanceProtectionEligibilityCriteriaAdapter
        binding.balanceProtectionEligibilityCriteriaRv.isNestedScrollingEnabled = false

        // Each debounced click flow is collected in lifecycleScope, so it stops when the
        // activity's lifecycle ends.
        binding.toolBar.imvToolbarClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)
        binding.gotItBtn.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)

        setHowItWorksDetails()
        setEligibilityCriteriaDetails()
    }

    private fun setEligibilityCriteriaDetails() {
        val isEligibleForBalanceProtection =
            intent.getBooleanExtra(IS_ELIGIBLE, false)

        val eligibilityCriteriaItems = ArrayList<Any>()
        // One icon serves all three criteria rows: a check mark for each row when eligible, a
        // cross for each row otherwise.
        val icon = if (isEligibleForBalanceProtection) R.drawable.ic_correct_mark else R.drawable.ic_cross_mark

        var title = getString(R.string.eligibility_criteria_title1)
        var balanceProtectionItemModel = BalanceProtectionListItemsModel(title, icon)
        eligibilityCriteriaItems.add(balanceProtectionItemModel)

        // Dividers go only between rows, giving five entries: row, divider, row, divider, row.
        eligibilityCriteriaItems.add(DividerItem())

        title = getString(R.string.eligibility_criteria_title2)
        balanceProtectionItemModel = BalanceProtectionListItemsModel(title, icon)
        eligibilityCriteriaItems.add(balanceProtectionItemModel)

        eligibilityCriteriaItems.add(DividerItem())

        title = getString(R.string.eligibility_criteria_title3)
        balanceProtectionItemModel = BalanceProtectionListItemsModel(title, icon)
        eligibilityCriteriaItems.add(balanceProtectionItemModel)

        // The diff callback compares the new list with whatever the adapter held before; on first
        // display that is its initial contents.
        balanceProtectionEligibilityCriteriaAdapter.set(eligibilityCriteriaItems) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    private fun setHowItWorksDetails() {
        val isEligibleForBalanceProtection =
            intent.getBooleanExtra(IS_ELIGIBLE, false)

        val howItWorksItems = ArrayList<Any>()
        var title = getString(R.string.how_it_work_title1)
        var balanceProtectionItemModel =
            BalanceProtectionListItemsModel(title, R.drawable.ic_map_pin)
        howItWorksItems.add(balanceProtectionItemModel)

        howItWorksItems.add(DividerItem())

        // Eligible users see the standard second step, everyone else the dependents wording; the
        // fourth step switches the same way.
        title =
            if (isEligibleForBalanceProtection) getString(R.string.how_it_work_title2) else getString(
                R.string.how_it_work_title2_dependents
            )
        balanceProtectionItemModel =
            BalanceProtectionListItemsModel(title, R.drawable.ic_cs_iso)
        howItWorksItems.add(balanceProtectionItemModel)

        howItWorksItems.add(DividerItem())

        title = getString(R.string.how_it_work_title3)
        balanceProtectionItemModel =
            BalanceProtectionListItemsModel(title, R.drawable.ic_money_transfer)
        howItWorksItems.add(balanceProtectionItemModel)

        howItWorksItems.add(DividerItem())

        title =
            if (isEligibleForBalanceProtection) getString(R.string.how_it_work_title4) else getString(
                R.string.how_it_work_title4_dependents
            )
        balanceProtectionItemModel =
            BalanceProtectionListItemsModel(title, R.drawable.ic_bank)
        howItWorksItems.add(balanceProtectionItemModel)

        // Seven entries in all: four rows with three dividers between them.
        balanceProtectionHowItWorksAdapter.set(howItWorksItems) { old, new ->
            RecyclerViewDiffUtilForAny(
                old,
                new
            )
        }
    }

    companion object {
        /**
         * Intent extra key read by both list builders; when it is absent they fall back to false,
         * which gives the non-eligible rows.
         */
        const val IS_ELIGIBLE = "IS_ELIGIBLE"

        /**
         * Builds the launch intent; leaving out isEligible gives false, so the screen shows the
         * cross icons and the dependents wording.
         */
        fun getIntent(context: Context, isEligible: Boolean = false): Intent {
            val i = Intent(context, BalanceProtectionAboutActivity::class.java)
            i.putExtra(IS_ELIGIBLE, isEligible)
            return i
        }
    }
}
