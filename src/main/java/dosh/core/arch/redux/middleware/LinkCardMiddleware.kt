/*
 * Card-linking middleware: with a non-null state it starts the link configuration fetch or the
 * card link request, records analytics on link success, and hands remaining actions to an
 * overridable hook, then passes the action to next. Network results return as new actions through
 * dispatch, so a LinkCardSuccess produced here comes back through this middleware and triggers the
 * analytics call.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.LinkCardTranslator
import dosh.core.arch.utils.AffiliateManager
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.FetchCardLinkConfiguration
import dosh.core.redux.action.FetchCardLinkConfigurationError
import dosh.core.redux.action.FetchCardLinkConfigurationResponse
import dosh.core.redux.action.LinkCard
import dosh.core.redux.action.LinkCardError
import dosh.core.redux.action.LinkCardSuccess
import dosh.core.redux.appstate.BaseAppState
import lf.LinkCardAnalyticsService
import r7.NetworkApi
import org.rekotlin.Action

open class LinkCardMiddleware(
    private val networkAPI: NetworkApi,
    private val linkCardAnalyticsService: LinkCardAnalyticsService,
    private val affiliateManager: AffiliateManager,
    private val linkCardTranslator: LinkCardTranslator
) : ((Action) -> Unit, () -> BaseAppState?) -> ((Action) -> Unit) -> (Action) -> Unit {

    override fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): ((Action) -> Unit) -> (Action) -> Unit {
        return { next ->
            { action ->
                state()?.let { safeState ->
                    when (action) {

                        is FetchCardLinkConfiguration -> fetchCardLinkConfiguration(dispatch)
                        is LinkCard -> linkCard(action.cardNonce, dispatch)
                        is LinkCardSuccess -> linkCardSuccess(state())
                        else -> handleOtherAction(action, safeState, dispatch)
                    }
                }
                // Unlike the other middlewares here, side effects start before next, and a null
                // state skips them but still forwards the action.
                next(action)
            }
        }
    }

    /**
     * Subclasses override this to handle every action not matched above while state is non-null;
     * by default it does nothing.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {}

    private fun fetchCardLinkConfiguration(dispatch: (Action) -> Unit) {
        networkAPI.fetchCardLinkConfiguration(
            {
                val fetchCardLinkConfigurationResponse = FetchCardLinkConfigurationResponse(it)
                dispatch(fetchCardLinkConfigurationResponse)
            },
            {
                dispatch(FetchCardLinkConfigurationError(it))
            }
        )
    }

    fun linkCard(cardNonce: String?, dispatch: (Action) -> Unit) {
        // A null nonce fails at once with a LinkCardError and sends no request.
        if (cardNonce == null) {
            dispatch(LinkCardError(Throwable("Invalid Card")))
            return
        }
        val affiliate = affiliateManager.getAffiliateOrClear()
        networkAPI.linkCard(cardNonce, null, affiliate, {
            val linkCardSuccess = LinkCardSuccess(it)
            dispatch(linkCardSuccess)
            // Refresh is dispatched after the success action, so both reach the store in that
            // order.
            dispatch(AccountsAndCardsAction.Refresh)
        }, { dispatch(LinkCardError(it)) })
    }

    private fun linkCardSuccess(state: BaseAppState?) {
        state?.let {
            val linkCardAppState = linkCardTranslator.getLinkCardAppState(it)
            // A missing link-card state counts as zero failed attempts, so the call becomes
            // trackLinkCard(true, 0).
            val failedAttempts = linkCardAppState?.numberOfFailedLinkAttempts ?: 0
            this.linkCardAnalyticsService.trackLinkCard(true, failedAttempts)
        }
    }
}
