/*
 * Turns offer-related actions into network calls and dispatches each call's outcome back into the
 * store as a new action. Every action is forwarded down the chain first. Map venue requests,
 * location searches and brand favourite or unfavourite attempts then call NetworkApi, and their
 * success and failure callbacks dispatch response or error actions. OffersTranslator reads the
 * endpoint, and a fallback location, from the current state. Other actions reach the overridable
 * handleOtherAction, which is empty here.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.model.SearchLocation
import dosh.core.model.feed.Venue
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.BaseAppState
import r7.NetworkApi
import org.rekotlin.Action

open class OffersMiddleware(private val networkAPI: NetworkApi,
                            private val offersTranslator: OffersTranslator) : ((Action) -> Unit, () -> BaseAppState?) -> ((Action) -> Unit) -> ((Action) -> Unit) {

    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): (next: (Action) -> Unit) -> ((Action) -> Unit) {
        return { next ->
            handle@{ action ->
                val currentState = state() ?: return@handle next(action)

                // Forwarding before any request means reducers always see the request action
                // before its response or error action, even if a callback fires synchronously.
                next(action)

                when (action) {
                    is OffersActions.MapVenues -> {
                        // A location carried by the action wins. Only when it is null does the
                        // user's last known location from state get used.
                        val location = action.location ?: offersTranslator.getUsersLastKnowLocation(currentState)
                        val endPoint = offersTranslator.getEndPoint(currentState)

                        // The success response may be null and is passed on unchanged inside
                        // MapVenuesResponse.
                        networkAPI.mapVenues(searchTerm = action.search,
                            categories = action.categories,
                            location = location,
                            endPoint = endPoint,
                            onSuccess = { response: List<Venue>? ->
                                dispatch(OffersActions.MapVenuesResponse(response))
                            },
                            onFailure = { error: Throwable ->
                                dispatch(OffersActions.MapVenuesError(error))
                            })
                    }
                    is OffersLocationSearchAction.SearchLocationAction -> {
                        searchLocations(action, currentState, dispatch)
                    }
                    // The favourite attempts of every screen: the server's answer settles the brand's flag.
                    is FavoriteAction.AttemptToFavoriteBrand -> networkAPI.favoriteBrand(action.brandId, true,
                        { dispatch(FavoriteAction.FavoriteSuccess(action.brandId)) }, { dispatch(FavoriteAction.FavoriteFailure(action.brandId)) })
                    is FavoriteAction.AttemptToUnFavoriteBrand -> networkAPI.favoriteBrand(action.brandId, false,
                        { dispatch(FavoriteAction.UnFavoriteSuccess(action.brandId)) }, { dispatch(FavoriteAction.UnFavoriteFailure(action.brandId)) })
                    else -> handleOtherAction(action, currentState, dispatch)
                }
            }
        }
    }

    /**
     * Results and errors both carry the request's feedNavigationAction back unchanged, so the
     * outcome stays paired with the navigation it came with.
     */
    private fun searchLocations(action: OffersLocationSearchAction.SearchLocationAction, state: BaseAppState, dispatch: (Action) -> Unit) {
        // An empty query skips the network and answers at once with an empty list. For example,
        // clearing the field dispatches SearchLocationResponseAction(feedNavigationAction, []). A
        // query of one space is not empty and still goes to the server.
        if (action.text.isEmpty()) {
            dispatch(OffersLocationSearchAction.SearchLocationResponseAction(action.feedNavigationAction, listOf()))
        } else {
            val endPoint = offersTranslator.getEndPoint(state)

            networkAPI.searchLocations(
                endPoint,
                text = action.text,
                onSuccess = { results: List<SearchLocation> ->
                    dispatch(OffersLocationSearchAction.SearchLocationResponseAction(action.feedNavigationAction, results))
                },
                onFailure = { error: Throwable ->
                    dispatch(OffersLocationSearchAction.SearchLocationErrorAction(action.feedNavigationAction, error))
                }
            )

        }
    }

    /**
     * Subclass hook that receives a non-null state and runs after the action has already passed
     * through next.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
    }
}
