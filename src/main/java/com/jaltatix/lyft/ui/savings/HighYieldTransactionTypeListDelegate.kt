/*
 * Renders each String item of a mixed list as a tappable filter row. A check mark shows only on
 * the row whose value equals the preselected one, and the divider is hidden on the last row. A tap
 * passes the row's value to the callback.
 */
package com.jaltatix.lyft.ui.savings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemCheckFilterBinding

class HighYieldTransactionTypeListDelegate(
    private val selected: String?,
    private val onClick: (String) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemCheckFilterBinding

    /**
     * Claims only String items, so other item types in the shared Any list are left to other
     * delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is String

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binding is rebuilt from this holder's own view on every bind, because a recycled holder
        // is reused for different positions.
        binding = ItemCheckFilterBinding.bind(holder.itemView)
        val category = items[position] as String
        with(binding) {
            root.setOnClickListener { onClick(category) }
            filterText.setText(category)
            // A null selected never equals a category, so no row shows the check.
            ivFilterCheck.visibility = (category == selected).visibility()
            // The last item has no divider below it
            viewDivider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemCheckFilterBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
