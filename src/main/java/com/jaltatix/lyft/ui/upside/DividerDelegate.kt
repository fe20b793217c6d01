package com.jaltatix.lyft.ui.upside

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ViewDividerBinding
import com.jaltatix.lyft.model.DividerItem

/**
 * Adapter delegate for the divider rows (DividerItem) between list sections.
 */
class DividerDelegate : RecyclerViewAdapterDelegate<Any>() {

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is DividerItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = Unit

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(ViewDividerBinding.inflate(layoutInflater, parent, false).root)
    }
}
