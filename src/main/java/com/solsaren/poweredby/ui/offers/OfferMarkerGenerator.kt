/*
 * Builds marker bitmaps with the maps-utils IconGenerator and caches each bitmap under a string
 * key, so repeat requests skip inflating and rendering a view. Cluster icons are keyed by their
 * label text and inflated from a layout with a bold label. Offer icons are keyed by the offer's
 * icon URL and drawn from the item's existing marker view. Both paths check the cache first, then
 * call cacheAndGenerateBitmap, which stores the bitmap before wrapping it. A single IconGenerator
 * is shared, so each call replaces its content view.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import dosh.core.theme.PoweredByDoshFontStyle
import s7.k_2
import s7.m_2
import com.google.maps.android.ui.IconGenerator

/**
 * Generated marker bitmaps are cached in memory and only created when missing.
 * The cache is sized to one eighth of the maximum heap, in kilobytes.
 */
class OfferMarkerGenerator(
    val context: Context,
) {
    private val iconGenerator = IconGenerator(context)
    /**
     * For example, a 256 MB heap gives 262144 KB, and dividing by 8 gives a capacity of 32768.
     */
    private val cache: OfferMarkerCache =
        OfferMarkerCache(((Runtime.getRuntime().maxMemory() / 1024).toInt()) / 8)

    private fun cacheAndGenerateBitmap(view: View, key: String): BitmapDescriptor {
        // Clearing the generator's background means only the view's own drawing appears in the
        // bitmap.
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)
        val icon = iconGenerator.makeIcon()
        cache.put(key, icon)
        return BitmapDescriptorFactory.fromBitmap(icon)
    }

    fun getClusterIcon(clusterText: String): BitmapDescriptor {
        cache.get(clusterText)?.let {
            return BitmapDescriptorFactory.fromBitmap(it)
        }

        val markerCluster = LayoutInflater.from(context).inflate(m_2.l1, null).apply {
            // The cluster view supplies its own background, since the generator's background has
            // been cleared.
            background = PoweredByDoshIconFactory.getMarkerCluster(context)
            findViewById<TextView>(k_2.u1).apply {
                text = clusterText
                setTypeface(PoweredByDoshFontStyle.Bold)
            }
        }

        return cacheAndGenerateBitmap(markerCluster, clusterText)
    }

    fun getOfferIcon(item: OfferClusterItem): BitmapDescriptor {
        cache.get(item.offer.icon?.url ?: "")?.let {
            return BitmapDescriptorFactory.fromBitmap(it)
        }

        // The item's marker view is rendered as it is, with no inflation.
        val offer = item.markerView.itemView

        // Put the bitmap into cache and return
        return cacheAndGenerateBitmap(offer, item.offer.icon?.url ?: "")
    }
}
