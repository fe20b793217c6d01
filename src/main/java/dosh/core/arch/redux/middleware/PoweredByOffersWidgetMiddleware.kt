/*
 * Fetches offers widget content per widget id and decides when a load needs a fresh fetch. A load
 * checks the widget entry in state and may dispatch a fetch action, which comes back through this
 * middleware. The fetch cancels any pending request for that id, starts a new one with the session
 * id, and reports success or error tagged with the widget id. The request map is the state shared
 * between repeated fetches.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.action.PoweredByOffersWidgetAction
import dosh.core.redux.appstate.PoweredByAppState
import r7.NetworkApi
import r7.WidgetRequest
import org.rekotlin.Action

class PoweredByOffersWidgetMiddleware(
    private val threadRepository: NetworkApi,
) : Middleware<PoweredByAppState> {

    override fun invoke(
        dispatch: Dispatch,
        state: () -> PoweredByAppState?,
    ): (next: Dispatch) -> (action: Action) -> Unit {

        return { next: Dispatch ->
            { action ->
                val safeState = state()

                // Without state no request starts, but the action still goes on to next below.
                if (safeState != null)
                    when (action) {
                        is PoweredByOffersWidgetAction.FetchOffersWidget -> fetchOffersWidgetContent(action.widgetId, safeState, dispatch)
                        is PoweredByOffersWidgetAction.LoadOffersWidget -> loadOffersWidget(action, safeState, dispatch)
                    }

                next(action)
            }
        }
    }

    /**
     * Holds the latest request per widget id so that the next fetch for that id can cancel it;
     * entries are replaced, never removed.
     */
    private val widgetRequests = mutableMapOf<String, WidgetRequest>()

    private fun fetchOffersWidgetContent(
        widgetId: String,
        poweredByAppState: PoweredByAppState,
        dispatch: Dispatch
    ) {
        widgetRequests[widgetId]?.cancel()
        widgetRequests[widgetId] = threadRepository.fetchOffersWidget(
            poweredByAppState.sessionID,
            { response ->
                dispatch(PoweredByOffersWidgetAction.FetchOffersWidgetSuccess(widgetId, response))
            },
            { error ->
                dispatch(PoweredByOffersWidgetAction.FetchOffersWidgetError(widgetId, error))
            }
        )
    }

    private fun loadOffersWidget(
        action: PoweredByOffersWidgetAction.LoadOffersWidget,
        poweredByAppState: PoweredByAppState,
        dispatch: Dispatch
    ) {
        val widget = poweredByAppState.poweredByOffersWidgetAppState.widgets[action.widgetId]
        if (widget == null || widget.used) {
            // fetch only when there is no entry yet or its content was already used
            dispatch(PoweredByOffersWidgetAction.FetchOffersWidget(action.widgetId, true))
        }
    }
}
