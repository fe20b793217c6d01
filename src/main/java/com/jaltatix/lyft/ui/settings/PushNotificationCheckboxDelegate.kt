/*
 * Renders Notification items as rows with a name and a checkbox, and reports user toggles through
 * the onEdit callback. isForViewType claims only Notification items. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder fills it for each position. Both methods overwrite the
 * shared binding field, so it refers to the row handled most recently.
 */
package com.jaltatix.lyft.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.Notification
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemPushNotificationBinding

internal class PushNotificationCheckboxDelegate(private val onEdit: (Notification, Boolean)->Unit) :
    RecyclerViewAdapterDelegate<Any?>() {

    private lateinit var binding: ItemPushNotificationBinding

    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is Notification
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemPushNotificationBinding.bind(holder.itemView)
        // The listener must use the binding of this row, not whatever row was bound last.
        val itemBinding = binding
        with(items[position] as Notification) {
            binding.notificationName.text = this.name
            // Only enabled == 1 counts as checked; 0 or any other value leaves the box unchecked.
            // Setting isChecked here can fire a listener left over from an earlier bind of this
            // recycled row.
            binding.itemPushNotificationCheckbox.isChecked = this.enabled == 1
            binding.itemPushNotificationCheckbox.setOnCheckedChangeListener { view, _ ->
                if (view.isPressed) {
                    this@PushNotificationCheckboxDelegate.onEdit(this, itemBinding.itemPushNotificationCheckbox.isChecked )
                }
            }

            // With 3 items, position 2 hides its divider and positions 0 and 1 show it. The
            // explicit VISIBLE restores a divider that was hidden when this recycled view was last
            // bound.
            if (position == items.size - 1) {
                binding.divider.setGone()
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {

        binding = ItemPushNotificationBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
