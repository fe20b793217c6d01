/*
 * Actions that drive loading of one offers widget, each keyed by its widgetId. FetchOffersWidget
 * marks the widget's entry as loading and clears any old error. A following success stores the
 * details and marks them unused, while an error stops loading and keeps the throwable. Every
 * reducer shown edits the shared entry in place rather than replacing it.
 */
package dosh.core.arch.redux.action

import dosh.core.model.OffersWidgetDetails
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.PoweredByOffersWidgetEntry

/** Loading the content of an offers widget of the host app. */
sealed class PoweredByOffersWidgetAction : DoshAction() {
    abstract val widgetId: String

    /**
     * Returns the widget's entry, first adding an empty entry to the widgets map when none exists,
     * so reducers never see it missing.
     */
    protected fun entry(state: PoweredByAppState): PoweredByOffersWidgetEntry =
        state.poweredByOffersWidgetAppState.widgets.getOrPut(widgetId) { PoweredByOffersWidgetEntry() }

    /** The widget is shown: its content is fetched unless it has unused content already. */
    data class LoadOffersWidget(override val widgetId: String) : PoweredByOffersWidgetAction()

    data class FetchOffersWidget(override val widgetId: String, val showLoading: Boolean) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            entry(state).apply {
                // With showLoading false the entry is not marked as fetching, though its error is
                // still cleared.
                fetching = showLoading
                error = null
            }
        }
    }

    data class FetchOffersWidgetSuccess(
        override val widgetId: String,
        val details: OffersWidgetDetails
    ) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            entry(state).apply {
                fetching = false
                widgetDetails = details
                // New details start unused, which is what LoadOffersWidget checks before fetching
                // again.
                used = false
            }
        }
    }

    data class FetchOffersWidgetError(override val widgetId: String, val error: Throwable) : PoweredByOffersWidgetAction() {
        override fun reduce(state: PoweredByAppState) {
            entry(state).apply {
                fetching = false
                // The label picks this action's error, since inside apply the bare name refers to
                // the entry's own error.
                this.error = this@FetchOffersWidgetError.error
            }
        }
    }
}
