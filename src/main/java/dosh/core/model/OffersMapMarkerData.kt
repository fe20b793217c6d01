package dosh.core.model

import android.os.Parcelable
import dosh.core.Location
import dosh.core.model.brand.BrandOfferNearbyDetails
import kotlinx.parcelize.Parcelize

/**
 * Offer data attached to a marker on the map
 */
@Parcelize
data class OffersMapMarkerData(
        val brandId: String,
        val name: String,
        val icon: Image?,
        val location: Location,
        val distance: String?,
        val venueId: String,
        val brandOfferNearbyDetails: BrandOfferNearbyDetails
): Parcelable
