/*
 * Binds each UpsideCategory in a mixed list to a benefit tile. isForViewType claims positions
 * holding an UpsideCategory, onCreateViewHolder inflates the tile layout, and onBindViewHolder
 * shows the category's title, description and image, then makes the whole tile clickable. A click
 * logs an analytics event under "Rewards" with the category title, and then passes the category to
 * onClick.
 */
package com.jaltatix.lyft.ui.rewards

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.ext.dp
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemRewardBenefitsBinding
import com.jaltatix.lyft.ext.trackEventWithSource
import com.squareup.picasso.Picasso

class RewardTileItemDelegate(
    val onClick: (UpsideCategory) -> Unit,
) :
    RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemRewardBenefitsBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UpsideCategory
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        this.binding = ItemRewardBenefitsBinding.bind(holder.itemView)
        val item = items[position] as UpsideCategory
        binding.apply {
            itemEarnRewardTitle.text = item.title
            itemEarnRewardSubtitle.text = item.description
            val imageUri = Uri.parse(item.image)
            // The image string is parsed as a Uri and drawn by Picasso, scaled to the 56 by 56
            // size from dp() and center-cropped so it fills the square.
            Picasso.get().load(imageUri).resize(56.dp(), 56.dp()).centerCrop().into(binding.itemEarnRewardImage)
            listOf(
                root
            ).forEach {
                it.setOnClickListener {
                    // Tracking runs before onClick and uses the tile's own context. The listener
                    // is replaced on each bind, so it always reports the item currently shown.
                    trackEventWithSource(root.context, "Rewards", item.title)
                    onClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemRewardBenefitsBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
