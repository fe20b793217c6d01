/*
 * Renders HelpTopic rows inside a RecyclerView list of mixed items. It claims only positions that
 * hold a HelpTopic, inflates the row layout in onCreateViewHolder, and fills it in
 * onBindViewHolder. Binding sets the title, routes taps to the onClick callback, and hides the
 * divider on the last row.
 */
package com.jaltatix.lyft.ui.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemBottomsheetHelpTopicBinding

class BottomSheetHelpTopicDelegate(
    val onClick: (HelpTopic) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Shared by create and bind and reassigned by each, so it only ever refers to the most
     * recently handled row.
     */
    private lateinit var binding: ItemBottomsheetHelpTopicBinding

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is HelpTopic

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Rebinds from this holder's view because the field may still point at a different row.
        binding = ItemBottomsheetHelpTopicBinding.bind(holder.itemView)
        val helpTopic = items[position] as HelpTopic
        binding.apply {
            helpTopic.also {
                // The receiver here is the binding's helpTopic view, not the local HelpTopic item.
                this.helpTopic.text = it.title
            }
            layoutHelpTopic.setOnClickListener { onClick(helpTopic) }
            // With 3 items, position 2 loses its divider. The else branch restores visibility
            // because a recycled row may still have it gone.
            if (position == items.size - 1) {
                divider.setGone()
            } else {
                divider.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemBottomsheetHelpTopicBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
