/*
 * Renders the status row shown while a location search runs. Its texts never depend on an item, so
 * they are set once when the holder is built. The class overrides neither bind nor a click
 * listener, so tapping the row does nothing here.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericViewHolder

import s7.Layouts
import s7.Strings

import x7.ItemLocationBinding

class SearchingLocationsViewHolder(itemView: View) :
    GenericViewHolder<LocationItemWrapper.SearchingLocations, LocationItemListener>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): SearchingLocationsViewHolder {
            val view = layoutInflater.inflate(Layouts.locationItem, parent, false)
            return SearchingLocationsViewHolder(view)
        }
    }

    private val binding = ItemLocationBinding.bind(itemView).apply {
        applyStyles()
    }
    private val titleView = binding.title
    private val subtitleView = binding.subtitle

    /**
     * Property initializers and init blocks run in declaration order, so this runs after
     * applyStyles and its searching texts replace the permission texts.
     */
    init {
        titleView.setText(Strings.searchingTitle)
        subtitleView.setText(Strings.searchingSubtitle)
    }
}
