/*
 * Maps dashboard API and content models into view data: offer history responses become distances,
 * mile labels and AtmLocation entries, banners become a virtual card or an in-app notification,
 * and quick services become tappable tiles. Colors and icons go through the ColorWrapper and
 * PicassoWrapper the caller passes in, so these functions keep no state.
 */
@file:JvmName("DashboardViewModelKt")

package com.jaltatix.core.viewmodel.dashboard

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.BannersResponseData
import com.jaltatix.api.client.model.UpsideReward
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.custom.ColorWrapper
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.viewmodel.upside.UpsideOfferStatus

import java.text.DecimalFormat

import com.google.maps.android.SphericalUtil

/**
 * Great-circle distance in meters between this offer's coordinates and the given point, as
 * computed by SphericalUtil.
 */
fun UpsideOfferHistoryResponse.distanceFrom(location: LatLng): Double {
    val currentLatLng = LatLng(latitude, longitude)
    return SphericalUtil.computeDistanceBetween(currentLatLng, location)
}

fun UpsideOfferHistoryResponse.formattedDistance(currentLocation: LatLng): String {
    val distanceInMeters = distanceFrom(currentLocation)
    val distanceInMiles = distanceInMeters * 0.000621371 // Convert meters to miles
    // The pattern keeps at most one decimal and drops a trailing zero, so 2414 m (about 1.49999
    // mi) prints as "1.5 mi" and 1609.344 m prints as "1 mi".
    val formatter = DecimalFormat("0.#")
    return "${formatter.format(distanceInMiles)} mi"
}

/**
 * Copies the offer's location fields into an AtmLocation and its reward fields into a nested
 * UpsideReward; isClaimed is true only when badge matches the CLAIMED status text, ignoring case.
 */
fun UpsideOfferHistoryResponse.map(): AtmLocation {
    return AtmLocation(
        locName = merchantName,
        address = addressLine,
        latitude = latitude,
        longitude = longitude,
        upsideReward = UpsideReward(
            offerId = offerUuid,
            rewardDetailText1 = rewardDetailText,
            rewardDetailText2 = rewardDetailText2,
            originalFuelPrice = originalFuelPrice,
            discountedFuelPrice = discountedFuelPrice,
            isClaimed = badge.equals(UpsideOfferStatus.CLAIMED.status, true),
            category = offerCategory,
            offerStatus = offerStatus,
            gasGradeOfferList = gasGradeOfferList,
            locationId = locationId,
            convenienceStore = convenienceStore,
        ),
        cashback = cashback,
    )
}

/** A tile banner becomes the virtual card, any other kind an in-app notification. */
fun BannersResponseData.toBannerItems(picasso: PicassoWrapper, colorWrapper: ColorWrapper): BannerView? =
    banners?.let {
        // Returns null when the response carries no banner.
        if (it.bannerType == Banners.BannerType.TILE) it.mapToVirtualCardData(picasso, colorWrapper)
        else it.mapToInAppNotificationData(picasso, colorWrapper)
    }

fun Banners.mapToInAppNotificationData(
    picasso: PicassoWrapper,
    colorWrapper: ColorWrapper,
): InAppNotificationData {
    return InAppNotificationData(
        backGroundColor = backgroundColor?.let { colorWrapper.parseColor(it) },
        text = when {
            // The click text is added after a space only when body text exists; with no body text
            // the result is empty even if click text is present.
            text != null && textClick?.text != null -> "$text ${textClick?.text}"
            text != null -> text
            else -> ""
        },
        iconR = icon?.let {
            picasso.load(
                it,
            )
        },
        title = title,
        textColor = textColor?.let { colorWrapper.parseColor(it) },
        bannerClick = bannerClick,
        textClick = textClick,
        textAttributes = textAttributes,
    )
}


/**
 * Builds the virtual card from the same banner fields: text becomes the title, and bold font falls
 * back to false when no text attributes are given.
 */
fun Banners.mapToVirtualCardData(
    picasso: PicassoWrapper,
    colorWrapper: ColorWrapper,
): VirtualCardData {
    return VirtualCardData(
        iconR = icon?.let {
            picasso.load(
                it,
            )
        },
        textColor = textColor?.let { colorWrapper.parseColor(it) },
        title = text,
        subText = subText,
        subTextColor = textColor?.let { colorWrapper.parseColor(it) },
        isBoldFont = textAttributes?.bold ?: false,
        bannerClick = bannerClick,
        buttonTitle = bannerClick?.buttonText,
        footerText = footerText,
        footerTextClick = footerTextClick,
    )
}

/**
 * Unlike the banner mappers, background colour and icon are passed on without null checks, and the
 * caller supplies the click action.
 */
fun QuickService.map(
    picasso: PicassoWrapper,
    colorWrapper: ColorWrapper,
    onClick: () -> Unit,
): QuickServiceData {
    return QuickServiceData(
        backgroundColor = colorWrapper.parseColor(backgroundColour),
        iconR = picasso.load(icon),
        text = titleText,
        onClick = onClick,
    )
}
