/*
 * Renders the current-location result row. The subtitle is rebuilt from the wrapped location and
 * address on every bind, while the title keeps the text set by applyStyles. A tap passes the whole
 * wrapper to the listener as the chosen location.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericViewHolder

import s7.Layouts
import s7.Strings

import x7.ItemLocationBinding

class CurrentLocationViewHolder(itemView: View) :
    GenericViewHolder<LocationItemWrapper.Result.CurrentLocation, LocationItemListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CurrentLocationViewHolder {
            val view = layoutInflater.inflate(Layouts.locationItem, parent, false)
            return CurrentLocationViewHolder(view)
        }
    }

    private val binding = ItemLocationBinding.bind(itemView).apply {
        applyStyles()
    }

    override fun bind(wrapperItem: LocationItemWrapper.Result.CurrentLocation, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)

        // A missing location wins over a missing address. With location null the row shows the
        // no-location string. With a location but null address it shows an empty subtitle while
        // the address is absent. With both set it shows address.toString().
        val subtitle = when {
            wrapperItem.location == null -> {
                itemView.context.getString(Strings.noLocation)
            }
            wrapperItem.address == null -> {
                ""
            }
            else -> {
                wrapperItem.address.toString()
            }
        }

        binding.subtitle.setText(subtitle)

        itemView.setOnClickListener {
            // The wrapper, not just its location, is passed so the listener can treat it as one
            // Result alongside search results.
            listener.onLocationSelected(wrapperItem)
        }
    }
}
