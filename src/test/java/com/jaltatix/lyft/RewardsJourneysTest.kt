package com.jaltatix.lyft

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.api.client.infrastructure.ApiClient
import android.widget.TextView
import com.jaltatix.lyft.ui.MenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Rewards tab from the launcher: the cash back balance and its redemption, the lobby's tiles, the history. */
@RunWith(RobolectricTestRunner::class)
class RewardsJourneysTest {

    @Before
    fun start() {
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    private fun cardBalance() = Journey.backend.bank().let { it.balance(it.session(ApiClient.defaultHeaders["x-bishop"]).user, "card") }

    private fun rewardsTab(): MenuActivity = Journey.signIn().also {
        it.findViewById<View>(R.id.menu_rewards).performClick()
        Journey.idle()
    }

    @Test
    fun theCashBackBalanceIsRedeemedToTheCard() {
        val home = rewardsTab()
        val balance = home.findViewById<TextView>(R.id.view_my_rewards_balance)
        // 3% back on the posted 42.00 at the gas station; the pending grocery purchase earns nothing yet.
        Journey.until("the cash back balance") { balance.text.toString() == "$1.26" }
        val card = cardBalance()

        home.findViewById<View>(R.id.view_my_rewards_btn_redeem).performClick()
        Journey.until("the redeemed balance") { balance.text.toString() == "$0.00" }
        assertFalse(home.findViewById<View>(R.id.view_my_rewards_btn_redeem).isEnabled)
        assertEquals(card + 1.26, cardBalance(), 0.001)
    }

    @Test
    fun theLobbyShowsTheCashBackCategoriesAndOffersTiles() {
        val home = rewardsTab()
        val exclusive = home.findViewById<RecyclerView>(R.id.rv_benefits)
        val additional = home.findViewById<RecyclerView>(R.id.rv_additional_offers)
        Journey.until("the lobby's tiles") { titles(exclusive).isNotEmpty() && titles(additional).isNotEmpty() }
        // The map-locator tiles lead to the merchant maps; the others are the lobby's additional offers.
        assertEquals(listOf("Gas", "Groceries"), titles(exclusive))
        assertEquals(listOf("Your offers"), titles(additional))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvExclusiveOffers).visibility)
    }

    private fun titles(list: RecyclerView) =
        (list.adapter as? RecyclerViewAdapterImpl<*>)?.items.orEmpty().filterIsInstance<UpsideCategory>().map { it.title }
}
