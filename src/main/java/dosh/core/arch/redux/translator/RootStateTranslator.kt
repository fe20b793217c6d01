/*
 * Contract for reading the program name, the message and sandbox flags, authentication, the
 * session id and the endpoint from the root app state.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import i7.EndPoint

interface RootStateTranslator {
    fun getProgramName(state: BaseAppState): String?
    fun showPoweredByDoshMessage(state: BaseAppState): Boolean
    fun isUserUsingSandboxToken(state: BaseAppState): Boolean
    fun isAuthenticated(state: BaseAppState): Boolean?
    fun getSessionId(state: BaseAppState): String?
    fun getEndPoint(state : BaseAppState): EndPoint
}
