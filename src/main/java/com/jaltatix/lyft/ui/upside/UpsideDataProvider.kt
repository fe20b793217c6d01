/*
 * Builds styled price and offer text for Upside locations, rewards and offer history, plus helpers
 * for category lookup, distance and travel time. Each price function stacks segments in an
 * UpsideSpanBuilder and returns the built SpannableStringBuilder. The segments are a bold dark
 * lead text, then a space, then either a light offer text or a light struck-through original
 * price. Offer percentages all go through getOfferAmount, and timeToTravel measures distance
 * through distanceFrom.
 */
package com.jaltatix.lyft.ui.upside

import android.content.Context
import android.text.SpannableStringBuilder
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.UpsideReward
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.lyft.R
import org.threeten.bp.Duration
import com.google.maps.android.SphericalUtil

/**
 * A null receiver or missing reward detail falls back to the start string, and the offer part
 * prefers the location's offer_amount over cashBackPercent.
 */
fun AtmLocation?.getFoodPrice(context: Context, cashBackPercent: String): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(
            this?.upsideReward?.rewardDetailText1 ?: context.getString(R.string.start),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        )
        .append(context.getString(R.string.str_space))
        .append(
            context.getString(
                R.string.offer_string,
                getOfferAmount(this?.offer_amount, cashBackPercent)
            ),
            R.color.gray_100,
            UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR
        ).build()
}

/**
 * Same lead segment as getFoodPrice, with no space or offer segment after it.
 */
fun AtmLocation?.getFoodPriceWithoutCashback(context: Context): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(
            this?.upsideReward?.rewardDetailText1 ?: context.getString(R.string.start),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        ).build()
}

/**
 * Discounted price comes first in bold, then the original price struck through; a null receiver
 * passes null amounts to MoneyUtil.formatAmountNoCurrency.
 */
fun UpsideReward?.getGasPrice(context: Context): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(
            MoneyUtil.formatAmountNoCurrency(this?.discountedFuelPrice),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        )
        .append(context.getString(R.string.str_space))
        .append(
            MoneyUtil.formatAmountNoCurrency(this?.originalFuelPrice),
            R.color.gray_100, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_STRIKE
        ).build()
}

/**
 * The lead text is always the start string, whatever reward detail exists; only the offer part
 * reads the location.
 */
fun AtmLocation?.getGasPriceWithoutOffer(context: Context, cashBackPercent: String): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(context.getString(R.string.start),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        )
        .append(context.getString(R.string.str_space))
        .append(
            context.getString(
                R.string.offer_string,
                getOfferAmount(this?.offer_amount, cashBackPercent)
            ),
            R.color.gray_100,
            UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR
        ).build()
}

/**
 * History entries fall back to the start string when rewardDetailText is null.
 */
fun UpsideOfferHistoryResponse.getFoodPriceWithoutCashback(context: Context): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(
            this.rewardDetailText ?: context.getString(R.string.start),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        ).build()
}

fun UpsideOfferHistoryResponse.getGasPrice(context: Context): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(
            MoneyUtil.formatAmountNoCurrency(this.discountedFuelPrice),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        )
        .append(context.getString(R.string.str_space))
        .append(
            MoneyUtil.formatAmountNoCurrency(this.originalFuelPrice),
            R.color.gray_100, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_STRIKE
        ).build()
}

/**
 * Passes null as the offer amount, so the offer part always comes from cashBackPercent: "3" fills
 * offer_string with "3%".
 */
fun UpsideOfferHistoryResponse.getFoodPrice(context: Context, cashBackPercent: String): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(
            this.rewardDetailText ?: context.getString(R.string.start),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        )
        .append(context.getString(R.string.str_space))
        .append(
            context.getString(
                R.string.offer_string,
                getOfferAmount(null, cashBackPercent)
            ),
            R.color.gray_100,
            UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR
        ).build()
}

/**
 * Like the AtmLocation version, except that the offer part always uses cashBackPercent.
 */
fun UpsideOfferHistoryResponse.getGasPriceWithoutOffer(context: Context, cashBackPercent: String): SpannableStringBuilder {
    return UpsideSpanBuilder(context)
        .append(context.getString(R.string.start),
            R.color.gray_700, UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR_BOLD
        )
        .append(context.getString(R.string.str_space))
        .append(
            context.getString(
                R.string.offer_string,
                getOfferAmount(null, cashBackPercent)
            ),
            R.color.gray_100,
            UpsideSpanBuilder.UpsideSpanType.STYLE_COLOR
        ).build()
}

// Uses the whole-number part of the offer amount, falling back to the cash back percent.
fun getOfferAmount(offerAmount: String?, cashBackPercent: String?): String {
    // An offer such as "5.5%" loses its percent sign, parses to 5.5 and truncates to 5, giving
    // "5%"; text that does not parse, such as "abc", falls back to cashBackPercent.
    if (!offerAmount.isNullOrEmpty()) {
        return "${offerAmount.replace("%", "").toFloatOrNull()?.toInt() ?: cashBackPercent}%"
    }
    // Null or empty offers use cashBackPercent unchanged, so "3" becomes "3%".
    return "$cashBackPercent%"
}

/**
 * Compares the upper-cased receiver with each enum constant name, so matching ignores case; text
 * matching no constant returns default.
 */
fun String.getUpsideMerchantCategory(default: UpsideMerchantCategory): UpsideMerchantCategory {
    val requestedCategory =
        UpsideMerchantCategory.values().firstOrNull { it.name == this.uppercase() }
    requestedCategory?.let {
        return requestedCategory
    } ?: return default
}

// Estimates two minutes of travel per kilometre.
fun UpsideOfferHistoryResponse.timeToTravel(currentLoc: LatLng): String {
    // computeDistanceBetween returns metres, so dividing by 1000 gives kilometres.
    val km = distanceFrom(currentLoc, LatLng(latitude, longitude)) / 1000.0
    // The value is in seconds, 120 per kilometre: 15 km gives 1800.
    val hours = (km * 2 * 60).toLong()
    val duration = Duration.ofSeconds(hours)
    val durationHours = duration.toHoursPart()
    val durationMinutes = duration.toMinutesPart()
    // Leftover seconds are dropped: 5400 seconds gives "1 hrs 30 min", 3600 gives "1 hrs", and
    // 1800 gives "30 min".
    return if (durationHours > 0 && durationMinutes > 0) {
        "$durationHours hrs $durationMinutes min"
    } else if (durationHours > 0 && durationMinutes == 0) {
        "$durationHours hrs"
    } else {
        "$durationMinutes min"
    }
}

/**
 * Returns the distance in metres over the earth's sphere, computed by the maps utility library.
 */
fun distanceFrom(currentLoc: LatLng, destination: LatLng): Double {
    return SphericalUtil.computeDistanceBetween(currentLoc, destination)
}

/**
 * True only when both prices are present and non-zero; a 0.0 price counts as missing.
 */
fun UpsideReward.isFuelPriceExist(): Boolean {
    return (discountedFuelPrice != 0.0 && discountedFuelPrice != null) && (originalFuelPrice != null && originalFuelPrice != 0.0)
}
