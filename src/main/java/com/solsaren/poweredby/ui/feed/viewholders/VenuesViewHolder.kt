/*
 * Turns a feed venues item into a participating-locations list shown in batches of three. bind
 * maps every venue to a LocationInfo, and buildUiModelWith cuts that list to the current batch
 * size before it is handed to the ParticipatingLocationsView. The count the view returns is stored
 * on the wrapper item, so the expanded size stays with the data and is reused when the item is
 * bound again. Each load-more press rebuilds the model with three more entries.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.brand.participating.locations.DialLocationUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.LocationHoursUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.arch.R
import dosh.core.model.feed.VenueDetails

import java.util.Calendar

import s7.m_2 as LayoutRes
import s7.q_2 as DrawableRes

import x7.FeedVenuesBinding

class VenuesViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.Venues, FeedListener>(itemView) {

    companion object {

        /**
         * Batch size: the first bind shows up to this many venues, and each load-more press adds
         * this many more.
         */
        private const val LOAD_MORE_INCREMENT = 3

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): VenuesViewHolder {
            val view = layoutInflater.inflate(LayoutRes.J0, parent, false)
            return VenuesViewHolder(view)
        }

        /**
         * Caps the mapped list at loadMoreIncrement entries and flags more as available while
         * entries remain hidden. With 5 venues and the default 3, it keeps the first 3 and
         * shouldShowMoreAvailable is true. With 2 venues it keeps both and the flag is false. With
         * exactly 3 it takes all 3 and the flag is false. Both the cap and the flag count
         * venueItem.item.venues, so venueInfoList is expected to be mapped from that same list, as
         * bind does.
         */
        fun buildUiModelWith(
            venueItem: FeedItemWrapper.Venues,
            venueInfoList: List<ParticipatingLocationsUiModel.LocationInfo>,
            loadMoreIncrement: Int = LOAD_MORE_INCREMENT
        ): ParticipatingLocationsUiModel {
            val isAuthenticated = venueItem.isAuthenticated
            val isSearchEnabled = venueItem.isSearchEnabled
            val allVenues = venueItem.item.venues

            val itemCount = when {
                allVenues.size < loadMoreIncrement -> venueInfoList
                else -> venueInfoList.take(loadMoreIncrement)
            }

            return ParticipatingLocationsUiModel(
                locations = itemCount,
                shouldShowSupportedCardTypes = venueItem.item.showSupportedCards,
                shouldShowInstantIcon = venueItem.instantIconEnabled,
                shouldShowMoreAvailable = itemCount.size < allVenues.size,
                isAuthenticated = isAuthenticated,
                emptyStateText = getEmptyStatusMessage(isSearchEnabled)
            )
        }

        /**
         * Converts each venue into a LocationInfo, keeping the list order. A null brandName and
         * missing phone fields become empty strings. offerDisplay prefers the fixed cash-back
         * display, falls back to the range display, and is null when neither exists. Supported
         * card types are passed through only for authenticated users.
         */
        fun mapVenueDataToLocationInfo(
            brandName: String?,
            venues: List<VenueDetails>,
            isAuthenticated: Boolean
        ): List<ParticipatingLocationsUiModel.LocationInfo> {
            return venues.map { venue ->
                val dialLocationUiModel = DialLocationUiModel(
                    brandName = brandName.orEmpty(),
                    address = venue.displayableAddress,
                    countryCode = venue.phone?.countryCode.orEmpty(),
                    phone = venue.phone?.phoneNumber.orEmpty(),
                    displayPhone = venue.phone?.displayablePhoneNumber.orEmpty()
                )

                // An hour row is highlighted when its calendarDayOfWeek equals today's
                // Calendar.DAY_OF_WEEK in the device's default time zone, so calendarDayOfWeek
                // must follow Calendar's numbering, where Sunday is 1.
                val locationHoursList = venue.hours.map { hours ->
                    val isSameDayAsToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == hours.calendarDayOfWeek
                    LocationHoursUiModel(
                        displayDay = hours.displayDay,
                        displayTime = hours.displayHours,
                        isHighlighted = isSameDayAsToday
                    )
                }

                ParticipatingLocationsUiModel.LocationInfo(
                    address = venue.displayableAddress,
                    dialLocation = dialLocationUiModel,
                    hasHours = locationHoursList.isNotEmpty(),
                    hours = locationHoursList,
                    offerDisplay = venue.offer.cashBack?.cashBackFixedDetails?.getDetailsDisplay()
                        ?: venue.offer.cashBack?.cashBackRangeDetails?.display,
                    offerName = venue.offer.cashBack?.label,
                    latitude = venue.lat,
                    longitude = venue.lon,
                    supportedCardTypes = when {
                        isAuthenticated -> venue.supportedCardTypes
                        else -> null
                    }
                )
            }
        }

        /**
         * Pair.second is the string res id
         */
        private fun getEmptyStatusMessage(isSearchBarEnabled: Boolean) = Pair(
            DrawableRes.x0,
            when {
                isSearchBarEnabled -> R.string.no_nearby_locations_message_with_search
                else -> R.string.no_nearby_locations_message
            }
        )
    }

    private val binding = FeedVenuesBinding.bind(itemView)
    val venues: ParticipatingLocationsView = binding.feedVenuesLocations

    override fun bind(wrapperItem: FeedItemWrapper.Venues, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val onLocationPressed = { locationInfo: ParticipatingLocationsUiModel.LocationInfo ->
            listener.onLocationPress(locationInfo)
        }
        val locationList = mapVenueDataToLocationInfo(wrapperItem.item.offerName, wrapperItem.item.venues, wrapperItem.isAuthenticated)
        // maxOf keeps an expanded list expanded on rebinding: if the wrapper recorded 6 showing,
        // the model is built with 6, while a fresh wrapper at 0 falls back to 3.
        val uiModel = buildUiModelWith(wrapperItem, locationList, maxOf(wrapperItem.venuesCurrentlyShowing, LOAD_MORE_INCREMENT))
        // remember how many venues are currently showing
        wrapperItem.venuesCurrentlyShowing = venues.bind(uiModel, onLocationPressed)

        // show more venues when load more is pressed
        venues.onLoadMore {
            // Grows the list from the count last recorded on the wrapper, for example from 3 to 6,
            // reusing the locationList mapped in this bind.
            val expandedUiModel = buildUiModelWith(
                wrapperItem,
                locationList,
                wrapperItem.venuesCurrentlyShowing + LOAD_MORE_INCREMENT
            )
            wrapperItem.venuesCurrentlyShowing = venues.bind(expandedUiModel, onLocationPressed)
        }
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Reports one impression for the bound venues item, or null while no item has been bound
        // yet.
        return lastWrapperItem?.item?.let { venue ->
            listOf(
                ImpressionMetadata(
                    venue.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    venue.analytics
                )
            )
        }
    }
}
