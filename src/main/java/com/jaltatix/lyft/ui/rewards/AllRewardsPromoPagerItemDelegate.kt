/*
 * Binds RewardPromo entries of a mixed-type list into promo tiles showing title, subtitle and a
 * thumbnail, and reports taps to onClick. Taps arrive as a debounced flow from
 * scopedClickAndDebounce and are collected in the LifecycleCoroutineScope given to the
 * constructor, so no collector outlives that scope's lifecycle. Views come from onCreateViewHolder
 * and are filled in onBindViewHolder, which may run many times for the same recycled view.
 */
package com.jaltatix.lyft.ui.rewards

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.core.ext.dp
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemAllRewardPagerItemBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AllRewardsPromoPagerItemDelegate(
    val scope: LifecycleCoroutineScope,
    val onClick: (RewardPromo) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {

    /**
     * Shared across all holders and overwritten on every inflate and bind; it only ever refers to
     * the view touched last.
     */
    private lateinit var binding: ItemAllRewardPagerItemBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is RewardPromo
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        binding = ItemAllRewardPagerItemBinding.bind(holder.itemView)
        val currentItem = items[position] as RewardPromo
        binding.apply {
            itemEarnRewardTitle.text = currentItem.title
            itemEarnRewardSubtitle.text = currentItem.subtitle
            // The thumbnail URL is squared to 56 by 56 dp and center-cropped.
            Picasso.get()
                .load(Uri.parse(currentItem.image_thumbnail))
                .resize(56.dp(), 56.dp())
                .centerCrop()
                .into(itemEarnRewardImage)
            // Each bind starts a collector in the passed scope and cancels the one started by
            // this view's previous bind.
            (holder.itemView.tag as? Job)?.cancel()
            // The safe cast skips a tag that is not a Job; the new Job then replaces whatever the
            // tag held.
            holder.itemView.tag = binding.root.scopedClickAndDebounce()
                .onEach { onClick(currentItem) }
                .launchIn(scope)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemAllRewardPagerItemBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
