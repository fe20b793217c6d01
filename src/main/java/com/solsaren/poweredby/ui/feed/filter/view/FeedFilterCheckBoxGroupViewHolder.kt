/*
 * Shows one multi-select filter group as a title followed by a checkbox for each option. It reuses
 * the same group layout as the radio variant. Checkbox changes are written back into the item and
 * reported to the FeedFilterListener with the group id and option id.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.styles.DoshFeedFilterTitleStyle
import com.solsaren.poweredby.ui.feed.filter.FeedFilterItemWrapper
import com.solsaren.poweredby.ui.feed.filter.FeedFilterListener
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.FeedFilterGroupBinding

internal class FeedFilterCheckBoxGroupViewHolder(itemView: View) :
    GenericViewHolder<FeedFilterItemWrapper.CheckBoxGroup, FeedFilterListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            FeedFilterCheckBoxGroupViewHolder(
                layoutInflater.inflate(R.layout.feed_filter_group, parent, false)
            )
    }

    private val binding = FeedFilterGroupBinding.bind(itemView)
    val title: TextView = binding.titleText
    val radioGroup: RadioGroup = binding.itemContainer


    init {
        (itemView as? ViewGroup)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        title.applyStyle(DoshFeedFilterTitleStyle)
    }

    override fun bind(wrapperItem: FeedFilterItemWrapper.CheckBoxGroup, listener: FeedFilterListener) {
        super.bind(wrapperItem, listener)
        val context = itemView.context
        title.text = wrapperItem.title
        // Recycled holders still contain the previous group's boxes, so the container is emptied
        // before refilling.
        radioGroup.removeAllViews()
        wrapperItem.items.forEach { item ->

            val checkBox = AppCompatCheckBox(context).apply {
                text = item.title
                // The checked state is set before the listener is attached, so binding does not
                // report the server's picks back to the view model.
                isChecked = item.isChecked
                styleButtonForFeedFilter()
                setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener.onOptionSelected(wrapperItem.id, item.id, isChecked)
                }
                makeItFocusable()
            }
            // The container is a RadioGroup, but it makes only RadioButton children mutually
            // exclusive, so these checkboxes toggle independently.
            radioGroup.addView(checkBox)
        }
    }

}
