/*
 * Checks that the dashboard fragment view model asks for balances only when the loaded primary
 * card has an id. The fake answers the card and balance calls by name, and the shared calls list
 * shows which of them were made. Both paths end by sending the KYC banner setup event.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentViewModelTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Builds a view model whose fake primary card has the given id, or none when null, and an
     * active status.
     */
    private fun viewModel(ting: String?) = DashboardFragmentViewModel(
        fakeApiService(calls) {
            when (it) {
                "loadPrimaryCard" -> flowOf(PrimaryCard(ting, null, Card.CardStatus.ACTIVE, null))
                "getBalancesFlow" -> flowOf(GetBalanceResponse(data = GetBalanceResponseData(Balances(card = 12.5))))
                else -> null
            }
        },
        testPreferences(),
        ContentfulClient("space", "token", false, "master", "tag"),
        InlineDispatchers,
    )

    @Test
    fun balancesAreFetchedOnlyForACardWithATing() {
        val withTing = viewModel("t1")
        withTing.loadPrimaryCard()
        assertEquals(listOf("loadPrimaryCard", "getBalancesFlow"), calls.map { it.first })
        // The card balance of 12.5 comes from the response; savings was not set there and reads
        // 0.0.
        assertEquals(12.5 to 0.0, withTing.state.value.run { cardBalance to savingsBalance })
        assertEquals(DashboardFragmentViewEvent.SetupKycBanner, withTing.events.next(1).single())

        // The list is shared by both view models, so it is cleared to see only the second one's
        // calls.
        calls.clear()
        val withoutTing = viewModel(null)
        withoutTing.loadPrimaryCard()
        assertEquals(listOf("loadPrimaryCard"), calls.map { it.first })
        assertEquals(DashboardFragmentViewEvent.SetupKycBanner, withoutTing.events.next(1).single())
    }
}
