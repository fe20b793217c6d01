/*
 * Shows AtmLocation items as merchant rows with name, short address, distance, travel time and an
 * offer badge. Callers must call setLocation before any row is bound, because binding reads the
 * lateinit current position. setCategory and setPercentage store state on the delegate, which
 * applies to every row. The badge text comes from the item's offer_amount, with tierPercentage as
 * the fallback. In the "Gas" category the badge is coloured by whether the offer equals the tier.
 */
package com.jaltatix.lyft.ui.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.model.shortAddress
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemMerchantLocationBinding
import com.jaltatix.lyft.ui.atm.formattedDistance
import com.jaltatix.lyft.ui.atm.timeToTravel

class RewardsLocationDelegate(
    private val onClick: (AtmLocation, LatLng) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemMerchantLocationBinding
    /**
     * Reading this before setLocation or a direct assignment throws
     * UninitializedPropertyAccessException, and binding a row reads it.
     */
    lateinit var current: LatLng

    private var titleCashBack: String? = null
    private var tierPercentage: String = ""
    /**
     * Because the default is "Gas", badge colouring applies unless setCategory supplies another
     * value.
     */
    private var merchantCategory: String = "Gas"

    fun setCategory(category: String) {
        merchantCategory = category
    }

    fun setPercentage(percentage: String) {
        tierPercentage = percentage
    }
    fun setTitle(title: String) {
        titleCashBack = title
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean = items[position] is AtmLocation

    /**
     * Returns the offer amount as a percentage string.
     * If the offer amount is invalid, returns the current tier percentage.
     *
     * @param offerAmount The raw offer amount string
     * @return A percentage string like "5%" or current tier
     */
    private fun getOfferAmount(offerAmount: String?): String {
        // With tierPercentage "5", a null or empty offer yields "5%".
        if (offerAmount.isNullOrEmpty()) return "$tierPercentage%"

        // Example: "7.5%" becomes "7.5", then 7.5f, then 7, giving "7%". A non-numeric value such
        // as "n/a" gives null, so the line below falls back to the tier.
        val value = offerAmount.replace("%", "").toFloatOrNull()?.toInt()

        return "${value ?: tierPercentage}%"
    }

    /**
     * Returns the offer amount as an integer.
     * If the offer amount is invalid, returns 0.
     *
     * @param offerAmount The raw offer amount string
     * @return The integer value of the offer amount
     */
    private fun getOfferAmountValue(offerAmount: String?): Int {
        // A null or non-numeric offer counts as 0, and fractions are truncated, so "5.9%" gives 5.
        return offerAmount?.replace("%", "")?.toFloatOrNull()?.toInt() ?: 0
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        binding = ItemMerchantLocationBinding.bind(holder.itemView)
        items[position].let {
            val location = it as AtmLocation
            binding.run {
                // Set the location name
                itemAtmLocationName.setText(location.locName)

                // Set the address
                itemAtmLocationAddr.setText(location.shortAddress())

                // Set the distance to the location
                itemAtmLocationDistance.setText(location.formattedDistance(current))

                // Set the estimated time to travel
                itemAtmLocationTime.setText(location.timeToTravel(current))

                // Set the offer amount
                itemAtmLocationSub.setText(
                    App.instance().getString(R.string.item_merchant_location_sub, getOfferAmount(location.offer_amount)),
                )
                // Outside the Gas category this block leaves the badge's tint and text colour as
                // they already are.
                if (merchantCategory == "Gas") {
                    // Example: tier "5" and offer "5.9%" both give 5, so the badge gets the blue
                    // highlight. A non-numeric tier counts as 0, so it also matches a missing
                    // offer.
                    if ((tierPercentage.toIntOrNull() ?: 0) == getOfferAmountValue(location.offer_amount)) {
                        itemAtmLocationSub.backgroundTintList =
                            ContextCompat.getColorStateList(
                                itemAtmLocationSub.context,
                                R.color.blue_e8f1f7,
                            )
                        itemAtmLocationSub.setTextColor(
                            ContextCompat.getColor(
                                itemAtmLocationSub.context,
                                R.color.blue_semi_dark,
                            ),
                        )
                    } else {
                        itemAtmLocationSub.backgroundTintList =
                            ContextCompat.getColorStateList(itemAtmLocationSub.context, R.color.black)
                        itemAtmLocationSub.setTextColor(
                            ContextCompat.getColor(itemAtmLocationSub.context, R.color.color8A8A8A),
                        )
                    }
                }
                listOf(root).forEach { view ->
                    view.setOnClickListener {
                        // current is read when the row is tapped, not when it is bound, so the
                        // callback gets the most recent setLocation value.
                        onClick(location, current)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        binding = ItemMerchantLocationBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    fun setLocation(location: LatLng) {
        current = location
    }
}
