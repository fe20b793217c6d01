/*
 * Shows LegalTopic items as rows in a delegated RecyclerView adapter. isForViewType claims
 * positions holding a LegalTopic, onCreateViewHolder inflates the row, and onBindViewHolder sets
 * the title, passes taps to onClick and hides the divider on the last row.
 */
package com.jaltatix.lyft.ui.authentication

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.SplashLegalItemBinding

class LegalTopicDelegate(val onClick: (LegalTopic) -> Unit) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Keeps only the most recently inflated binding; onBindViewHolder binds the holder's own view
     * instead of reading this field.
     */
    private lateinit var binding: SplashLegalItemBinding

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is LegalTopic

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = SplashLegalItemBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val binding = SplashLegalItemBinding.bind(holder.itemView)
        // The cast expects a position that isForViewType accepted; any other item type throws
        // ClassCastException.
        val data = items[position] as LegalTopic
        binding.viewSplashLegalItem.text = data.title
        binding.viewSplashLegalItem.setOnClickListener {
            onClick(data)
        }

        // With 3 items, position 2 is lastIndex, so its divider is gone. The else branch makes the
        // divider visible again for a recycled view that was last bound as a final row.
        if (position == items.lastIndex) binding.divider.setGone() else binding.divider.visibility = View.VISIBLE
    }
}
