/*
 * Shows one editable monthly budget row per spending category. `addItems` replaces the whole list,
 * and `onBindViewHolder` fills each row from its item. Each holder's `textWatcher` parses what the
 * user types back into that item's `budgetAmount`, changing the shared list objects in place, and
 * then calls `onBudgetAmountAdded`. The row whose `categoryId` equals `ALL_CATEGORY_ID` is shown
 * as a read-only label titled as the overall spending budget.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemSpendInsightsEditCategoriesBinding
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.widgets.MoneyTextWatcher
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.util.Locale

class SpendInsightEditAdapter(
    private val context: Context,
    private val onBudgetAmountAdded: (Int) -> Unit
) : RecyclerView.Adapter<SpendInsightEditAdapter.VHolder>() {

    companion object {
        const val ALL_CATEGORY_ID = 0
    }

    /**
     * The items in this list are changed in place by `VHolder.textWatcher` while the user edits.
     */
    var data: List<SpendInsightsCategoriesData> = ArrayList()

    /**
     * Swaps in the new list and rebinds every row, without any diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<SpendInsightsCategoriesData>) {
        data = items
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so the recycled pool only hands a holder back to the
     * same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        // This local hides the `data` list property for the rest of the method.
        val data = data[position]
        with(holder.binding) {
            tvSpendingTitle.text = data.categoryName
            Picasso.get().load(data.icon).into(ivCenter)
            tvAmountLeft.text = root.context.getString(
                R.string.yet_to_spend_this_month,
                MoneyUtil.formatAmountNoCurrency(data.monthlyAverage).trim()
            )
            // The watchers come off before `setText` so the text set here does not write back into
            // the item or fire the callback, and they go back on once it is set.
            if (data.budgetAmount == null) {
                etBudgetAmount.removeTextChangedListener(holder.moneyWatcher)
                etBudgetAmount.removeTextChangedListener(holder.textWatcher)
                etBudgetAmount.setText("")
                etBudgetAmount.addTextChangedListener(holder.moneyWatcher)
                etBudgetAmount.addTextChangedListener(holder.textWatcher)
            } else {
                // The all-categories row keeps its field text as it is, because that field is
                // hidden below.
                if (data.categoryId != ALL_CATEGORY_ID) {
                    etBudgetAmount.removeTextChangedListener(holder.moneyWatcher)
                    etBudgetAmount.removeTextChangedListener(holder.textWatcher)
                    etBudgetAmount.setText(MoneyUtil.formatAmountNoCurrency(data.budgetAmount).trim())
                    // Puts the cursor at the end of the prefilled amount.
                    etBudgetAmount.setSelection(etBudgetAmount.length())
                    etBudgetAmount.addTextChangedListener(holder.moneyWatcher)
                    etBudgetAmount.addTextChangedListener(holder.textWatcher)
                }
            }
            if (data.categoryId != ALL_CATEGORY_ID) {
                etBudgetAmount.setVisible()
                tvBudgetAmount.setGone()
            } else {
                etBudgetAmount.setGone()
                tvBudgetAmount.setVisible()
                tvBudgetAmount.text = MoneyUtil.formatAmountNoCurrency(data.budgetAmount).trim()
                tvSpendingTitle.text = root.context.getString(R.string.spending_budget)
            }
            etBudgetAmount.showError(data.showError)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VHolder(ItemSpendInsightsEditCategoriesBinding.inflate(LayoutInflater.from(context), parent, false))

    inner class VHolder(val binding: ItemSpendInsightsEditCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotBlank()) {
                    // Looks up the item at the holder's current adapter position, so the edit
                    // lands on the row being shown.
                    val spendInsightData = data[absoluteAdapterPosition]
                    val format = NumberFormat.getCurrencyInstance(Locale.US)
                    // Parsing uses the US currency format, so text such as "$1,234.50" becomes
                    // 1234.5.
                    spendInsightData.budgetAmount = format.parse(s.toString())?.toDouble()
                    // Passes the index of the last item in the list, whichever row was edited.
                    onBudgetAmountAdded.invoke(data.lastIndex)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // intentionally blank
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // intentionally blank
            }
        }
        // On each bind this is added before `textWatcher`, and watchers run in the order they were
        // added, so this one runs first on every change.
        val moneyWatcher: TextWatcher = MoneyTextWatcher()
    }
}
