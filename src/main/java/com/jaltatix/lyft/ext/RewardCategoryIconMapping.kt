/*
 * Picks the icon for a reward category or redemption label by matching the exact string. It
 * returns a drawable resource id that callers can pass to view code such as the image helper in
 * this package. Most branches use generated R references, and a few return literal ids.
 */
package com.jaltatix.lyft.ext

import androidx.annotation.DrawableRes
import com.jaltatix.lyft.R

@DrawableRes
@Suppress("CyclomaticComplexMethod")
fun String.rewardCategoryIconMapping(): Int {
    // Matching is exact and case-sensitive, so "grocery" or "Gas " falls through to else.
    // Unmatched labels get the same home icon as "Plumbing". Several categories share one icon, so
    // both "Restaurant" and "Dining" return the same id.
    return when (this) {
        "redemption" -> R.drawable.v3_ic_giftcard
        "Grocery" -> R.drawable.v3_ic_grocery_transaction
        "Bakery" -> R.drawable.v3_ic_grocery_transaction
        "Gas" -> 2131231249
        "Hospital" -> R.drawable.v3_ic_rewards_insurance_transaction
        "Home and auto insurance" -> R.drawable.v3_ic_rewards_insurance_transaction
        "Convenience store" -> R.drawable.v3_ic_rewards_other_transaction
        "Drugstores and pharmacy" -> R.drawable.v3_ic_rewards_pharmacy_transaction
        "Cosmetics" -> R.drawable.v3_ic_rewards_pharmacy_transaction
        "Automotive" -> R.drawable.v3_ic_rewards_car_transaction
        "Car Maintenance" -> R.drawable.v3_ic_rewards_car_transaction
        "Internet, phone & cable" -> R.drawable.v3_ic_rewards_phone_transaction
        "Sporting goods" -> R.drawable.v3_ic_rewards_other_transaction
        "Electronics" -> R.drawable.v3_ic_rewards_other_transaction
        "Book store" -> R.drawable.v3_ic_rewards_other_transaction
        "Hardware" -> R.drawable.v3_ic_rewards_other_transaction
        "Apparel" -> R.drawable.v3_ic_rewards_other_transaction
        "Restaurant" -> 2131231248
        "Fast Food" -> 2131231248
        "Dining" -> 2131231248
        "Money Transfer" -> 2131231252
        "Utilities" -> 2131231258
        "Tax services" -> 2131231258
        "Plumbing" -> R.drawable.v3_ic_rewards_home_transaction
        else -> R.drawable.v3_ic_rewards_home_transaction
    }
}
