/*
 * Binds ACHRecipient entries in a mixed-type RecyclerView list, showing the name, an optional
 * nickname and a divider, and sends taps to the caller's select and edit callbacks.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.model.getFullName
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSendMoneyRecipientBinding

class SendMoneyRecipientDelegate(
    private val onSelect: (ACHRecipient) -> Unit,
    private val onEdit: (ACHRecipient) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Assigned in both onCreateViewHolder and onBindViewHolder. Each bind rebinds from the
     * holder's own itemView, so during a bind it refers to the view being bound.
     */
    private lateinit var binding: ItemSendMoneyRecipientBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ACHRecipient

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemSendMoneyRecipientBinding.bind(holder.itemView)

        val recipient = items[position] as ACHRecipient
        binding.itemAchRecipientName.text = recipient.getFullName()

        val nickname = recipient.nickname
        // Both branches set visibility because a recycled view may still carry the previous item's
        // state. A null or blank nickname hides the line.
        if (nickname.isNullOrBlank()) {
            binding.itemAchRecipientNickname.setGone()
        } else {
            binding.itemAchRecipientNickname.setVisible()
            binding.itemAchRecipientNickname.text = nickname
        }

        // Listeners are replaced on every bind and capture the current recipient: tapping the name
        // selects it and tapping the image edits it.
        binding.itemAchRecipientName.setOnClickListener { onSelect(recipient) }
        binding.itemAchRecipientImg.setOnClickListener { onEdit(recipient) }
        // The divider is hidden only for the last position of the whole list, which may also hold
        // other item types.
        if (position == items.size - 1) {
            binding.divider.setGone()
        } else {
            binding.divider.setVisible()
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ItemSendMoneyRecipientBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
