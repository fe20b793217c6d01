/*
 * Renders a feed map item and reports what it shows for impression tracking. The companion
 * inflates the layout and builds the holder, and init styles the views once per holder. Each bind
 * then sets the height, the expand/collapse control, the map clusters and the location-permission
 * overlay, routing every click to the FeedListener. getVisibleImpressions reads lastWrapperItem to
 * report the item and each of its venues.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.solsaren.poweredby.ui.common.brandmap.BrandMapView
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.cae.spec.generated.OffersSpec
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.isSDK
import dosh.core.model.UrlAction
import dosh.core.model.feed.Venue
import dosh.core.theme.PoweredByDoshFontStyle

import s7.Drawables
import s7.Layouts
import s7.Strings

import x7.MapItemBinding

class MapItemViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.MapItem, FeedListener>(itemView) {

    /**
     * View references are resolved once here, so repeated binds of a recycled holder reuse them
     * instead of looking them up again.
     */
    private val binding = MapItemBinding.bind(itemView)
    private val brandMapView: BrandMapView = binding.brandMapView
    private val switchMapStateButton: LinearLayout = binding.doshSwitchMapStateButton
    private val switchMapStateImage: AppCompatImageView = binding.doshSwitchMapStateImage
    private val switchMapStateButtonText: AppCompatTextView = binding.doshSwitchMapStateButtonText
    private val blurView: View = binding.blurView
    private val blurTitle: TextView = binding.blurTitle
    private val enableLocationButton: Button = binding.enableLocationButton

    /**
     * Runs once per holder rather than per bind, so the map setup and styling carry over to every
     * item this holder later shows.
     */
    init {
        brandMapView.init()
        blurTitle.setTypeface(PoweredByDoshFontStyle.Bold)
        enableLocationButton.applyStyle(PrimaryButtonStyle())
        itemView.makeItFocusable()
    }

    /**
     * Does nothing when urlAction or its deepLinkAction is null. An OffersMap link is copied with
     * this item's venues, any other action is passed on unchanged, and the original analytics are
     * kept in both cases.
     */
    private fun handleClick(urlAction: UrlAction?, venues: List<Venue>, listener: FeedListener) {
        urlAction?.let { action ->
            // Offers map links carry the venues shown in this map item
            ((action.deepLinkAction as? DeepLinkAction.OffersMap)?.copy(venues = venues)
                ?: action.deepLinkAction)?.let {
                listener.onDeepLinkAction(UrlAction(it, action.analytics))
            }
        }
    }

    /**
     * Yields one feed-item entry plus one OfferViewed entry per venue, so an item with 3 venues
     * gives 4 entries. With no lastWrapperItem the list is empty, not null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        val list = ArrayList<ImpressionMetadata>()
        lastWrapperItem?.let { item ->
            list.add(ImpressionMetadata(
                item.id,
                CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                null,
                item.analytics
            ))

            // A venue whose offer has no cash back is reported with amount 0f and an empty type
            // string.
            item.venues.forEach { venue ->
                val event = OffersSpec.OfferViewed(
                    venue.brand.name,
                    venue.offer.cashBack?.analyticAmount ?: 0f,
                    venue.offer.id,
                    venue.offer.cashBack?.analyticType.orEmpty(),
                    OffersSpec.Source.CATEGORY_MAP
                )

                list.add(
                    ImpressionMetadata(
                        venue.offer.id,
                        event.name,
                        event.attributes.entries.toList(),
                        null
                    )
                )
            }
        }
        return list
    }

    override fun bind(wrapperItem: FeedItemWrapper.MapItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // The height comes from the wrapper rather than the layout, so a recycled holder takes
        // each item's own height.
        binding.root.layoutParams.height = wrapperItem.height
        // The expanded flag picks the icon and label, and the click below asks for the opposite
        // state.
        if (wrapperItem.expanded) {
            switchMapStateImage.setImageResource(Drawables.b0)
            switchMapStateButtonText.setText(Strings.e0)
        } else {
            switchMapStateImage.setImageResource(Drawables.e0)
            switchMapStateButtonText.setText(Strings.f0)
        }
        // The lambda captures this bound wrapper, so the requested state is always the inverse of
        // the state shown at bind time.
        switchMapStateButton.setOnClickListener { listener.onSwitchMapState(wrapperItem.sectionId, wrapperItem.id, !wrapperItem.expanded) }
        // The callback is replaced on every bind so it reports the cluster items of the current
        // item, not those of an earlier one.
        brandMapView.onMarkersReady = { listener.onMapMarkersReady(wrapperItem.clusterItems) }
        brandMapView.updateClusters(
            wrapperItem.clusterItems,
            wrapperItem.zoomLevel,
            wrapperItem.center
        )
        // Both branches set the itemView click listener, so a recycled holder never keeps the
        // previous item's behaviour. Without permission, the item and the button both ask for
        // location permission.
        if (wrapperItem.isLocationPermitted) {
            switchMapStateButton.visible()
            blurView.gone()
            blurTitle.gone()
            enableLocationButton.gone()
            itemView.setOnClickListener { handleClick(wrapperItem.urlAction, wrapperItem.venues, listener) }
        } else {
            switchMapStateButton.gone()
            blurView.visible()
            blurTitle.visible()
            enableLocationButton.visible()
            itemView.setOnClickListener { listener.requestLocationPermission() }
            enableLocationButton.setOnClickListener { listener.requestLocationPermission() }
        }
        // In SDK mode the switch button is hidden but keeps its layout space, overriding the
        // visible() call made above.
        if (isSDK()) {
            switchMapStateButton.invisible()
        }
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): MapItemViewHolder {
            // attachToRoot is false because the parent list attaches the view itself.
            val view = layoutInflater.inflate(Layouts.L0, parent, false)
            return MapItemViewHolder(view)
        }
    }
}
