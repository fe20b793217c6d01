/*
 * Shows each PurseTransactions entry of a mixed list as a savings row. isForViewType claims those
 * positions, onCreateViewHolder inflates the row, and onBindViewHolder fills the description,
 * time, signed amount and icon. Row taps go to onClick with that transaction. Both create and bind
 * reassign the binding field, so each bind works on its own holder's views.
 */
package com.jaltatix.lyft.ui.savings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.api.client.model.AccountType
import com.jaltatix.api.client.model.PurseTransactions
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSavingsBinding

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class SavingsDelegate(
    private val onClick: (PurseTransactions) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSavingsBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PurseTransactions
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binding from holder.itemView ties these writes to this holder's views, because the field
        // may still point at whichever row was inflated last.
        binding = ItemSavingsBinding.bind(holder.itemView)

        with(binding) {
            val transaction = items[position] as PurseTransactions
            // The listener captures this transaction, so a recycled view gets its click target
            // replaced on every bind.
            root.setOnClickListener { onClick(transaction) }
            listItemTransactionDescription.text = transaction.description
            // A missing trans_date leaves the time blank instead of failing.
            listItemTransactionTime.text =
                transaction.trans_date?.let { formatDateTime(transUtcTime = it) }.orEmpty()
            // A null amount is shown as zero.
            listItemTransactionAmount.text =
                MoneyUtil.formatSignedTransaction(transaction.amount ?: 0.0)
            listItemTransactionIcon.apply {
                // This is a case-insensitive match against the PURSE title. A null toAccountType
                // compares as false and so gets the other icon.
                val accountType =
                    transaction.toAccountType.equals(AccountType.PURSE.title(), true)
                setImageDrawable(
                    ContextCompat.getDrawable(context, setIcon(accountType))
                )
            }
        }
    }

    /**
     * Renders the timestamp as text with the pattern below. It then passes that text to
     * DataHelper.parseDate with the same pattern as input and "h:mm a" as the requested output.
     */
    private fun formatDateTime(transUtcTime: OffsetDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
        val formatDateTime = formatter.format(transUtcTime)
        return String.format(
            DataHelper().parseDate(
                formatDateTime,
                "yyyy-MM-dd'T'HH:mm:aZ",
                "h:mm a"
            )
        )
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemSavingsBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    // One icon for transfers into the purse, another for everything else
    @DrawableRes
    private fun setIcon(condition: Boolean) =
        if (condition) 2131231157 else 2131231252
}
