/*
 * Binds Transaction rows inside a RecyclerView list that mixes Transaction items with other items,
 * where each OffsetDateTime entry closes the group of transactions before it. The owning adapter
 * must call updateItemsLastIndex with the current list before any row is bound, because
 * onBindViewHolder reads lastIndexList to hide the divider under the last row of each group.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills in the description, a time or
 * "Pending", a signed amount whose colour depends on its sign, and an icon, then wires the click
 * to onClick.
 */
package com.jaltatix.lyft.ui.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemTransactionListBinding
import com.squareup.picasso.Picasso
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class TransactionListDelegate(private val onClick: (Transaction) -> Unit) :
    RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemTransactionListBinding
    private lateinit var lastIndexList: Set<Int>
    /**
     * Writes the date out in the pattern below, then passes that text, the same input pattern and
     * the "h:mm a" output pattern to DataHelper.parseDate, returning its result.
     */
    private fun formatDateTime(transactionDate: OffsetDateTime): String {
        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
        return String.format(
            DataHelper().parseDate(
                formatter.format(transactionDate),
                "yyyy-MM-dd'T'HH:mm:aZ", "h:mm a"
            )
        )
    }

    /**
     * Collects the index of the last Transaction before each OffsetDateTime, plus the final index
     * if it holds a Transaction; for [date, T, T, date, T] this gives {2, 4}.
     */
    private fun getLastIndicesOfContent(list: List<Any>): Set<Int> {
        val indicies = mutableSetOf<Int>()
        for (i in list.indices) {
            when (list[i]) {
                is OffsetDateTime -> {
                    // A date at index 0 has nothing before it to close.
                    if (i != 0) {
                        if (list[i - 1] is Transaction) {
                            indicies.add(i - 1)
                            continue
                        }
                    }
                }
                is Transaction -> {
                    if (i == list.lastIndex) {
                        indicies.add(i)
                    }
                }
                else -> {}
            }
        }
        return indicies
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Transaction
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Rebinds from the holder's own view so the shared field points at the row being bound,
        // not at the last one inflated.
        binding = ItemTransactionListBinding.bind(holder.itemView)
        val item = items[position] as Transaction
        binding.root.setOnClickListener {
            onClick.invoke(item)
        }
        // The last row of a group gets no divider, so nothing is drawn just before the next date
        // or at the end of the list.
        if (lastIndexList.contains(position)) {
            binding.divider.setGone()
        } else {
            binding.divider.setVisible()
        }

        with(binding) {
            listItemTransactionDescription.text = item.merchantName ?: item.description
            // Only a posted transaction with a date shows a time; any other status shows
            // "Pending".
            if (item.status == "Posted" && item.transactionDate != null) {
                listItemTransactionStatus.text = formatDateTime(item.transactionDate!!)
            } else {
                listItemTransactionStatus.text = "Pending"
            }

            run {
                listItemTransactionAmount.text = MoneyUtil.formatSignedTransaction(item.amount)
                // A positive amount uses success_700, while zero or a negative amount uses dark9;
                // a null amount skips this block.
                item.amount?.let { amount ->
                    val isDebit = amount.toDouble() > 0

                    val color = if (isDebit) {
                        ContextCompat.getColor(
                            listItemTransactionAmount.context,
                            R.color.success_700
                        )
                    } else {
                        ContextCompat.getColor(
                            listItemTransactionAmount.context,
                            R.color.dark9
                        )
                    }
                    listItemTransactionAmount.setTextColor(color)
                }
            }

            // Set icon using Picasso
            Picasso.get()
                .load(item.icon)
                .placeholder(R.drawable.ic_trx_item_image)
                .error(R.drawable.ic_trx_item_image)
                .into(ivRewardCategoryIcon)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemTransactionListBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    /**
     * Call this with the same list the adapter binds from, before binding, since onBindViewHolder
     * reads the set this fills.
     */
    fun updateItemsLastIndex(items: List<Any>) {
        lastIndexList = getLastIndicesOfContent(items)
    }
}
