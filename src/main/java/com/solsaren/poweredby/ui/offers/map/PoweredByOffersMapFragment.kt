/*
 * Builds the offers map screen with the same collaborators as its parent and, after the parent has
 * set up its views, replaces the navigation bar's left icon with a back-button drawable.
 */
package com.solsaren.poweredby.ui.offers.map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.core.arch.utils.LocationUtils
import lf.StateAnalyticsService
import s7.k_2

/**
 * Custom offer map that also allows for a back button
 */
internal class PoweredByOffersMapFragment(
    stateAnalyticsService: StateAnalyticsService,
    locationUtils: LocationUtils,
    viewModelFactory: ViewModelProvider.Factory,
    impressionTrackerManagerFactory: ImpressionTrackerManagerFactory
) : OffersMapFragment(
    stateAnalyticsService,
    locationUtils,
    viewModelFactory,
    impressionTrackerManagerFactory
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent must create the view hierarchy first, or the lookup below finds nothing to
        // change.
        super.onViewCreated(view, savedInstanceState)

        // If no NavigationBarLayout exists under this id, the ?. call skips the change without
        // error.
        view.findViewById<NavigationBarLayout>(k_2.n6)?.setLeftIconDrawable(
            PoweredByDoshIconFactory.getNavBackButton(view.context)
        )
    }
}
