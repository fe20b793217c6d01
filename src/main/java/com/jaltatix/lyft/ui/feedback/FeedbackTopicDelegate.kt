/*
 * Shows each String item of a mixed list as a help topic row. onCreateViewHolder inflates the row
 * and wraps its root, and onBindViewHolder sets the text, a click callback that passes the topic
 * back, a hidden icon and a divider on every row except the last.
 */
package com.jaltatix.lyft.ui.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemHelpTopicBinding

class FeedbackTopicDelegate(val onClick: (String) -> Unit) :
    RecyclerViewAdapterDelegate<Any>() {
    /**
     * One binding is shared by every row, so it only ever refers to the view most recently created
     * or bound.
     */
    private lateinit var binding: ItemHelpTopicBinding
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is String

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The binding is rebuilt from this holder's view because the shared field may still point
        // at another row.
        binding = ItemHelpTopicBinding.bind(holder.itemView)
        val topic = items[position] as String
        binding.run {
            helpTopic.text = topic
            layoutHelpTopic.setOnClickListener {
                onClick.invoke(topic)
            }
            icon.setGone()
            // The divider is set visible in the other branch because a recycled view may still
            // have it hidden from an earlier last-row bind.
            if (position == (items.size - 1)) {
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
        binding = ItemHelpTopicBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
