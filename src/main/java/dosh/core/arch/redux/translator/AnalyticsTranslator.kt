/*
 * Interface for reading the endpoint to use from an app state.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import i7.EndPoint

interface AnalyticsTranslator {
    fun getEndPoint(state : BaseAppState): EndPoint
}
