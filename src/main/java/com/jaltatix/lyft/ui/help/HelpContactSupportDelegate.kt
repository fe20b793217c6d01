/*
 * Renders each NewContactSupport item as a selectable row inside a shared RecyclerView adapter.
 * The row's look comes only from the item's isSelected flag. A tap hands the item back through
 * onClick, and the caller decides what selection means.
 */
package com.jaltatix.lyft.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.NewContactSupport
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemContactSupportTopicBinding
import androidx.appcompat.content.res.AppCompatResources

class HelpContactSupportDelegate(val onClick: (NewContactSupport) -> Unit) :
    RecyclerViewAdapterDelegate<Any>() {
    /**
     * This is reassigned on every create and bind, so it only points at the row handled most
     * recently.
     */
    private lateinit var binding: ItemContactSupportTopicBinding
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is NewContactSupport

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemContactSupportTopicBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The row is rebound from the holder's own view rather than the field, so a recycled row
        // updates its own views.
        binding = ItemContactSupportTopicBinding.bind(holder.itemView)
        with(items[position] as NewContactSupport) {
            binding.tvTitle.text = title
            binding.tvSubTitle.text = subTitle
            // Both branches use the same 40-pixel top and bottom padding; only the background
            // drawable and the check icon differ.
            if (isSelected) {
                binding.mainLayout.background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_selected_support)
                binding.mainLayout.setPadding(0, 40, 0, 40)
                binding.tvIcon.setImageResource(R.drawable.checked_icon_green)
            } else {
                binding.mainLayout.background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.bg_unselected_support)
                binding.mainLayout.setPadding(0, 40, 0, 40)
                binding.tvIcon.setImageResource(R.drawable.unchecked_icon)
            }
            // Inside the with block, this is the current item. The listener is replaced on each
            // bind, so a recycled row reports the item it now shows.
            binding.root.setOnClickListener { onClick(this) }
        }
    }
}
