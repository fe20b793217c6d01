/*
 * Renders FeatureItem rows in a list that mixes item types. isForViewType claims only positions
 * that hold a FeatureItem. onCreateViewHolder inflates the row, and onBindViewHolder fills it with
 * the HTML-formatted text and an icon that Picasso loads.
 */
package com.jaltatix.lyft.ui.authentication

import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.FeatureItem
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.FeatureListItemBinding
import com.squareup.picasso.Picasso

class FeatureTourListDelegate: RecyclerViewAdapterDelegate<Any>() {

    /**
     * Replaced on every create and bind; each bind rebinds to the holder's own itemView, so data
     * reaches the row being bound.
     */
    private lateinit var binding: FeatureListItemBinding

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FeatureItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        binding = FeatureListItemBinding.bind(holder.itemView)

        val item = items[position] as FeatureItem


        // The title is wrapped in bold tags and followed by the description, and any markup inside
        // either value is rendered as well.
        binding.tvTitle.text = Html.fromHtml(
            "<b>${item.title}</b> ${item.description}"
        )


        // The icon string is parsed as a URI, and fit() sizes the image to the ImageView once it
        // has been laid out.
        val uri: Uri = Uri.parse(item.icon)
        Picasso.get()
            .load(uri)
            .fit()
            .into(binding.ivIcon)

    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        binding = FeatureListItemBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

}
