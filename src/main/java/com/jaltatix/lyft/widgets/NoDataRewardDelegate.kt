/*
 * Renders NoDataReward items in a RecyclerView, showing only a message looked up from resources.
 */
package com.jaltatix.lyft.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.model.NoDataReward
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemNoDataRewardBinding

class NoDataRewardDelegate : RecyclerViewAdapterDelegate<Any>() {

	// <editor-fold desc="Member Variables">
	private lateinit var binding: ItemNoDataRewardBinding
	// </editor-fold>

	// <editor-fold desc="Adapter Delegate Overrides">
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		return items[position] is NoDataReward
	}

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>
	) {
		// Rebinding keeps the shared binding field on the row being bound, not on the last one
		// inflated.
		binding = ItemNoDataRewardBinding.bind(holder.itemView)
		// The cast relies on the adapter binding only items for which isForViewType returned true.
		val data = items[position] as NoDataReward
		// data.message goes to Context.getString, so it holds a string resource id rather than the
		// text itself.
		binding.itemNoDataRewardMsg.text = binding.root.context.getString(data.message)
	}

	override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
		binding = ItemNoDataRewardBinding.inflate(layoutInflater, parent, false)
		return RecyclerViewHolder(binding.root)
	}
	// </editor-fold>
}
