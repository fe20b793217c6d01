/*
 * Binds each RewardPromo in a mixed list to a pager card. The adapter calls isForViewType to claim
 * positions holding a RewardPromo, onCreateViewHolder inflates the card layout, and
 * onBindViewHolder fills in the text and thumbnail, routes clicks to onClick and sets the card
 * width from the screen size. The binding field is written in both create and bind, so each bind
 * rebuilds it from the holder's own view.
 */
package com.jaltatix.lyft.ui.rewards

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.core.ext.dp
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemRewardPagerItemBinding
import com.squareup.picasso.Picasso

class RewardPromoPagerItemDelegate(
    val onClick: (RewardPromo) -> Unit,
) :
    RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemRewardPagerItemBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is RewardPromo
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        this.binding = ItemRewardPagerItemBinding.bind(holder.itemView)
        val item = items[position] as RewardPromo
        binding.apply {
            itemEarnRewardTitle.text = item.internalName
            itemEarnRewardSubtitle.text = "${item.title}, ${item.subtitle}"
            val imageUri = Uri.parse(item.retailThumbnail)
            // The thumbnail string is parsed as a Uri and loaded by Picasso, scaled to the 56 by
            // 56 size returned by dp() and center-cropped so it fills the square.
            Picasso.get().load(imageUri).resize(56.dp(), 56.dp()).centerCrop().into(binding.itemEarnRewardImage)
        }
        listOf(
            binding.root
        ).forEach {
            // Setting the listener on every bind replaces the previous one, so a recycled card
            // reports the promo it now shows.
            it.setOnClickListener {
                onClick(item)
            }
        }
        // Half the screen width, less a margin that depends on how many promos are shown
        val screenWidth = holder.itemView.context.resources.displayMetrics.widthPixels / 2
        val params = holder.itemView.layoutParams
        // With a 1080-pixel-wide screen, three or more list entries give 540 - 70 = 470 pixels per
        // card, while one or two give 540 - 45 = 495; items.size counts every entry, whatever its
        // type.
        val devidedBy = if (items.size > 2) 70 else 45
        params.width = screenWidth - devidedBy
        holder.itemView.layoutParams = params
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemRewardPagerItemBinding.inflate(layoutInflater, parent, false)

        return RecyclerViewHolder(binding.root)
    }
}
