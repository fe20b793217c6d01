/*
 * Passes each action on, then, when state exists, answers FetchBraintreeConfiguration by fetching
 * the configuration and dispatching a success or error action with the result; other actions go to
 * an overridable hook.
 */
package dosh.core.arch.redux.middleware

import dosh.core.redux.action.CardVaultingAction
import dosh.core.redux.appstate.BaseAppState
import r7.NetworkApi
import org.rekotlin.Action

open class CardVaultingMiddleware(private val networkAPI: NetworkApi) : Function2<(Action) -> Unit, () -> BaseAppState?, ((Action) -> Unit) -> (Action) -> Unit> {

    override fun invoke(
        dispatch: (Action) -> Unit,
        state: () -> BaseAppState?
    ) = { next: (Action) -> Unit ->
        { action: Action ->
            next(action)

            state()?.also {
                when (action) {
                    is CardVaultingAction.FetchBraintreeConfiguration -> fetchConfiguration(dispatch)
                    else -> handleOtherAction(action, it, dispatch)
                }
            }
            // Makes the inner lambda return Unit rather than the nullable state from also, which
            // matches the handler type.
            Unit
        }
    }

    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {}

    private fun fetchConfiguration(dispatch: (Action) -> Unit) {
        networkAPI.fetchBraintreeConfiguration({
            dispatch(CardVaultingAction.FetchBraintreeConfigurationSuccess(it))
        }, {
            dispatch(CardVaultingAction.FetchBraintreeConfigurationError(it))
        })
    }
}
