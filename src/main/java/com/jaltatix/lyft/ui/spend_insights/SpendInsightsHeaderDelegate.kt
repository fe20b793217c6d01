/*
 * Draws SpendInsightsHeader items in a delegate-based list adapter, which routes positions holding
 * a header here. onCreateViewHolder inflates the header layout. onBindViewHolder writes the title,
 * shows or hides the edit label according to showEdit, and sends clicks on it to the onclick
 * callback passed to the constructor.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSpendInsightsHeaderBinding

class SpendInsightsHeaderDelegate(
    private val onclick: (SpendInsightsHeader) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSpendInsightsHeaderBinding

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is SpendInsightsHeader

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemSpendInsightsHeaderBinding.bind(holder.itemView)

        val spendInsightsHeader = items[position] as SpendInsightsHeader
        binding.tvTitle.text=spendInsightsHeader.title

        if (spendInsightsHeader.showEdit) {
            binding.tvEdit.setVisible()
        } else {
            binding.tvEdit.setGone()
        }
        // The listener is replaced on every bind, so a recycled view reports the header now at
        // this position. It passes the whole header to onclick and never calls editClick itself,
        // so the caller decides what to run.
        binding.tvEdit.setOnClickListener {
            onclick.invoke(spendInsightsHeader)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ItemSpendInsightsHeaderBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
