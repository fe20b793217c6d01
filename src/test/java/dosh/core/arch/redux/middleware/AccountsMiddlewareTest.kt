/*
 * Drives the accounts middleware through a real store whose network layer is a reflective proxy
 * that answers only the calls each test expects. The first test loads the cards and de-links one.
 * It checks that the list shrinks, that the cards are fetched again, and that the de-link is
 * tracked with the user id from the auth service. The second test holds back the rename answers
 * and replays them in reverse, so the earlier request finishes last.
 */
package dosh.core.arch.redux.middleware

import dosh.core.authentication.AuthService
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import dosh.core.model.RemoveLinkedCardResponse
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.AccountsAndCardsAction
import dosh.core.redux.action.CardsAction
import dosh.core.redux.appstate.PoweredByAppState
import lf.AccountsAnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r7.NetworkApi
import rx.Single
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AccountsMiddlewareTest {

    private val visa = Card("c1", "Groceries", "4242", DoshCardNetwork.VISA)
    private val amex = Card("c2", null, "0005", DoshCardNetwork.AMEX)

    @Test
    fun cardsLoadThenADeLinkedCardLeavesTheListAndTheCardsAreFetchedAgain() {
        // This list plays the server's cards: deLinkCard removes from it, so the second fetch
        // returns only the card left.
        val server = mutableListOf(visa, amex)
        var fetches = 0

        @Suppress("UNCHECKED_CAST")
        val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkApi::class.java)) { _, method, args ->
            when (method.name) {
                "fetchCards" -> {
                    // The expected count of 2 is one fetch for Load and one after the de-link.
                    fetches++
                    (args[0] as (List<Card>) -> Unit)(server.toList())
                }
                "deLinkCard" -> {
                    val card = args[0] as Card
                    server.remove(card)
                    (args[1] as (RemoveLinkedCardResponse) -> Unit)(RemoveLinkedCardResponse(card.cardId))
                }
                else -> error("no request expected: ${method.name}")
            }
            Unit
        } as NetworkApi
        // Each tracked de-link is recorded as a (user id, card network) pair.
        val tracked = mutableListOf<Pair<String, DoshCardNetwork>>()
        val analytics = object : AccountsAnalyticsService {
            override fun trackDeLinkSuccess(userId: String, cardNetwork: DoshCardNetwork) {
                tracked += userId to cardNetwork
            }
        }
        val auth = object : AuthService<Unit> {
            override fun getID(): Single<String> = Single.just("user-1")
        }
        val store = PoweredByReduxBuilder.build(
            PoweredByAppReducer(),
            PoweredByAppState(),
            listOf(PoweredByAccountsMiddleware(network, analytics, auth))
        )

        // The proxy calls its callbacks inside dispatch, so the state can be read straight after
        // with no scheduler to advance.
        store.dispatch(AccountsAndCardsAction.Load)
        assertEquals(listOf(visa, amex), store.state.accountsAndCardsAppState.cards)
        assertFalse(store.state.accountsAndCardsAppState.accountsLoading.isLoading)

        store.dispatch(CardsAction.DeLink.Load(visa))

        assertEquals(listOf(amex), store.state.accountsAndCardsAppState.cards)
        assertFalse(store.state.accountsAndCardsAppState.delink.loading)
        assertEquals(2, fetches)
        assertEquals(listOf("user-1" to DoshCardNetwork.VISA), tracked)
    }

    /** A card renamed twice, whose answers come back in reverse order: the later name stands. */
    @Test
    fun anEarlierRenamingsLateAnswerDoesNotUndoALaterOne() {
        // Each setCardName call stores a closure instead of answering, so the test chooses the
        // order in which the answers arrive.
        val answers = mutableListOf<() -> Unit>()
        @Suppress("UNCHECKED_CAST")
        val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkApi::class.java)) { _, method, args ->
            check(method.name == "setCardName")
            // The answer echoes the requested name, and a blank name becomes null: "" answers with
            // cardName null.
            answers += { (args[2] as (Card) -> Unit)(Card(visa.cardId, (args[1] as String).ifBlank { null }, visa.last4, visa.cardNetwork)) }
            Unit
        } as NetworkApi
        val analytics = object : AccountsAnalyticsService {
            override fun trackDeLinkSuccess(userId: String, cardNetwork: DoshCardNetwork) {}
        }
        val auth = object : AuthService<Unit> {
            override fun getID(): Single<String> = Single.just("user-1")
        }
        // The card is seeded into the state, because this test dispatches no load.
        val state = PoweredByAppState().apply { accountsAndCardsAppState.cards = listOf(visa) }
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), state, listOf(PoweredByAccountsMiddleware(network, analytics, auth)))

        store.dispatch(CardsAction.SetCardName.Set(visa, "Gas"))
        store.dispatch(CardsAction.SetCardName.Set(visa, ""))
        // Reversed, the blank rename answers first and "Gas" answers last, yet the card must end
        // with the later request's null name.
        answers.reversed().forEach { it() }

        assertEquals(listOf(null), store.state.accountsAndCardsAppState.cards.map { it.cardName })
        // The loading flag must be cleared once both answers are in.
        assertFalse(store.state.accountsAndCardsAppState.setCardName.loading)
    }
}
