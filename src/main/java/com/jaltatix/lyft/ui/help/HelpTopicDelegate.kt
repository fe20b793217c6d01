/*
 * Renders help topics as rows in a RecyclerView adapter that is built from delegates. The adapter
 * asks isForViewType whether a row is a HelpTopic, creates the row view in onCreateViewHolder, and
 * fills it in onBindViewHolder; tapping a row passes its topic to the onClick callback supplied by
 * the owning screen.
 */
package com.jaltatix.lyft.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemHelpTopicBinding

class HelpTopicDelegate(
    val onClick: (item: HelpTopic) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Overwritten on every create and every bind, so it only ever refers to the most recently
     * handled row, never to a particular holder.
     */
    private lateinit var binding: ItemHelpTopicBinding

    /**
     * Claims a position only when the item there is a HelpTopic; other item types fall to other
     * delegates.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean = items[position] is HelpTopic

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ): Unit = with(ItemHelpTopicBinding.bind(holder.itemView)) {
        binding = this
        // The cast relies on isForViewType having matched this position.
        val item: HelpTopic = items[position] as HelpTopic
        binding.helpTopic.text = item.title

        // The listener is replaced on each bind, so a recycled row reports the topic it currently
        // shows rather than an earlier one.
        binding.layoutHelpTopic.setOnClickListener {
            onClick(item)
        }

        // The last topic in the list has no divider below it
        if (position == items.size - 1) {
            binding.divider.setGone()
        } else {
            binding.divider.setVisible()
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding =
            ItemHelpTopicBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
