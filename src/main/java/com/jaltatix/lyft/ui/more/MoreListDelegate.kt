/*
 * Shows MoreElementList items as tappable rows: isForViewType claims them, onCreateViewHolder
 * inflates the row, and onBindViewHolder fills the title, the icon, an optional amount and an
 * optional tag, then wires clicks to the onClick callback. The binding field is replaced on every
 * create and bind, so each bind works on the binding just built from holder.itemView.
 */
package com.jaltatix.lyft.ui.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.fadeInVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ListItemMoreBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.model.MoreElementList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MoreListDelegate(
    val onClick: (MoreElementList) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ListItemMoreBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MoreElementList
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        binding = ListItemMoreBinding.bind(holder.itemView)

        val model = items[position] as MoreElementList
        binding.tvItemTitle.text = model.title
        binding.ivItemIcon.setImageResource(model.icon)
        // With displayAmount the amount fades in; otherwise it is set GONE, so a recycled row that
        // showed an amount does not keep it.
        if(model.displayAmount){
            binding.tvItemAmount.fadeInVisible()
            binding.tvItemAmount.text = model.amount
            // String resource shown as the title when an amount is displayed
            binding.tvItemTitle.text = ContextCompat.getString(binding.root.context, 2131951821)
        } else {
            binding.tvItemAmount.visibility = View.GONE
        }
        // The tag view appears only when isTagPresent is true.
        if (model.isTagPresent){
            binding.tvTag.fadeInVisible()
            binding.tvTag.text = model.tagTitle
        } else {
            binding.tvTag.visibility = View.GONE
        }

        // The root, the title and the icon each get a debounced click flow collected in
        // delegateScope, so a tap on any of the three reports the model bound here.
        listOf(binding.root, binding.tvItemTitle, binding.ivItemIcon).forEach { item ->
            item.scopedClickAndDebounce().onEach {
                onClick(model)
            }.flowOn(Dispatchers.Main).launchIn(delegateScope)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ListItemMoreBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
