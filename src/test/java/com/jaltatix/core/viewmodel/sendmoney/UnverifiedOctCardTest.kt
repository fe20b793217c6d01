/*
 * Checks how SendMoneyLyftInstantTransferViewModel treats verified and unverified OCT cards.
 * Listing cards selects the first one. A verified card maps to no restriction sheet, and an
 * unverified one maps to CardNotVerified with its ting. verifyOCTCard launches an intent that
 * carries that ting, and saveOCTCard makes the unverified card the selected one. The API is a
 * FakeApi returning both cards, the preferences hold a primary card, and a recording
 * ActivityResultLauncher captures intents instead of starting activities.
 */
package com.jaltatix.core.viewmodel.sendmoney

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.JaltatixConfig
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.OCTGetAllCardData
import com.jaltatix.api.client.model.OCTGetAllCardResponse
import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.firebaseInstallationsWithId
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnverifiedOctCardTest {

    @Test
    fun unverifiedCardGoesToItsCodeCheckOrIsKeptAsTheSelectedCard() {
        val verified = OCTCard(recipientCardTing = "card-1", lastFour = "1111", cardNetwork = "Visa", isVerified = true)
        // isVerified is left at its default, and the test treats this card as unverified.
        val unverified = OCTCard(recipientCardTing = "card-5", lastFour = "5555", cardNetwork = "Mastercard")
        val api = FakeApi(
            mapOf("listSendMoneyOCTCards" to { _ -> flowOf(OCTGetAllCardResponse(data = OCTGetAllCardData(JaltatixConfig(), listOf(verified, unverified)))) })
        ).api
        val viewModel = SendMoneyLyftInstantTransferViewModel(
            api, ContentfulClient("space", "token", false, "master", "tag"),
            testPreferences().apply { primaryCard = PrimaryCard("p", "proxy", Card.CardStatus.ACTIVE, null, last4 = "1234", bin = "411111") },
            firebaseInstallationsWithId("install-1"), InlineDispatchers
        )
        // With selectFirstByDefault set, the first listed card, the verified Visa, is selected.
        // Its display text combines the network and the last four digits.
        viewModel.listOctCards(selectFirstByDefault = true)
        assertEquals("Visa •••• 1111", viewModel.state.value.octCard?.getDisplayInfo())

        assertEquals(null, viewModel.getOCTCardRestrictedBottomSheet(verified))
        // getOCTCardRestrictedBottomSheet returns null for the verified card, so only unverified
        // cards lead to a sheet.
        assertEquals(LyftInstantTransferEventBottomSheetState.CardNotVerified("card-5"), viewModel.getOCTCardRestrictedBottomSheet(unverified))
        val launched = mutableListOf<Intent>()
        // Records every launched intent instead of starting an activity. unregister does nothing.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { launched += input }
            override fun unregister() = Unit
            override val contract = ActivityResultContracts.StartActivityForResult()
        }
        // verifyOCTCard gets no card, yet the intent carries card-5, the card last passed to
        // getOCTCardRestrictedBottomSheet.
        viewModel.verifyOCTCard(launcher, ApplicationProvider.getApplicationContext())
        // The intent targets the OTP verification activity by class name and passes the card's
        // ting as the CARD_TING extra.
        assertEquals("com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity", launched.single().component?.className)
        assertEquals("card-5", launched.single().getStringExtra("CARD_TING"))

        // After saving, the unverified card replaces the verified one selected at load.
        viewModel.saveOCTCard()
        assertEquals(unverified, viewModel.state.value.octCard)
    }
}
