/*
 * Renders one search result row. The title is the location name. The subtitle is the location
 * description, or a label derived from its place type when there is none. A tap hands the wrapper
 * to the listener as the chosen location.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericViewHolder

import s7.Layouts

import x7.ItemLocationBinding

class SearchResultViewHolder(itemView: View) :
    GenericViewHolder<LocationItemWrapper.Result.SearchResult, LocationItemListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SearchResultViewHolder {
            val view = layoutInflater.inflate(Layouts.locationItem, parent, false)
            return SearchResultViewHolder(view)
        }
    }

    private val binding = ItemLocationBinding.bind(itemView).apply {
        applyStyles()
    }
    /**
     * These views are cached after the binding is styled, so bind can overwrite the permission
     * texts that applyStyles put there.
     */
    private val titleView = binding.title
    private val subtitleView = binding.subtitle

    override fun bind(wrapperItem: LocationItemWrapper.Result.SearchResult, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)

        titleView.setText(wrapperItem.location.name)

        // The place-type label is used only when description is null. An empty description is
        // still shown as an empty subtitle. getTextResId maps the poiType to a string resource
        // that is resolved against the row's context.
        subtitleView.setText(wrapperItem.location.description ?: this.itemView.context.getString(wrapperItem.location.poiType.getTextResId()))

        itemView.setOnClickListener {
            listener.onLocationSelected(wrapperItem)
        }
    }
}
