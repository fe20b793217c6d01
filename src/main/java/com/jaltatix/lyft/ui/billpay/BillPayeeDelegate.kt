/*
 * Renders BillPayee entries as one adapter delegate within a mixed-type RecyclerView list. It
 * claims positions holding a BillPayee and inflates the recipient row. On bind it fills the name
 * and optional nickname, hides the last row's divider, and routes taps to the two callbacks.
 */
package com.jaltatix.lyft.ui.billpay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSendMoneyRecipientBinding

class BillPayeeDelegate(
    private val onSelect: (BillPayee) -> Unit,
    private val onEdit: (BillPayee) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemSendMoneyRecipientBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is BillPayee
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Rebinding from holder.itemView is required because the shared binding field holds
        // whichever row was inflated or bound most recently, not necessarily this holder.
        binding = ItemSendMoneyRecipientBinding.bind(holder.itemView)
        val billPayee = items[position] as BillPayee
        binding.apply {
            itemAchRecipientName.text = billPayee.name

            val nickname = billPayee.nickname
            // A null, empty or whitespace-only nickname collapses the view, leaving only the name.
            if (!nickname.isNullOrBlank()) {
                itemAchRecipientNickname.setVisible()
                itemAchRecipientNickname.text = billPayee.nickname
            } else itemAchRecipientNickname.setGone()

            // Hide the divider under the last item
            divider.visibility  = (position != items.lastIndex).visibility()

            listOf(root, itemAchRecipientName).forEach { root.setOnClickListener { onSelect(billPayee) } }
            // Listeners are reassigned on every bind, so a recycled view won't keep a callback
            // capturing an earlier payee.
            itemAchRecipientImg.setOnClickListener { onEdit(billPayee) }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemSendMoneyRecipientBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
