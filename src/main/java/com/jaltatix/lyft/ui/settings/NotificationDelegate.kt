/*
 * Renders each NotificationGroup item of a delegate-based RecyclerView list as one row showing the
 * group name and the names of its enabled types, and passes row taps to the supplied callback.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder rebinds the shared binding
 * field to the holder's view before filling it in.
 */
package com.jaltatix.lyft.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemNotificationBinding

class NotificationDelegate(private val onClick: (NotificationGroup) -> Unit) :
    RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemNotificationBinding

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is NotificationGroup

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The binding field is shared by every row, so it is re-attached to this holder's view
        // before use; otherwise it would still point at the last inflated row.
        binding = ItemNotificationBinding.bind(holder.itemView)
        val item = items[position] as NotificationGroup

        // Example: types email(enabled 1), sms(enabled 0) and push(enabled 1) give ["Email",
        // "Push"], shown as "Email, Push"; any enabled value other than 1 is treated as off.
        val activeTypes = item.groupTypes?.filter {
            it.enabled == 1
        }?.map {
            it.groupTypeName?.replaceFirstChar { type -> type.uppercase() }
        }

        // An empty list is turned into null, so no enabled types and no type list at all both fall
        // through to the same "none" text.
        val typeList = activeTypes?.ifEmpty {
            null
        }?.toMutableList()

        val types = if (!typeList.isNullOrEmpty()) {
            typeList.joinToString(", ")
        } else {
            binding.root.context.getString(R.string.notification_description_none)
        }

        binding.notificationName.text = item.groupName
        binding.tvNotifications.text = types

        binding.root.setOnClickListener {
            onClick(item)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: android.view.LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemNotificationBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

}
