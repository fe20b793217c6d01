/*
 * Inflates a map marker view, gives it a fixed measured size and layout at construction, and fills
 * it from offer data before handing it back through ImageReadyCallback. Binding an offer sets a
 * pin background and the cash-back text, then either attaches at once when there is no icon or
 * waits for the logo loader, attaching in both its success and failure paths. Binding a user
 * location skips all view setup and attaches straight away.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.logo.LogoBitmapLoader

import dosh.core.Location
import dosh.core.model.OffersMapMarkerData

import s7.R

class OffersMapMarkerView(
    context: Context,
    zIndex: Float
) {

    /**
     * Offer markers leave userLocation at its default null, and the user-location marker passes
     * null offer data, so the receiver tells the two apart by which argument is set.
     */
    interface ImageReadyCallback {
        fun attachOfferMarkerToMap(offersMapMarkerData: OffersMapMarkerData?, userLocation: Location? = null, markerView: OffersMapMarkerView)
    }

    val itemView: View = LayoutInflater.from(context).inflate(R.layout.offers_map_marker, null)
    private val priceView: TextView = itemView.findViewById(R.id.price)
    private val logoImageView: ImageView = itemView.findViewById(R.id.logo)
    private val bitmapLoader: LogoBitmapLoader by lazy { LogoBitmapLoader() }

    fun bindTo(offersMapMarkerData: OffersMapMarkerData, imageReadyCallback: ImageReadyCallback) {
        val cashBack = offersMapMarkerData.brandOfferNearbyDetails.cashBack
        val display = cashBack?.display
        // Without cash-back display text the method returns before calling the callback, so no
        // marker is attached for this offer.
        if (display.isNullOrEmpty()) return

        val ctx = itemView.context

        itemView.background = PoweredByDoshIconFactory.getOfferMapPin(ctx)

        priceView.text = display

        if (offersMapMarkerData.icon == null) {
            imageReadyCallback.attachOfferMarkerToMap(
                offersMapMarkerData = offersMapMarkerData,
                markerView = this@OffersMapMarkerView
            )
            return
        }

        offersMapMarkerData.icon?.let {
            val imageCtx = logoImageView.context
            // The first lambda shows the loaded logo before attaching and the second attaches
            // without a logo, so a failed load still puts the marker on the map.
            bitmapLoader.loadMapLogoBitmap(
                imageCtx,
                it,
                { logoDrawable ->
                    logoImageView.setImageDrawable(logoDrawable)
                    imageReadyCallback.attachOfferMarkerToMap(
                        offersMapMarkerData = offersMapMarkerData,
                        markerView = this@OffersMapMarkerView
                    )
                },
                {
                    imageReadyCallback.attachOfferMarkerToMap(
                        offersMapMarkerData = offersMapMarkerData,
                        markerView = this@OffersMapMarkerView
                    )
                }
            )
        }
    }

    fun bindTo(userLocation: Location?, imageReadyCallback: ImageReadyCallback) {
        imageReadyCallback.attachOfferMarkerToMap(
            offersMapMarkerData = null,
            userLocation = userLocation,
            markerView = this@OffersMapMarkerView
        )
    }

    /**
     * This init block sits after the property initializers, so itemView already exists when it is
     * measured here.
     */
    init {
        // Fixed marker size of 99x65 dp
        itemView.measure(
            View.MeasureSpec.makeMeasureSpec(99.dp, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(65.dp, View.MeasureSpec.EXACTLY)
        )
        // Laying out at the measured size gives the view real bounds even though it is never added
        // to a window here.
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)

    }

}
