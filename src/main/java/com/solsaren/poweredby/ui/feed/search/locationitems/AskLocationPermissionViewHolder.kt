/*
 * Renders the row that asks for location permission, using the shared location item layout. The
 * binding is styled once at construction, and that styling supplies the row's fixed title and
 * subtitle. bind then makes a tap anywhere on the row call the listener's permission request.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dosh.core.ui.common.adapter.GenericViewHolder

import s7.Layouts

import x7.ItemLocationBinding

class AskLocationPermissionViewHolder(itemView: View) :
    GenericViewHolder<LocationItemWrapper.AskLocationPermission, LocationItemListener>(itemView) {
    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): AskLocationPermissionViewHolder {
            val view = layoutInflater.inflate(Layouts.locationItem, parent, false)
            return AskLocationPermissionViewHolder(view)
        }
    }

    /**
     * The texts come from applyStyles, so bind needs no per-item text. The binding is created
     * eagerly so the styling runs exactly once per inflated view.
     */
    private val binding = ItemLocationBinding.bind(itemView).apply {
        applyStyles()
    }

    override fun bind(wrapperItem: LocationItemWrapper.AskLocationPermission, listener: LocationItemListener) {
        super.bind(wrapperItem, listener)

        // The click listener is replaced on each bind, so a tap always uses the listener from the
        // latest bind.
        itemView.setOnClickListener {
            listener.askForLocationPermissions()
        }
    }
}
