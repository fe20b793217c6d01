/*
 * Inflates the participating-locations layout and, on each bind, shows either an empty-state panel
 * or the location list from a ParticipatingLocationsUiModel. The init block styles the empty state
 * and the load-more button once. bind then fills in the content and returns the first focusable
 * list item that the list reports, or 0 when there are no locations. Load-more taps go to
 * whichever callback onLoadMore registered last, so it can be set before or after bind.
 */
package com.solsaren.poweredby.ui.brand.participating.locations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solsaren.poweredby.R
import com.solsaren.poweredby.databinding.ParticipatingLocationsBinding
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.events.DialPhone
import dosh.core.BuildConfig
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle

class ParticipatingLocationsView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ParticipatingLocationsBinding

    private var onLoadMoreCallback: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.participating_locations, this)
        // The inflated layout is the only child added at this point, so child 0 is its root.
        // binding has to be assigned here, before the setup calls below read it.
        binding = ParticipatingLocationsBinding.bind(getChildAt(0))

        setupEmptyState()
        setupLoadMoreButton()

        // The container takes focus only when none of its descendants wants it.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    private fun setupEmptyState() {
        binding.emptyState.apply {
            emptyStateImage.setImageResource(R.drawable.empty_state_image)
            emptyStateTitle.setTextColor { darkText }
            emptyStateTitle.setTypeface(PoweredByDoshFontStyle.Medium)
            emptyStateMessage.setTextColor { mediumGray }
            emptyStateMessage.setTypeface(PoweredByDoshFontStyle.Regular)
        }
    }

    private fun setupLoadMoreButton() {
        binding.loadMoreButton.apply {
            makeItFocusable()
            setOnClickListener {
                onLoadMoreCallback?.invoke()
            }
            // SDK builds take the themed interactive color, and other builds use the fixed blue.
            if (BuildConfig.IS_SDK) {
                setTextColor { interactive }
            } else {
                setTextColor(PoweredByDoshCommonColors.BLUE)
            }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
    }

    fun bind(
        uiModel: ParticipatingLocationsUiModel,
        callback: (ParticipatingLocationsUiModel.LocationInfo) -> Unit
    ): Int {
        var firstFocusableItem = 0

        if (uiModel.locations.isEmpty()) {
            binding.emptyState.root.visible()
            // The first value is the title resource id and the second is the message resource id.
            val (titleResId, subtitleResId) = uiModel.emptyStateText
            binding.emptyState.emptyStateTitle.setText(titleResId)
            binding.emptyState.emptyStateMessage.setText(subtitleResId)
            binding.locations.gone()
        } else {
            binding.emptyState.root.gone()
            binding.locations.visible()
            // The list reports a tapped index, which is mapped back to the entry at that index in
            // uiModel.locations, so the list is bound with that same list.
            firstFocusableItem = binding.locations.bind(
                locationsInfo = uiModel.locations,
                callback = { index, _ -> callback(uiModel.locations[index]) },
                instantOffersIconFeatureAllowed = uiModel.shouldShowInstantIcon,
                isAuthenticated = uiModel.isAuthenticated,
                showSupportedCards = uiModel.shouldShowSupportedCardTypes
            )
        }

        // Load-more visibility is set even when the list is empty, so the button can appear under
        // the empty state.
        if (uiModel.shouldShowMoreAvailable) {
            binding.loadMoreButton.visible()
        } else {
            binding.loadMoreButton.gone()
        }

        return firstFocusableItem
    }

    fun onLoadMore(callback: () -> Unit) {
        // Replaces any earlier callback. Until one is set, clicks on the button do nothing.
        onLoadMoreCallback = callback
    }
}
