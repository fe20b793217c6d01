/*
 * Binds HelpCategory entries in a multi-type list: it sets the title, loads the icon from a URI
 * with Picasso, and hides the divider on the last row. Taps on the row, its title or its icon all
 * call onClick with that row's category. Only positions that hold a HelpCategory are claimed by
 * this delegate.
 */
package com.jaltatix.lyft.ui.help

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemHelpCategoryBinding
import com.squareup.picasso.Picasso

class HelpCategoryDelegate(
    val onClick: (HelpCategory) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Overwritten on every create and bind, so it holds the last row touched. Binding therefore
     * rebinds from holder.itemView instead of trusting this field.
     */
    private lateinit var binding: ItemHelpCategoryBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is HelpCategory
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {

        binding = ItemHelpCategoryBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemHelpCategoryBinding.bind(holder.itemView)

        // The cast relies on isForViewType having matched this position.
        val item = items[position] as HelpCategory

        with(binding) {
            itemHelpCategoryTitle.text = item.title
            // With 4 items, position 3 hides the divider and the others show it. VISIBLE is set
            // explicitly because a recycled row may still have it hidden.
            if (position == items.lastIndex) divider.setGone() else divider.visibility = View.VISIBLE
            val uri = Uri.parse(item.iconNew)
            Picasso.get().load(uri).into(itemHelpCategoryIcon)
        }

        with(holder.itemView) {
            listOf(
                this,
                binding.itemHelpCategoryTitle,
                binding.itemHelpCategoryIcon
            ).forEach {
                // Listeners are set again on each bind, replacing the earlier ones, so a recycled
                // row reports its current item.
                it.setOnClickListener {
                    onClick(item)
                }
            }
        }
    }
}
