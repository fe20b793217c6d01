/*
 * Extends the shared authentication middleware so that a user configuration error, on top of the
 * inherited handling, also dispatches cached events using the current state.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.BaseAppState
import r7.NetworkApi
import org.rekotlin.Action

class PoweredByAuthenticationMiddleware(
    baseThreadRepository: NetworkApi,
    globalPreferences: IGlobalPreferences,
    featureTranslator: FeatureTranslator,
    rootStateTranslator: RootStateTranslator
) : AuthenticationMiddleware(
    baseThreadRepository,
    globalPreferences,
    featureTranslator,
    rootStateTranslator
) {

    override fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: Dispatch) {
        // The inherited handling runs first for every action, including the configuration error,
        // before the extra step below.
        super.handleOtherAction(action, safeState, dispatch)
        when (action) {
            is SessionAction.UserConfigurationError -> {
                dispatchCachedEvents(safeState, dispatch)
            }
        }
    }
}
