package com.jaltatix.lyft.ui.savings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemHighSavingsTransactionBinding
import org.threeten.bp.format.DateTimeFormatter

/**
 * Renders HighSavingsTransactions rows in a mixed list of Any. onClick receives the tapped row's
 * model.
 */
class HighYieldTransactionListDelegate(
    val onClick: (HighSavingsTransactions) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * One field is shared by every row and reassigned on each create and bind. Only the row most
     * recently handled is behind it, so don't read it outside these calls.
     */
    private lateinit var bind: ItemHighSavingsTransactionBinding

    /**
     * Checks whether the given item of the items list is of type `HighSavingsTransactions`.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HighSavingsTransactions
    }

    /**
     * Binds the data from the `HighSavingsTransactions` object to the corresponding view holder.
     *
     * This method sets the transaction's description, formatted amount, time, and icon based on the transaction category.
     * It also handles the click event to trigger the `onClick` lambda function when the transaction item is clicked.
     *
     * @param items List of items containing `HighSavingsTransactions` at the given position.
     * @param position The position of the transaction item in the list.
     * @param holder The view holder to bind data to.
     * @param payloads List of payloads associated with the view holder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Rebuilt from this holder's view because the shared field may point at another row.
        bind = ItemHighSavingsTransactionBinding.bind(holder.itemView)

        // The cast holds only because isForViewType routes nothing else to this delegate.
        val model = items[position] as HighSavingsTransactions
        bind.transactionTitle.text = model.description

        // A null amount clears the amount text.
        bind.transactionAmount.text = MoneyUtil.formatSignedTransaction(model.amount)

        // The date is formatted with this pattern and parsed back with the same pattern string
        // below. Both strings must stay identical. format throws if transactionDate lacks any
        // field the pattern needs, including the offset for Z.
        val inputHighSavingsDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
        val formattedInputDate = inputHighSavingsDateTimeFormatter.format(model.transactionDate)
        bind.transactionTime.text =
            DataHelper().parseDate(
                formattedInputDate,
                "yyyy-MM-dd'T'HH:mm:aZ",
                "hh:mm a"
            )

        // Only INTEREST gets the earn icon; every other category, null included, gets the deposits
        // icon. Both branches set it so a recycled row never keeps an old icon.
        if (model.category == HYSACategories.INTEREST.value) {
            bind.iconTransaction.background =
                AppCompatResources.getDrawable(bind.root.context, R.drawable.ic_hs_earn_token)
        } else {
            bind.iconTransaction.background =
                AppCompatResources.getDrawable(bind.root.context, R.drawable.ic_hs_deposits)
        }

        // The listener is replaced on every bind so it captures this row's model.
        bind.root.setOnClickListener {
            onClick(model)
        }
    }

    /**
     * Creates a new `RecyclerViewHolder` for the high yield transaction item.
     *
     * This method is responsible for inflating the layout for each transaction item in the recycler view
     * and returns a new `RecyclerViewHolder` instance to hold the view.
     *
     * @param layoutInflater The `LayoutInflater` used to inflate the view.
     * @param parent The parent `ViewGroup` in which the view will be added.
     * @return A new `RecyclerViewHolder` instance holding the inflated view.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        bind = ItemHighSavingsTransactionBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(bind.root)
    }

}
