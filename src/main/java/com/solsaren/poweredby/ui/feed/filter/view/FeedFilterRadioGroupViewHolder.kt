/*
 * Shows one single-choice filter group as a title above radio buttons inside a RadioGroup. Because
 * the RadioGroup makes the buttons exclusive, checking one unchecks the previous one. Each change
 * is written back into the item and sent to the FeedFilterListener, so the view model drops the
 * old option and adds the new one.
 */
package com.solsaren.poweredby.ui.feed.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.styles.DoshFeedFilterTitleStyle
import com.solsaren.poweredby.ui.feed.filter.FeedFilterItemWrapper
import com.solsaren.poweredby.ui.feed.filter.FeedFilterListener
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.FeedFilterGroupBinding

internal class FeedFilterRadioGroupViewHolder(itemView: View) :
    GenericViewHolder<FeedFilterItemWrapper.RadioGroup, FeedFilterListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            FeedFilterRadioGroupViewHolder(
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

    override fun bind(wrapperItem: FeedFilterItemWrapper.RadioGroup, listener: FeedFilterListener) {
        super.bind(wrapperItem, listener)
        val context = itemView.context
        title.text = wrapperItem.title
        // Removes buttons left over from a previously bound group before adding the new ones.
        radioGroup.removeAllViews()
        wrapperItem.items.forEachIndexed { i, item ->

            val checkBox = AppCompatRadioButton(context).apply {
                // RadioGroup tracks its checked child by view id, so each button gets its own
                // index as a distinct id.
                id = i
                text = item.title
                // This runs before the listener is attached, so the initial state is not reported
                // to the view model.
                isChecked = item.isChecked
                styleButtonForFeedFilter()
                setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener.onOptionSelected(wrapperItem.id, item.id, isChecked)
                }
                makeItFocusable()
            }
            radioGroup.addView(checkBox)
        }
    }
}
