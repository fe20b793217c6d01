/*
 * Checks what the mobile wallet view model sends after loading bank information, depending on the
 * settled status and the quick-service flag. The fake answers only the banking info call, with the
 * given account info. A settled account with quick service access opens the transactions tab. A
 * pending one shows a deposit alert with quick access and the transactions screen without it.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock

@RunWith(RobolectricTestRunner::class)
class MobileWalletFragmentViewModelTest {

    private fun viewModel(info: BankAccountInfo) = MobileWalletFragmentViewModel(
        fakeApiService { if (it == "getBankingInfoFlow") flowOf(info) else null },
        testPreferences(), ContentfulClient("space", "token", false, "master", "tag"), Clock.systemUTC(), InlineDispatchers,
    )

    @Test
    fun bankInformationOpensTransactionsOnlyOnceSettled() {
        val settled = viewModel(BankAccountInfo("021000021", "7001", settled = true))
        settled.loadBankInformation(quickServiceAccess = true)
        assertEquals(MobileWalletFragmentViewEvent.StartTransactionsTab, settled.events.next(1).single())

        // Built without setting the settled flag.
        val pending = BankAccountInfo("021000021", "7001")
        val model = viewModel(pending)
        model.loadBankInformation(quickServiceAccess = true)
        model.loadBankInformation()
        // The two loads on one view model send one event each, in call order, and the alert
        // carries the account info as its serverErrorResponse.
        assertEquals(
            listOf(MobileWalletFragmentViewEvent.DisplayDepositAlert(serverErrorResponse = pending), MobileWalletFragmentViewEvent.ShowTransactions(pending)),
            model.events.next(2),
        )
        // Loading has ended after both requests.
        assertEquals(false, model.state.value.isLoading)
    }
}
