/*
 * Shows each AccountStatements entry of a mixed list as a row labelled with its start month.
 * isForViewType claims the positions that hold that type. onCreateViewHolder inflates the row, and
 * onBindViewHolder fills in the label and sends taps to onClick.
 */
package com.jaltatix.lyft.ui.statements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.AccountStatements
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.AccountStatementItemBinding

class AccountStatementsDelegate(
    private val onClick: (AccountStatements) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Reassigned on every create and bind, so it refers to the last row touched, not to a specific
     * holder.
     */
    private lateinit var binding: AccountStatementItemBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AccountStatements
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = AccountStatementItemBinding.bind(holder.itemView)
        val item = items[position] as AccountStatements

        // A null startDate is converted as an empty string. The converted text is then used as the
        // pattern for String.format with no arguments.
        binding.statementsTextView.text = String.format(TimeUtils.toDisplayStatementsMonth(item.startDate ?: ""))
        // The listener captures this position's item and replaces any earlier listener on a
        // recycled view.
        binding.root.setOnClickListener { onClick(item) }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = AccountStatementItemBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

}
