/*
 * Shows each NotificationGroupType in a list as a title and a switch, and passes only user taps on
 * the switch to onEdit along with the new state. The shared binding field is replaced on every
 * create and bind, so each bind reads its views from the holder it is given.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.NotificationGroupType
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemNotificationDetailBinding
import java.util.Locale

class NotificationSwitchDelegate(
    private val onEdit: (NotificationGroupType, Boolean) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {

    private lateinit var binding: ItemNotificationDetailBinding

    /**
     * Matches "push", "email" and "sms" in any case to string resources; any other name is shown
     * unchanged, and a null name becomes an empty title.
     */
    private fun getLocalizedName(context: Context, name: String?): String {
        return when (name?.lowercase(Locale.ROOT)) {
            "push" -> context.getString(R.string.Push)
            "email" -> context.getString(R.string.email)
            "sms" -> context.getString(R.string.sms)
            else -> name
        } ?: ""
    }

    /**
     * Claims only positions holding a NotificationGroupType; other items fall to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is NotificationGroupType

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        binding = ItemNotificationDetailBinding.bind(holder.itemView)
        val item = items[position] as NotificationGroupType
        with(binding) {
            notificationTitle.text = getLocalizedName(root.context, item.groupTypeName)
            // Only an enabled value of exactly 1 shows the switch as on; 0 or any other number
            // shows it off.
            scNotification.isChecked = item.enabled == 1
            // Only user taps are forwarded, not programmatic state changes
            scNotification.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // Once the change has happened, the switch's checked state equals isChecked,
                    // so onEdit gets the state the user just chose.
                    onEdit(item, scNotification.isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = ItemNotificationDetailBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
