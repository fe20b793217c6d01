/*
 * Shows a row asking the user to enable location or grant the location permission so nearby offers
 * can load. Header, subtitle and button styling is applied once in init. On each bind, two flags
 * on the item decide whether the prompt container is shown and which listener callback the button
 * fires.
 */
package com.solsaren.poweredby.ui.offers.nearby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.R
import x7.LocationBinding

class NearbyOffersLocationViewHolder(itemView: View) :
    GenericViewHolder<NearbyOffersWrapper.DisabledLocation, NearbyOffersListener>(itemView) {
    private val binding = LocationBinding.bind(itemView)

    /**
     * This container wraps the prompt, and bind shows or hides it as a whole.
     */
    private val enableLocationView = binding.locationsContainer
    private val enableLocationButton = binding.enableLocationButton

    init {
        binding.apply {
            headerText.apply {
                setTextColor { it.header }
                setTypeface(PoweredByDoshFontStyle.Bold)
            }

            subtitleText.apply {
                setTextColor { it.mediumGray }
                setTypeface(PoweredByDoshFontStyle.Regular)
            }

            enableLocationButton.applyStyle(PrimaryButtonStyle())
        }
    }

    override fun bind(wrapperItem: NearbyOffersWrapper.DisabledLocation, listener: NearbyOffersListener) {
        super.bind(wrapperItem, listener)
        // For example, showEnableLocation true with the permission flag false shows the prompt and
        // the button calls enableLocation. If both flags are false, the container is gone.
        if (wrapperItem.showEnableLocation || wrapperItem.showRequestLocationPermission) {
            enableLocationView.visible()
            // The click listener is replaced on every bind. The lambda captures this bind's item,
            // so a recycled holder reads the current flags.
            enableLocationButton.setOnClickListener {
                // The permission flag is checked first, so when both flags are true the button
                // asks for the permission rather than enabling location.
                if (wrapperItem.showRequestLocationPermission) {
                    listener.requestLocationPermission()
                } else {
                    listener.enableLocation()
                }
            }
        } else {
            enableLocationView.gone()
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): NearbyOffersLocationViewHolder {
            val view = layoutInflater.inflate(R.layout.nearby_location, parent, false)

            return NearbyOffersLocationViewHolder(view)
        }
    }
}
