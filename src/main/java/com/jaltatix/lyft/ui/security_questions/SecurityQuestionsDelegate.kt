/*
 * Renders Question items as rows in a delegate-based RecyclerView adapter, and claims only the
 * positions whose item is a Question. onCreateViewHolder inflates a row. onBindViewHolder fills in
 * the question text, wires the click to the current item and hides the divider on the last row.
 */
package com.jaltatix.lyft.ui.security_questions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.new_onboarding.Question
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemSecurityQuestionBinding

/**
 * onClick receives the bound Question each time its row is tapped.
 */
class SecurityQuestionsDelegate(val onClick: (Question) -> Unit) :
    RecyclerViewAdapterDelegate<Any>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is Question

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemSecurityQuestionBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    private lateinit var binding: ItemSecurityQuestionBinding
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The shared field points at the most recently inflated row, so it is rebound to this
        // holder's view before use.
        binding = ItemSecurityQuestionBinding.bind(holder.itemView)
        val item = items[position] as Question
        binding.question.text = item.securityQuestion
        // The listener is replaced on every bind, so a recycled row reports its current question.
        binding.securityQuestion.setOnClickListener {
            onClick(item)
        }
        // With 3 items, the rows at positions 0 and 1 show a divider and the row at position 2
        // hides it.
        if (position == items.size - 1) {
            binding.divider.setGone()
        } else {
            binding.divider.setVisible()
        }
    }
}
