/*
 * Switches a widget between loading, error, offers and empty layers based on a UI model, showing
 * one and hiding the rest. Construction wires the adapter into the RecyclerView and applies fonts
 * and button styles once. adjustUiFor then sets the layout manager for the style, and render is
 * called for each new model. Button listeners installed by render call back to the shared
 * OfferWidgetListener, and the try-again button also switches straight to the loading view.
 */
package com.solsaren.poweredby.ui.widget

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.setAccessibleText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import dosh.core.model.OffersWidgetItem
import dosh.core.theme.PoweredByDoshFontStyle

/*
    Renders 'OffersWidgetUiModel' onto the view: a loading state, or one of:
    1. ErrorState
    2. EmptyState
    3. OfferState
 */
internal class OffersWidgetRenderer(
    private val offersAdapter: OffersWidgetAdapter,
    private val offersLoadingView: View,
    private val offersRecyclerView: RecyclerView,
    private val offersButton: Button,
    private val offersLayer: Layer,
    private val emptyTitleTextView: TextView,
    private val emptyBodyTextView: TextView,
    private val emptyButton: TextView,
    private val emptyLayer: Layer,
    private val errorLogoImageView: ImageView,
    private val errorTitleTextView: TextView,
    private val errorBodyTextView: TextView,
    private val errorButton: TextView,
    private val errorLayer: Layer,
    private val offerWidgetListener: OfferWidgetListener
) {
    // Extract the context from the loading view.
    private val context = offersLoadingView.context

    init {
        offersRecyclerView.apply {
            // Caps the recycled-view pool at 20 for the view type keyed by the OffersWidgetItem
            // class hash.
            recycledViewPool.setMaxRecycledViews(OffersWidgetItem::class.java.hashCode(), 20)
            adapter = offersAdapter
            // Disables item animation when notifyDataSetChanged() is called.
            itemAnimator = null
        }

        // Setting up the colors, and fonts for each of view in the (Empty/Error) layers.
        errorTitleTextView.setTextColor { darkText }
        errorTitleTextView.setTypeface(PoweredByDoshFontStyle.Regular)
        errorBodyTextView.setTypeface(PoweredByDoshFontStyle.Regular)
        emptyTitleTextView.setTypeface(PoweredByDoshFontStyle.Bold)
        emptyBodyTextView.setTypeface(PoweredByDoshFontStyle.Regular)

        // All three action buttons share the primary button look.
        emptyButton.applyStyle(PrimaryButtonStyle())
        errorButton.applyStyle(PrimaryButtonStyle())
        offersButton.applyStyle(PrimaryButtonStyle())
    }

    /**
     * Hides every content layer and shows only the loading view; the try-again click also calls
     * this directly.
     */
    private fun showLoading() {
        errorLayer.visibility = View.GONE
        emptyLayer.visibility = View.GONE
        offersLayer.visibility = View.GONE
        offersLoadingView.visibility = View.VISIBLE
    }

    // changes the layout manager of the recycler view and adjusts paddings
    fun adjustUiFor(style: Style, widgetViewBounds: WidgetViewBounds) {

        // Horizontal keeps the current padding, vertical clears all padding, and grid clears only
        // the top padding; grid columns come from the activation card bounds.
        val layoutManager = when (style) {
            Style.HorizontalList -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            Style.VerticalList -> {
                offersRecyclerView.setPadding(0, 0, 0, 0)

                LinearLayoutManager(context)
            }
            Style.Grid -> {
                offersRecyclerView.setPadding(
                    offersRecyclerView.paddingLeft,
                    0,
                    offersRecyclerView.paddingRight,
                    offersRecyclerView.paddingBottom
                )
                GridLayoutManager(context, widgetViewBounds.activationCardViewBounds.maxColumns)
            }
        }

        // Replacing the layout manager makes the RecyclerView lay out its items again.
        offersRecyclerView.layoutManager = layoutManager
    }

    fun render(uiModel: OffersWidgetUiModel) {
        // Branches are checked in order, so loading wins over error, error over offers and offers
        // over empty; if none match, the views keep their previous state.
        when {
            uiModel.isLoading -> showLoading()
            uiModel.showErrorState() -> {
                errorLayer.visibility = View.VISIBLE
                emptyLayer.visibility = View.GONE
                offersLayer.visibility = View.GONE

                // A missing title or body hides its view instead of leaving stale text.
                uiModel.errorState?.errorTitleText?.also { title ->
                    errorTitleTextView.visibility = View.VISIBLE
                    errorTitleTextView.text = title
                } ?: run { errorTitleTextView.visibility = View.GONE }

                uiModel.errorState?.errorBodyText?.also { body ->
                    errorBodyTextView.visibility = View.VISIBLE
                    errorBodyTextView.text = body
                } ?: run { errorBodyTextView.visibility = View.GONE }

                // Without button text from the model, the label falls back to Try again.
                uiModel.errorState?.errorButtonText?.also { buttonText ->
                    errorButton.text = buttonText
                } ?: run { errorButton.text = "Try again" }

                offersLoadingView.visibility = View.GONE
                errorLogoImageView.visibility = View.VISIBLE

                // The listener captures this model, so a click reports the throwable from the
                // error being shown, then shows loading without waiting for the next render.
                errorButton.setOnClickListener {
                    val throwable: Throwable? = uiModel.errorState?.throwable
                    offerWidgetListener.onTryAgainClicked(throwable)
                    showLoading()
                }
            }
            uiModel.showOffers() -> {
                emptyLayer.visibility = View.GONE
                offersLayer.visibility = View.VISIBLE
                errorLayer.visibility = View.GONE
                // A null offer list leaves the adapter's previous items in place.
                offersAdapter.update(uiModel.offerState?.offerItems)
                offersButton.setAccessibleText(uiModel.offerState?.offersButtonText)
                offersLoadingView.visibility = View.GONE

                // With no action, any listener from an earlier render is cleared.
                uiModel.offerState?.offersButtonAction?.let { deepLink ->
                    offersButton.setOnClickListener {
                        offerWidgetListener.onDeepLinkTriggered(deepLink)
                    }
                } ?: offersButton.setOnClickListener(null)
            }
            uiModel.showEmptyState() -> {
                offersLayer.visibility = View.GONE
                emptyLayer.visibility = View.VISIBLE
                errorLayer.visibility = View.GONE
                // The error logo becomes invisible rather than gone, so it still takes up its
                // space.
                errorLogoImageView.visibility = View.INVISIBLE

                // Null texts from the model clear these views rather than hiding them.
                emptyTitleTextView.text = uiModel.emptyState?.emptyTitleText
                emptyBodyTextView.text = uiModel.emptyState?.emptyBodyText
                emptyButton.setAccessibleText(uiModel.emptyState?.emptyButtonText)

                offersLoadingView.visibility = View.GONE
                // The listener is replaced on each empty render, so only the latest one fires.
                emptyButton.setOnClickListener {
                    offerWidgetListener.onEmptyStateButtonClick()
                }
            }
        }
    }
}
