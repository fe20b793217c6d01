/*
 * Renders rows of BalanceProtectionListItemsModel, each a title and an icon, inside a
 * delegate-based RecyclerView adapter. isForViewType claims the positions that hold that model,
 * and the two view holder methods inflate the row and fill it in.
 */
package com.jaltatix.lyft.ui.balanceprotection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemBalanceProtectionHowItWorksBinding

class BalanceProtectionListItemsDelegate : RecyclerViewAdapterDelegate<Any>() {
  /**
   * One field is shared by every row this delegate creates, so it refers only to the most recently
   * inflated or bound view.
   */
  private lateinit var binding: ItemBalanceProtectionHowItWorksBinding

  override fun isForViewType(
    items: List<Any>,
    position: Int,
  ): Boolean {
    return items[position] is BalanceProtectionListItemsModel
  }

  override fun onCreateViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
  ): RecyclerView.ViewHolder {
    binding = ItemBalanceProtectionHowItWorksBinding.inflate(layoutInflater, parent, false)

    return RecyclerViewHolder(binding.root)
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>,
  ) {
    // Rebinding from this holder's own view makes the writes below target this row, not the last
    // row inflated.
    binding = ItemBalanceProtectionHowItWorksBinding.bind(holder.itemView)
    val item = items[position] as BalanceProtectionListItemsModel
    binding.tvItemTitle.text = item.title
    binding.ivItemIcon.setImageResource(item.icon)
  }
}
