package com.jaltatix.lyft

import android.Manifest
import android.view.View
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.api.client.infrastructure.ApiClient
import android.widget.TextView
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.viewmodel.dashboard.map
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.rewards.RewardsTilesFragment
import org.robolectric.Shadows.shadowOf
import com.jaltatix.lyft.ui.transaction.TransactionTypeFilterBottomSheet
import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.core.model.TransactionTypeFilter
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.DialogFragment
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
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
        assertEquals(listOf("Cash back offers"), titles(additional))
        // A single offer is headed "Offers", not "Additional offers".
        assertEquals("Offers", home.findViewById<TextView>(R.id.tvAdditionalOffers).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvExclusiveOffers).visibility)
        val lobby = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<RewardsTilesFragment>().single().requireView()
        // The banner's amount and the promos' names as the lobby shows them.
        Journey.until("the banner") { lobby.findViewById<TextView>(R.id.tv_reward_category_sub_title).text.toString() == "You have $1.26 to redeem" }
        val promos = lobby.findViewById<RecyclerView>(R.id.view_reward_dash_list)
        Journey.until("the promos") { promos.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Coffee shops", "Gas stations"), (0..1).map {
            promos.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_earn_reward_title).text.toString() })

        // The additional tile opens its help topic.
        while (shadowOf(home).nextStartedActivity != null) Unit  // home has started itself (MenuActivity) once by now
        additional.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val help = Journey.follow(home, HelpTopicActivity::class.java)
        Journey.until("the help topic") { "Cash back offers" in Journey.texts(help.window.decorView) }
    }

    @Test
    fun theLobbyWithoutAdditionalOffersShowsTheCashBackCategories() {
        // The user's tiles are the map-locator ones alone: no additional offer to lay out.
        Journey.backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user.getAsJsonArray("perk_tiles").remove(2)
        val exclusive = rewardsTab().findViewById<RecyclerView>(R.id.rv_benefits)
        Journey.until("the lobby's tiles") { titles(exclusive).isNotEmpty() }
        assertEquals(listOf("Gas", "Groceries"), titles(exclusive))
    }

    @Test
    fun theHistoryListsEachRewardUnderItsDateAndTheTypeFilterKeepsOneType() {
        val home = rewardsTab()
        home.findViewById<TabLayout>(R.id.view_my_rewards_tabs).getTabAt(1)!!.select()
        Journey.until("the history") { rows(home).any { it is RewardTransaction } }
        // Before any pick the type chip reads as it does after a clear.
        Journey.until("the type chip") { home.findViewById<TextView>(R.id.tv_filter_2).text.toString() == "All transactions" }
        // The gas purchase has earned its cash back, the grocery one (still pending) will: newest date first.
        assertEquals(listOf(Journey.seedDay("2026-12-05"), "Green Market", Journey.seedDay("2026-12-03"), "Corner Gas"), rows(home).map { (it as? RewardTransaction)?.merchantName ?: it.toString() })

        home.findViewById<View>(R.id.tv_filter_2).performClick()
        Journey.idle()
        val sheet = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TransactionTypeFilterBottomSheet>().single()
        val types = sheet.requireView().findViewById<RecyclerView>(R.id.view_trx_filter_list)
        assertEquals(listOf("All transactions", "Gas", "Groceries"), (types.adapter as RecyclerViewAdapterImpl<*>).items.map { (it as TransactionTypeFilter).displayName })
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Journey.until("the gas rewards") { rows(home).size == 2 }
        assertEquals(listOf(Journey.seedDay("2026-12-03"), "Corner Gas"), rows(home).map { (it as? RewardTransaction)?.merchantName ?: it.toString() })
        assertEquals("Gas", home.findViewById<TextView>(R.id.tv_filter_2).text.toString())
    }

    /** Home's claimed-offers entry opens the offers list. */
    private fun offersList(home: MenuActivity): UpsideOffersListActivity {
        Journey.until("the claimed-offers entry") { home.findViewById<View>(R.id.tvClaimedOffers)?.isShown == true }
        while (shadowOf(home).nextStartedActivity != null) Unit  // home has started itself (MenuActivity) once by now
        home.findViewById<View>(R.id.tvClaimedOffers).performClick()
        return Journey.follow(home, UpsideOffersListActivity::class.java)
    }

    @Test
    fun anUpsideOfferIsClaimedAndCheckedInAtTheStation() {
        val offers = offersList(rewardsTab())
        // Nothing claimed yet: the station's offer is under the second tab.
        offers.findViewById<TabLayout>(R.id.view_offer_tabs).getTabAt(1)!!.select()
        val list = offers.findViewById<RecyclerView>(R.id.view_reward_upside)
        Journey.until("the offer") { list.findViewHolderForAdapterPosition(1) != null }
        val offer = (list.adapter as RecyclerViewAdapterImpl<*>).items.filterIsInstance<UpsideOfferHistoryResponse>().single()
        assertEquals("Corner Gas", offer.merchantName)
        // Only claimed offers open on a click: the detail screen opens with the intent the list builds for a row.
        val detail = Journey.open<UpsideRewardDetailActivity>(UpsideRewardDetailActivity.getIntent(offers, atm = offer.map(),
            currentLocation = null, upsideCategoryEnum = UpsideMerchantCategory.GAS, percentage = "3%", payoutStatus = "",
            isClaimed = false, restrictedDays = "90"))
        detail.findViewById<View>(R.id.btnClaimOffer).performClick()
        Journey.until("the claim") { offer()["offer_status"].asString == "CLAIMED" }
        Journey.until("the unclaim button") { detail.findViewById<View>(R.id.btnUnClaimOffer).isShown }

        // No screen offers the check-in: it is the view model's call, made here at the station.
        val device = PlayServicesStandIn.latitude to PlayServicesStandIn.longitude
        PlayServicesStandIn.latitude = 37.8010
        PlayServicesStandIn.longitude = -122.2650
        try {
            detail.viewModel.updateCurrentLocation(isToCheckInOffer = true)
            Journey.until("the check-in") { offer()["offer_status"].asString == "checked_in" }
        } finally {
            PlayServicesStandIn.latitude = device.first
            PlayServicesStandIn.longitude = device.second
        }
    }

    @Test
    fun aClaimedOfferIsUnclaimedFromTheOffersList() {
        val home = rewardsTab()
        val offers = offersList(home)
        offers.findViewById<TabLayout>(R.id.view_offer_tabs).getTabAt(1)!!.select()
        val unclaimed = offers.findViewById<RecyclerView>(R.id.view_reward_upside)
        Journey.until("the offer") { unclaimed.findViewHolderForAdapterPosition(1) != null }
        // An unclaimed row opens nothing: the claim is made on the detail that the list builds the intent for.
        val offer = (unclaimed.adapter as RecyclerViewAdapterImpl<*>).items.filterIsInstance<UpsideOfferHistoryResponse>().single()
        Journey.open<UpsideRewardDetailActivity>(UpsideRewardDetailActivity.getIntent(offers, atm = offer.map(), currentLocation = null,
            upsideCategoryEnum = UpsideMerchantCategory.GAS, percentage = "3%", payoutStatus = "", isClaimed = false, restrictedDays = "90"))
            .findViewById<View>(R.id.btnClaimOffer).performClick()
        Journey.until("the claim") { offer()["offer_status"].asString == "CLAIMED" }

        // The claimed offer, under the list's first tab, opens its detail with the unclaim button.
        val claimed = offersList(home)
        val list = claimed.findViewById<RecyclerView>(R.id.view_reward_upside)
        Journey.until("the claimed offer") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Journey.follow(claimed, UpsideRewardDetailActivity::class.java)
        assertFalse(detail.findViewById<View>(R.id.btnClaimOffer).isShown)
        detail.findViewById<View>(R.id.btnUnClaimOffer).performClick()
        Journey.until("the unclaim sheet") { (detail.supportFragmentManager.findFragmentByTag("OkDialog") as? DialogFragment)?.isResumed == true }
        (detail.supportFragmentManager.findFragmentByTag("OkDialog") as DialogFragment).requireView().findViewById<View>(R.id.dialog_close_button_primary).performClick()
        Journey.until("the unclaim") { offer()["offer_status"].asString == "available" }
        Journey.until("the detail closed") { detail.isFinishing }
    }

    private fun offer() = Journey.backend.bank().let { it.session(ApiClient.defaultHeaders["x-bishop"]).user }
        .getAsJsonArray("upside_offers")[0].asJsonObject

    private fun rows(home: MenuActivity) =
        (home.findViewById<RecyclerView>(R.id.view_reward_dash_list)?.adapter as? RecyclerViewAdapterImpl<*>)?.items.orEmpty()

    private fun titles(list: RecyclerView) =
        (list.adapter as? RecyclerViewAdapterImpl<*>)?.items.orEmpty().filterIsInstance<UpsideCategory>().map { it.title }
}
