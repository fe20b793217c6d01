/*
 * Renders Android views into Google Maps marker icons and caches the results by key. Cluster and
 * current-location icons are built once and then reused. A store icon is returned at once without
 * its logo; when the logo bitmap arrives, the view is rendered again, cached, and passed to the
 * caller's callback so the marker can be updated. All rendering goes through one shared
 * IconGenerator.
 */
package com.solsaren.poweredby.ui.common.brandmap

import android.content.Context
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.logo.LogoBitmapLoader
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import x7.BrandMarkerBinding

import com.google.maps.android.ui.IconGenerator

class BrandMarkerGenerator(
    private val context: Context,
    cacheSampleSize: Int = 8,
) {
    private val iconGenerator = IconGenerator(context)
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val bitmapLoader: LogoBitmapLoader by lazy { LogoBitmapLoader() }

    /**
     * LruCache counts entries here because sizeOf is not overridden, so the limit is the max heap
     * in KB divided by cacheSampleSize: a 256 MB heap gives 262144 / 8 = 32768 entries.
     */
    private val cache: LruCache<String, BitmapDescriptor> = run {
        val maxMemorySizeInKb: Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val size = maxMemorySizeInKb / cacheSampleSize
        LruCache(size)
    }

    private fun cacheAndGenerateBitmapDescriptor(
        view: View,
        key: String,
    ): BitmapDescriptor =
        createBitmapDescriptor(view).also { bitmapDescriptor ->
            cache.put(key, bitmapDescriptor)
        }

    private fun createBitmapDescriptor(
        view: View,
    ): BitmapDescriptor {
        // Clearing the default bubble background makes the icon exactly the view's own drawing,
        // and the shared generator takes the new content view on each call.
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)
        val bitmap = iconGenerator.makeIcon()
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun loadBackgroundImage(
        logoImageView: ImageView,
        background: Image,
        callback: () -> Unit,
    ) = bitmapLoader.loadMapLogoBitmap(
        logoImageView.context,
        background,
        { bitmap ->
            logoImageView.setImageDrawable(bitmap)
            callback()
        }
    )

    fun createBrandMarker(
        store: BrandClusterItem.Store,
        callback: (BrandClusterItem, BitmapDescriptor) -> Unit
    ): BitmapDescriptor {
        // Equal store items share a key through the data-class hashCode, so a cached icon already
        // includes the logo.
        val key = store.item.hashCode().toString()
        cache[key]?.let {
            return it
        }

        val mapMarkerViewBinding = BrandMarkerBinding.inflate(layoutInflater, null, false)
        mapMarkerViewBinding.container.background =
            PoweredByDoshIconFactory.getOfferMapPin(context)

        val item = store.item
        val mapMarkerView = mapMarkerViewBinding.root
        mapMarkerViewBinding.price.text = item.title

        // Only the render made after the logo loads is cached, so a store without a background is
        // re-rendered on every call and its callback never fires.
        item.background?.let {
            loadBackgroundImage(
                logoImageView = mapMarkerViewBinding.logo,
                background = it,
                callback = {
                    val bitmapDescriptor = cacheAndGenerateBitmapDescriptor(mapMarkerView, key)
                    callback(store, bitmapDescriptor)
                }
            )
        }

        mapMarkerViewBinding.price.setTypeface(PoweredByDoshFontStyle.Bold)
        // This uncached render shows the title without the logo yet.
        return createBitmapDescriptor(mapMarkerView)
    }

    fun createClusterMarker(): BitmapDescriptor {
        val key = "cluster"
        cache[key]?.let {
            return it
        }
        val clusterMarkerView = View(context).apply {
            background = PoweredByDoshIconFactory.getBrandCluster(context)
        }
        return cacheAndGenerateBitmapDescriptor(
            clusterMarkerView,
            key
        )
    }

    fun createCurrentLocationMarker(): BitmapDescriptor {
        val key = "location"
        cache[key]?.let {
            return it
        }
        val locationMarkerView = layoutInflater.inflate(R.layout.s, null)
        return cacheAndGenerateBitmapDescriptor(
            locationMarkerView,
            key
        )
    }
}
