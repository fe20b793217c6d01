/*
 * Shows MoreCategoryList items as header rows: the adapter picks this delegate through
 * isForViewType, inflates the row in onCreateViewHolder and sets its name in onBindViewHolder.
 */
package com.jaltatix.lyft.ui.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.LayoutMoreCategoryItemBinding
import com.jaltatix.lyft.model.MoreCategoryList

class MoreCategoryListDelegate : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: LayoutMoreCategoryItemBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MoreCategoryList
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Binds from the holder's own view, because the shared field may still point at whichever
        // row was inflated or bound last.
        binding = LayoutMoreCategoryItemBinding.bind(holder.itemView)

        val model = items[position] as MoreCategoryList
        binding.tvCategoryName.text = model.name

    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = LayoutMoreCategoryItemBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
