/*
 * Adapter delegate for RewardTransaction items in a mixed list. Each bound row shows the
 * description, the signed amount, the time of day and the category icon. A tap on the row or on
 * either text view reports that transaction to onClick.
 */
package com.jaltatix.lyft.ui.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.services.ResourceDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemRewardTransactionBinding
import com.squareup.picasso.Picasso
import org.threeten.bp.format.DateTimeFormatter

class RewardTransactionDelegate(val onClick: (RewardTransaction) -> Unit) : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemRewardTransactionBinding

    override fun isForViewType(
        items: List<Any>, position: Int
    ): Boolean {
        return items[position] is RewardTransaction
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        binding = ItemRewardTransactionBinding.bind(holder.itemView)
        val transaction = items[position] as RewardTransaction

        binding.itemEarnedRewardDesc.text = transaction.getDescription(ResourceDelegate(binding.root.resources))

        binding.itemEarnedRewardAmount.text = MoneyUtil.formatSignedTransaction(transaction.rewardAmount)

        // The date is rendered with this pattern, and DataHelper gets the same pattern as its
        // input format with hh:mm a as its output format, so only a 12-hour time is shown; the Z
        // letter needs a temporal that carries an offset.
        val transDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:aZ").format(transaction.transDate)

        binding.itemEarnedDate.text = DataHelper().parseDate(transDate, "yyyy-MM-dd'T'HH:mm:aZ", "hh:mm a")

        // Load the category icon, falling back to the placeholder drawable
        Picasso.get()
            .load(transaction.icon)
            .placeholder(2131231130)
            .error(2131231130)
            .into(binding.ivRewardCategoryIcon)


        // Set click listeners for the views
        listOf(binding.root, binding.itemEarnedRewardDesc, binding.itemEarnedRewardAmount).forEach { view ->
            view.setOnClickListener {
                // Listeners are replaced on every bind, so a recycled row always reports the
                // transaction it currently shows.
                onClick(transaction)
            }
        }

        // Hide divider for the last item
        if (position == items.size - 1) {
            // Both branches are needed because holders are reused; with three items, only position
            // 2 hides its divider.
            binding.divider.setGone()
        } else {
            binding.divider.setVisible()
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Called once per holder; onBindViewHolder binds again to that holder's own view each
        // time.
        binding = ItemRewardTransactionBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
