/*
 * Renders NoData items in a RecyclerView: isForViewType claims them, onCreateViewHolder inflates
 * the row, and onBindViewHolder sets the message and the icon visibility.
 */
package com.jaltatix.lyft.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemNoDataBinding

class NoDataDelegate : RecyclerViewAdapterDelegate<Any>() {

	// <editor-fold desc="Member Variables">
	private lateinit var binding: ItemNoDataBinding
	// </editor-fold>

	// <editor-fold desc="Adapter Delegate Overrides">
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		return items[position] is NoData
	}

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>
	) {
		// One binding field is shared by all rows, so it is rebound to this holder's view before
		// use rather than relying on the last inflated row.
		binding = ItemNoDataBinding.bind(holder.itemView)
		val data = items[position] as NoData
		// An empty message hides the text view; otherwise the view is shown with the message.
		if (data.message.isEmpty())
			binding.itemNoDataMsg.visibility = View.GONE
		else
			binding.itemNoDataMsg.visibility = View.VISIBLE
		binding.itemNoDataMsg.text = data.message
		// showIcon false hides the icon; true shows it.
		if (!data.showIcon)
			binding.itemNoDataIcon.setGone()
		else
			binding.itemNoDataIcon.visibility = View.VISIBLE
	}

	override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
		binding = ItemNoDataBinding.inflate(layoutInflater, parent, false)
		return RecyclerViewHolder(binding.root)
	}
	// </editor-fold>
}
