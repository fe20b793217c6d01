/*
 * Renders Transaction items of an adapter list as rows showing a title, a time, an icon loaded by
 * Picasso and a signed amount. Row clicks go to the onClick callback passed to the constructor.
 * formatDateTime prints the timestamp with one pattern and passes it to DataHelper.parseDate to be
 * rewritten as "h:mm a".
 */
package com.jaltatix.lyft.ui.spend_insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSpendInsightsTransactionsBinding
import com.squareup.picasso.Picasso
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class SpendInsightsTransactionsDelegate(private val onClick: (Transaction) -> Unit) :
    RecyclerViewAdapterDelegate<Any>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Transaction
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsTransactionsBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Rebinds from the holder's own view, because the field from onCreateViewHolder points at
        // whichever row was inflated last.
        binding = ItemSpendInsightsTransactionsBinding.bind(holder.itemView)
        val item = items[position] as Transaction
        binding.apply {
            // The listener is replaced on every bind, so a recycled row reports the transaction it
            // now shows.
            root.setOnClickListener { onClick.invoke(item) }
            // Falls back to description when merchantName is null.
            tvTitle.text = item.merchantName ?: item.description
            // A null transactionDate sets null text, leaving the time empty.
            tvTime.text = item.transactionDate?.let { formatDateTime(it) }
            Picasso.get().load(item.icon).into(ivCenter)
            // The amount is converted to Double before formatting; a null amount sets null text.
            tvSpendingAmount.text = item.amount?.toDouble()?.let {
                MoneyUtil.formatSignedTransaction(it)
            }
        }
    }

    private fun formatDateTime(transactionDate: OffsetDateTime): String {
        // The pattern prints hour, minute, AM/PM marker and offset. For example, 14:05 at +0100
        // prints "T14:05:PM+0100" after the date in an English locale. parseDate is given this
        // same pattern to read the string back.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ")
        val dateStringStr = formatter.format(transactionDate)
        return String.format(
            DataHelper().parseDate(
                dateStringStr, "yyyy-MM-dd'T'HH:mm:aZ", "h:mm a",
            ),
        )
    }

    private lateinit var binding: ItemSpendInsightsTransactionsBinding
}
