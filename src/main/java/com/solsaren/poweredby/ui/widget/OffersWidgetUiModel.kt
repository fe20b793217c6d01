/*
 * Maps a widget response to one of several display states: offers, empty, error or loading, each
 * shown by whether its field is set. The view model builds loading and error models itself.
 * Fetched details go through the companion factory, which gives offers for a populated widget, an
 * empty state for an empty one, and null for anything else.
 */
package com.solsaren.poweredby.ui.widget

import dosh.core.model.OffersWidgetDetails

internal data class OffersWidgetUiModel internal constructor(
    val offerState: OfferState? = null,
    val emptyState: EmptyState? = null,
    val errorState: ErrorState? = null,
    val isLoading: Boolean = false
) {
    fun showOffers(): Boolean = this.offerState != null
    fun showEmptyState(): Boolean = this.emptyState != null
    fun showErrorState(): Boolean = this.errorState != null

    companion object {
        /**
         * When the response has no button, the button text and action stay null. A null or other
         * response gives null, and the view model then skips the update.
         */
        fun fromSuccessOffersWidgetResponse(widgetDetails: OffersWidgetDetails?): OffersWidgetUiModel? =
            when (widgetDetails) {
                is OffersWidgetDetails.OffersWidget ->
                    OffersWidgetUiModel(
                        offerState = OfferState(
                            widgetDetails.offerItems,
                            widgetDetails.button?.accessibilityText,
                            widgetDetails.button?.action
                        )
                    )
                is OffersWidgetDetails.OffersWidgetEmpty ->
                    OffersWidgetUiModel(
                        emptyState = EmptyState(
                            emptyBodyText = widgetDetails.description,
                            emptyTitleText = widgetDetails.title,
                            emptyButtonText = widgetDetails.button?.accessibilityText,
                            emptyButtonAction = widgetDetails.button?.action
                        )
                    )
                else -> null
            }
    }
}
