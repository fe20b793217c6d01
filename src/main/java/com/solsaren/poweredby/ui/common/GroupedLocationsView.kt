/*
 * Shows a vertical stack of location cards, one BusinessInformationView per LocationInfo with a
 * separator between neighbours, and remembers the list it last showed. bind keeps existing cards
 * when the old list is a prefix of the new one and rebuilds everything otherwise; each card's
 * phone callback reports its entry's index.
 */
package com.solsaren.poweredby.ui.common

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsUiModel.LocationInfo
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.events.DialPhone
import s7.Layouts

class GroupedLocationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    private var locationsInfo: List<LocationInfo>? = null

    fun bind(
        locationsInfo: List<LocationInfo>,
        callback: (index: Int, eventTypeId: DialPhone) -> Unit,
        instantOffersIconFeatureAllowed: Boolean,
        isAuthenticated: Boolean,
        showSupportedCards: Boolean
    ): Int {
        if (locationsInfo.isEmpty()) {
            gone()
            return 0
        }
        // A list that does not start with the entries shown before is shown anew.
        if (this.locationsInfo?.let { it != locationsInfo.take(it.size) } == true) {
            removeAllViews()
            this.locationsInfo = null
        }

        locationsInfo.forEachIndexed { index, location ->
            val current = this.locationsInfo?.getOrNull(index)
            // After the prefix check, an index lacks a stored entry only when it lies past the old
            // list's end, so only appended or rebuilt entries get new views.
            if (current == null || this.locationsInfo == null || current != location) {
                val locationView = BusinessInformationView(context)
                // The separator is inflated straight into this layout just before the card, so it
                // sits between that card and the one above it.
                if (index != 0) {
                    View.inflate(context, Layouts.separatorLayout, this)
                }
                val transition = LayoutTransition().apply {
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                    disableTransitionType(LayoutTransition.CHANGE_APPEARING)
                }
                locationView.layoutTransition = transition
                locationView.makeItFocusable()
                addView(locationView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                locationView.bind(
                    locationInfo = location,
                    instantOffersIconFeatureAllowed = instantOffersIconFeatureAllowed,
                    isAuthenticated = isAuthenticated,
                    showSupportedCards = showSupportedCards,
                    callback = { dialPhone -> callback(index, dialPhone) }
                )
            }
        }
        this.locationsInfo = locationsInfo
        return locationsInfo.size
    }
}
