/*
 * Makes loading or refreshing accounts and cards fetch the card list through the network API and
 * report the result as a success or failure action.
 */
package dosh.core.arch.redux.middleware

import dosh.core.authentication.AuthService
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.utils.noOp
import lf.AccountsAnalyticsService
import r7.NetworkApi
import org.rekotlin.Action

class PoweredByAccountsMiddleware(
    private val networkAPI: NetworkApi,
    accountsAnalyticsService: AccountsAnalyticsService,
    authService: AuthService<*>
) : AccountsMiddleware(networkAPI, accountsAnalyticsService, authService) {

    override fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: Dispatch) =
        when (action) {
            is AccountsAndCardsAction.Load -> getCards(dispatch)
            is AccountsAndCardsAction.Refresh -> getCards(dispatch)
            else -> noOp()
        }

    /**
     * Returns as soon as the request starts; its callbacks dispatch later, and nothing tracks the
     * request, so every Load or Refresh starts its own fetch.
     */
    private fun getCards(dispatch: Dispatch) {
        networkAPI.fetchCards(
            { dispatch(AccountsAndCardsAction.Success(it)) },
            { dispatch(AccountsAndCardsAction.Failure(it)) }
        )
    }
}
