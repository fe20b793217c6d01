/*
 * Shows a DoubleBenefitTile row as two image tiles loaded with Picasso, and turns a tile tap into
 * an analytics event plus a FullScreenWebView deep link. onCreateViewHolder inflates the layout.
 * onBindViewHolder rebinds the row. It first clears both image views of any pending load, drawable
 * and click listener, then wires only the tiles that are BenefitTileImpl. The binding field is
 * shared state that both create and bind overwrite.
 */
package com.jaltatix.lyft.ui.rewards

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.api.client.model.BenefitTileImpl
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.LayoutBenefitsDelegateBinding
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.notifications.DeepLinkHandler
import com.squareup.picasso.Picasso

class BenefitsLobbyDelegate : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Reassigned on every create and bind, so it only reflects the most recently touched row; bind
     * re-derives it from holder.itemView before using it.
     */
    private lateinit var binding: LayoutBenefitsDelegateBinding

    // Tracking event names for the Avibra Core and Essentials tiles
    private fun getAvibraEvent(id: String): String {
        // Exact, case-sensitive match; any other id, including an unknown one, falls back to the
        // core event name.
        return if (id == "Wellness Perks Essentials") {
            "Rewards Avibra Essentials"
        } else {
            "Rewards Avibra Core"
        }
    }

    private fun onBenefitTileClick(benefitTile: BenefitTileImpl, context: Context) {
        context.trackEvent(getAvibraEvent(benefitTile.id))
        DeepLinkHandler().handleDeepLinkInLoggedOutState(
            "FullScreenWebView",
            context,
            null,
            benefitTile.button.androidValue
        )
    }

    private fun setUpBenefitTile(
        imageView: ImageView, imageUrl: String, onClick: () -> Unit
    ) {
        Picasso.get().load(Uri.parse(imageUrl)).into(imageView)
        imageView.setOnClickListener {
            onClick.invoke()
        }
    }

    /**
     * This delegate claims only positions that hold a DoubleBenefitTile.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is DoubleBenefitTile

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        binding = LayoutBenefitsDelegateBinding.bind(holder.itemView)
        // The cast relies on isForViewType having claimed this position.
        val model = items[position] as DoubleBenefitTile
        with(binding) {
            val benefitTilesPairList = listOf(
                leftBenefitTile to model.leftToRightTiles.first,
                rightBenefitTile to model.leftToRightTiles.second,
            )
            // Clearing happens before wiring, so a recycled view whose new tile is not a
            // BenefitTileImpl ends up blank and not showing the previous row's image or handler.
            benefitTilesPairList.forEach { (imageView, _) ->
                Picasso.get().cancelRequest(imageView)
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
            }
            // Tiles that are not BenefitTileImpl get no image load and no click listener, and
            // their ImageView stays cleared.
            val filteredTilesPairList = benefitTilesPairList
                .filter { (_, benefitTile) -> benefitTile is BenefitTileImpl }
                .map { (view, benefitTile) -> view to (benefitTile as BenefitTileImpl) }
            filteredTilesPairList.forEach { (imageView, benefitTile) ->
                setUpBenefitTile(
                    imageView,
                    benefitTile.tileImageNew
                ) {
                    onBenefitTileClick(benefitTile, root.context)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = LayoutBenefitsDelegateBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }
}
