/*
 * Renders StatementHeader rows in a list of mixed item types. isForViewType claims positions that
 * hold a StatementHeader, onCreateViewHolder inflates the row, and onBindViewHolder fills in the
 * year, divider and arrow, then routes clicks to the caller's onClick with the item and its
 * position. The binding field is reassigned on every create and bind.
 */
package com.jaltatix.lyft.ui.statements

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.StatementHeader
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.AccountStatementHeaderItemBinding

/**
 * RecyclerView adapter delegate for account statement year header items, displaying the year and an expanded/collapsed indicator, and invoking [onClick] when a header row is clicked.
 */
class AccountStatementsHeaderDelegate (

    private val onClick: ((StatementHeader, Int) -> Unit),
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Holds whichever row was created or bound most recently, not the row currently being handled
     * elsewhere.
     */
    private lateinit var binding: AccountStatementHeaderItemBinding

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is StatementHeader

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = AccountStatementHeaderItemBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(items: List<Any>,
                                  position: Int,
                                  holder: RecyclerView.ViewHolder,
                                  payloads: List<Any>
    ) {
        // Rebinds from the holder's own view, because the field may point at a row that was
        // inflated later.
        binding = AccountStatementHeaderItemBinding.bind(holder.itemView)
        val item = items[position] as StatementHeader
        binding.apply {
            tvStatementYear.text = item.year.toString()
            // Only the first header hides its separator: position 0 gets GONE and position 3 gets
            // VISIBLE.
            viewStmt.visibility = if (position != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // When isExpanded is true the down drawable is shown; when false, the up one.
            if (item.isExpanded) {
                ivStatementYear.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.img_statement_year_down
                    )
                )
            } else {
                ivStatementYear.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.img_statement_year_up
                    )
                )
            }

            // The lambda captures the position as it was at bind time, so it is stale if items
            // shift without a rebind.
            binding.root.setOnClickListener {
                onClick.invoke(item, position)
            }
        }
    }
}
