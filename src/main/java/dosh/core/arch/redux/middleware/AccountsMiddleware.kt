/*
 * Runs card side effects after each action has passed down the chain. Delinking and renaming a
 * card call the network API and dispatch success or failure actions. Every other action goes to
 * handleOtherAction, which does nothing here and is open for subclasses. While the store has no
 * state, no action is handled at all.
 */
package dosh.core.arch.redux.middleware

import dosh.core.authentication.AuthService
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.appstate.BaseAppState
import lf.AccountsAnalyticsService
import r7.NetworkApi
import org.rekotlin.Action as AppAction

open class AccountsMiddleware(
    private val networkAPI: NetworkApi,
    protected val accountsAnalyticsService: AccountsAnalyticsService,
    authService: AuthService<*>
) : Middleware<BaseAppState> {

    private val authService = authService as AuthService<Any>

    /**
     * Called only with a non-null state, and only for actions other than delink and rename
     * requests.
     */
    open fun handleOtherAction(action: AppAction, safeState: BaseAppState, dispatch: (AppAction) -> Unit) {}

    override fun invoke(
        dispatch: (AppAction) -> Unit,
        state: () -> BaseAppState?
    ): ((AppAction) -> Unit) -> ((AppAction) -> Unit) {
        return { next ->
            { action ->
                next(action)
                state()?.let { safeState ->
                    when (action) {
                        is CardsAction.DeLink.Load -> deLink(action.card, dispatch)
                        is CardsAction.SetCardName.Set -> setCardName(action.card, action.cardName, dispatch)
                        else -> handleOtherAction(action, safeState, dispatch)
                    }
                }
                Unit
            }
        }
    }

    private fun deLink(card: Card, dispatch: (AppAction) -> Unit) {
        networkAPI.deLinkCard(
            card,
            { result ->
                dispatch(CardsAction.DeLink.Success(result))
                // After a successful delink, the accounts and cards are reloaded first and the
                // analytics event is sent afterwards.
                dispatch(AccountsAndCardsAction.Refresh)
                sendDeLinkSuccessAnalyticEvent(card.cardNetwork)
            }
        ) { error ->
            dispatch(CardsAction.DeLink.Failure(error))
        }
    }

    private fun sendDeLinkSuccessAnalyticEvent(cardNetwork: DoshCardNetwork) {
        // The event needs the ID from the auth service. If fetching it fails, the error is dropped
        // and the delink result already dispatched stands.
        authService.getID()
            .subscribe(
                { cognitoID ->
                    accountsAnalyticsService.trackDeLinkSuccess(cognitoID, cardNetwork)
                },
                { /* Fail to send analytic event */ }
            )
    }

    /** The name last asked for each card: an earlier renaming's answer, arriving after a later one, is not applied. */
    private val askedNames = mutableMapOf<String, String>()

    private fun setCardName(card: Card, cardName: String, dispatch: (AppAction) -> Unit) {
        // Stored before the call so that the success callback compares against the newest request.
        // Renaming to A and then to B leaves B here, so a late success for A is ignored. Failures
        // are dispatched whatever name is stored.
        askedNames[card.cardId] = cardName
        networkAPI.setCardName(
            card,
            cardName,
            { result ->
                if (askedNames[card.cardId] == cardName) dispatch(CardsAction.SetCardName.Success(result))
            }
        ) { error ->
            dispatch(CardsAction.SetCardName.Failure(error))
        }
    }
}
