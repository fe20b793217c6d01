/*
 * Mutable state for one offers widget: fetch progress, loaded details, a failure and a used flag.
 */
package dosh.core.redux.appstate

import dosh.core.model.OffersWidgetDetails

data class PoweredByOffersWidgetEntry(
    var fetching: Boolean = false,
    var widgetDetails: OffersWidgetDetails? = null,
    var error: Throwable? = null,
    var used: Boolean = false
)
