/*
 * Runs the card-management journeys under Robolectric. Each test signs a user in through the
 * Journey helpers, reaches a card screen through home's More tab or an app link, acts on views by
 * id, then checks both the screen and the card record the backend holds. home and manageCard reach
 * the screens, and deepLink enters through DeeplinkManagementActivity. sheet, confirmPassword and
 * snackbar wait on asynchronous UI, while card and status read the signed-in user's card through
 * the session named by the x-bishop header. Journey.start() must run before any helper, and stop()
 * ends each test.
 */
package com.jaltatix.lyft

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.goodiebag.pinview.Pinview
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.lyft.ui.DeeplinkManagementActivity
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.card.CardActivationCompleteActivity
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity
import com.jaltatix.lyft.ui.card.CardActivationPinActivity
import com.jaltatix.lyft.ui.card.CardChangePinActivity
import com.jaltatix.lyft.ui.card.CardConfirmPinActivity
import com.jaltatix.lyft.ui.card.CardIssueActivity
import com.jaltatix.lyft.ui.card.CardIssueAddressActivity
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.ui.card.ConfirmCardAddressActivity
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity
import com.jaltatix.lyft.ui.card.ReplaceYourCardActivity
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The card journeys from sign-in through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardJourneysTest {

    /**
     * The backend is read later through Journey.backend rather than kept in a field.
     */
    @Before
    fun start() {
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    /** The signed-in user's card [ting] at the stand-in. */
    private fun card(ting: String) = Journey.backend.bank().let { it.find(it.session(ApiClient.defaultHeaders["x-bishop"]).user, "cards", ting) }

    /**
     * Used with Journey.until to wait until the backend's record changes, before the screen is
     * checked.
     */
    private fun status(ting: String) = card(ting).get("card_status").asString

    /** Signs [email] in from the launcher; home's own restart of itself (no stored link) is let pass. */
    private fun home(email: String = Journey.EMAIL): MenuActivity {
        // follow gives home, and idle then lets home's start-up run, including the restart it
        // schedules.
        val home = Journey.follow(Journey.login(email), MenuActivity::class.java).also { Journey.idle() }
        // nextStartedActivity removes one intent per call, so the loop empties the queue; later
        // follow calls then see only what the test itself starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home
    }

    /** Home (as [email]) → More tab → "Manage card". */
    private fun manageCard(email: String = Journey.EMAIL): CardManagementActivity {
        val home = home(email)
        // menu_deposit opens the More tab; idle lets it show before tv_manage_card is looked up.
        home.findViewById<View>(R.id.menu_deposit).performClick()
        Journey.idle()
        home.findViewById<View>(R.id.tv_manage_card).performClick()
        return Journey.follow(home, CardManagementActivity::class.java).also { Journey.idle() }
    }

    /** Opens the app's link with [pushType] as a signed-in user's tap would, and the screen it leads to. */
    private fun <T : Activity> deepLink(pushType: String, expected: Class<T>): T {
        // Signs in first. Only the session matters here, not the returned screen.
        home()
        // setClassName targets DeeplinkManagementActivity directly, and push_type in the query
        // picks the screen the link leads to.
        val link = Journey.open<DeeplinkManagementActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("com.jaltatix.lyft://open?push_type=$pushType"))
            .setClassName(RuntimeEnvironment.getApplication(), DeeplinkManagementActivity::class.java.name))
        return Journey.follow(link, expected).also { Journey.idle() }
    }

    /** The sheet the screen shows under [tag], once it is up. */
    private fun sheet(activity: AppCompatActivity, tag: String): View {
        // Waits for the fragment to be resumed, not just added, so that its view exists before
        // requireView reads it.
        Journey.until("sheet $tag") { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Answers the step-up password sheet with the user's password. */
    private fun confirmPassword(activity: AppCompatActivity) {
        val view = sheet(activity, "PasswordCheckBottomSheet")
        view.findViewById<EditText>(R.id.dialog_password_check_field).setText(Journey.PASSWORD)
        view.findViewById<View>(R.id.dialog_password_check_btn_submit).performClick()
    }

    /**
     * idle after each click lets posted work run before the next check.
     */
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { Journey.idle() }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text).also { Journey.idle() }

    /**
     * Returns null unless the view itself is VISIBLE, so a comparison with expected text fails
     * while the view is hidden. Unlike shown, it ignores the ancestors' visibility.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /** Whether [text] is shown on [activity]'s screen: a view hidden itself or with its container doesn't count. */
    private fun shown(activity: Activity, text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(activity.window.decorView)
    }

    /** Waits for the snackbar with [message] on [activity]. */
    private fun snackbar(activity: Activity, message: String) = Journey.until("snackbar '$message'") {
        // ?. keeps the wait going while no snackbar text view exists yet.
        activity.window.decorView.findViewById<TextView>(R.id.tv_snackbar_text)?.text?.toString() == message
    }

    @Test
    fun lockAndUnlockCard() {
        val screen = manageCard()
        assertEquals(screen.getString(R.string.card_activated), text(screen, R.id.tv_card_status))
        // Locking asks first in an OkDialog and then for the password; the backend's card changes
        // only after both.
        click(screen, R.id.lock_card)
        sheet(screen, "OkDialog").findViewById<View>(R.id.btnLockCard).performClick()
        confirmPassword(screen)
        Journey.until("card frozen") { status("c5001") == "frozen" }
        Journey.until("frozen shown") { text(screen, R.id.tv_card_status) == screen.getString(R.string.card_frozen) }
        assertEquals(screen.getString(R.string.unlock), text(screen, R.id.tv_lock_or_unlock_label))
        // The frozen state also shows card_status_detail on the screen; the end of the test checks
        // that it goes away.
        assertTrue(shown(screen, screen.getString(R.string.card_status_detail)))
        // Unlocking asks only for the password, with no confirmation dialog.
        click(screen, R.id.lock_card)
        confirmPassword(screen)
        Journey.until("card active") { status("c5001") == "active" }
        Journey.until("active shown") { text(screen, R.id.tv_card_status) == screen.getString(R.string.card_activated) }
        // The frozen banner's texts went with it; an active card offers no reactivation.
        assertFalse(shown(screen, screen.getString(R.string.card_frozen_title)) || shown(screen, screen.getString(R.string.card_status_detail)))
        assertFalse(shown(screen, "Reactivate now"))
    }

    @Test
    fun activateCardAndSetPin() {
        // actcard leads to the manual activation form.
        val form = deepLink("actcard", CardActivationManualInputActivity::class.java)
        type(form, R.id.viewCardActivationManualInputFormFieldExpiration, "0530")
        // Last digits that do not match the card are refused with card_details_invalid_error.
        type(form, R.id.viewCardActivationManualInputFormFieldLastDigits, "1111")
        click(form, R.id.viewCardActivationManualInputButtonNext)
        Journey.until("wrong card refused") { text(form, R.id.viewCardActivationManualInputFormError) == form.getString(R.string.card_details_invalid_error) }
        type(form, R.id.viewCardActivationManualInputFormFieldLastDigits, "7788")
        click(form, R.id.viewCardActivationManualInputButtonNext)
        val pin = Journey.follow(form, CardActivationPinActivity::class.java)
        // The backend marks c5002 active as soon as the details match, before any PIN is set.
        assertEquals("active", status("c5002"))
        // Two digits: the screen shows card_pin_error and stays.
        pin.findViewById<Pinview>(R.id.pinView).value = "25"
        click(pin, R.id.viewCardActivationPinButtonSave)
        assertEquals(pin.getString(R.string.card_pin_error), text(pin, R.id.pin_error))
        pin.findViewById<Pinview>(R.id.pinView).value = "2580"
        click(pin, R.id.viewCardActivationPinButtonSave)
        val confirm = Journey.follow(pin, CardConfirmPinActivity::class.java).also { Journey.idle() }
        // Entering the matching PIN is enough; no button is clicked before the complete screen.
        confirm.findViewById<Pinview>(R.id.pin_view).value = "2580"
        Journey.follow(confirm, CardActivationCompleteActivity::class.java)
        assertTrue(card("c5002").get("is_pin_set").asBoolean)
        // Activating c5002 leaves c5001 marked replaced at the backend.
        assertEquals("replaced", status("c5001"))
    }

    @Test
    fun changePin() {
        val screen = manageCard()
        click(screen, R.id.view_card_management_change_pin)
        confirmPassword(screen)
        val change = Journey.follow(screen, CardChangePinActivity::class.java)
        change.findViewById<Pinview>(R.id.pin_view).value = "4444"
        click(change, R.id.viewCardChangePin_ButtonSave)
        val confirm = Journey.follow(change, CardConfirmPinActivity::class.java).also { Journey.idle() }
        // The confirm screen sends the PIN without a button click, and the backend's refusal comes
        // back as a snackbar.
        confirm.findViewById<Pinview>(R.id.pin_view).value = "4444"
        // The stand-in refuses a PIN of one repeated digit, and the screen says why.
        snackbar(confirm, "Pick 4 digits that are not all the same or in a row")
        // No pin_set_date yet, so the refused PIN changed nothing.
        assertTrue(!card("c5001").has("pin_set_date"))
        // Back on the PIN screen, another PIN.
        change.findViewById<Pinview>(R.id.pin_view).value = "4170"
        click(change, R.id.viewCardChangePin_ButtonSave)
        val again = Journey.follow(change, CardConfirmPinActivity::class.java).also { Journey.idle() }
        again.findViewById<Pinview>(R.id.pin_view).value = "4170"
        // A confirmed PIN leads back to CardManagementActivity, and the card gains pin_set_date.
        val back = Journey.follow(again, CardManagementActivity::class.java)
        snackbar(back, back.getString(R.string.card_pin_updated_successfully))
        assertTrue(card("c5001").has("pin_set_date"))
    }

    @Test
    fun replaceStolenCardToValidatedAddress() {
        val screen = manageCard()
        click(screen, R.id.view_card_management_report_stolen_card)
        confirmPassword(screen)
        val replace = Journey.follow(screen, ReplaceYourCardActivity::class.java)
        click(replace, R.id.btnContinueToReplace)
        val issue = Journey.follow(replace, CardIssueActivity::class.java)
        // Index 1 of the reason spinner; the status check at the end shows that it leads to
        // stolen.
        issue.findViewById<Spinner>(R.id.view_card_issue_reason_spinner).setSelection(1)
        Journey.idle()
        click(issue, R.id.view_card_issue_next_button)
        val address = Journey.follow(issue, CardIssueAddressActivity::class.java)
        Journey.until("shipping address loaded") { text(address, R.id.viewProfileAddr_city) == "Oakland" }
        Journey.idle(1_000) // the screen and its view model each load the address; both answers land first
        // An empty city is refused in the app with address_city_error, so the address screen
        // stays.
        type(address, R.id.viewProfileAddr_city, "")
        click(address, R.id.viewProfileAddr_saveButton)
        assertEquals(address.getString(R.string.address_city_error), text(address, R.id.cityError))
        type(address, R.id.text_input_et_layout_street_address, "50 Lake Avenue")
        type(address, R.id.viewProfileAddr_city, "Oakland")
        type(address, R.id.viewProfileAddr_zip, "94612")
        click(address, R.id.viewProfileAddr_saveButton)
        val confirm = Journey.follow(address, ConfirmCardAddressActivity::class.java)
        // The backend's validated form of the typed address is offered for confirmation.
        assertEquals("50 LAKE AVE, OAKLAND, CA 94612", text(confirm, R.id.tvSuggestedAddress))
        click(confirm, R.id.btnConfirm)
        sheet(confirm, "OkDialog").findViewById<View>(R.id.dialogOkButtonPrimary).performClick()
        Journey.follow(confirm, NewCardOrderedActivity::class.java)
        assertEquals("stolen", status("c5001"))
        // single fails when no card or more than one card is ordered.
        val ordered = Journey.backend.bank().let { it.list(it.session(ApiClient.defaultHeaders["x-bishop"]).user, "cards") }
            .map { it.asJsonObject }.single { it.get("card_status").asString == "ordered" }
        // The new card ships to the validated street line, not to the one typed.
        assertEquals("50 LAKE AVE", ordered.getAsJsonObject("shipping").get("address_line_1").asString)
    }

    @Test
    fun reactivateAndViewVirtualCard() {
        // A second user, whose card c6001 starts dormant.
        val screen = manageCard("jo@example.com")
        assertEquals(screen.getString(R.string.dormant), text(screen, R.id.tv_card_status))
        // Reactivating leads to CardActivationCompleteActivity. The management screen object stays
        // usable for the next click.
        click(screen, R.id.view_virtual_card_management_reactivate)
        Journey.follow(screen, CardActivationCompleteActivity::class.java)
        assertEquals("active", status("c6001"))
        // Viewing the virtual card needs the password check first.
        click(screen, R.id.view_virtual_card_management_activate)
        confirmPassword(screen)
        val card = Journey.follow(screen, ViewVirtualCardActivity::class.java)
        val web = card.findViewById<WebView>(R.id.webview_virtual_card)
        // Only the URL loaded into the WebView is checked: baseUrl plus a path made from the user
        // and card ids.
        Journey.until("card page loaded") { shadowOf(web).lastLoadedUrl == Journey.backend.baseUrl() + "/web/cards/u1003/c6001/details" }
        // The hub, opened again, shows the active virtual card's activate row as the physical card's.
        val again = Journey.open<CardManagementActivity>(screen.intent)
        Journey.until("card activated") { text(again, R.id.tv_card_status) == again.getString(R.string.card_activated) }
        assertTrue(listOf("Activate your physical card", "Got your physical card? Activate it to start using it.", "Activate now").all { shown(again, it) })
    }

    @Test
    fun googlePayToTapAndPay() {
        val screen = manageCard()
        click(screen, R.id.cv_set_up_google)
        val gpay = Journey.follow(screen, GooglePaySetupActivity::class.java)
        // The subtitle says the card is not in the wallet yet, before the wallet check fails.
        Journey.until("card not yet in the wallet") { text(gpay, R.id.tvSubTitle) == gpay.getString(R.string.gpay_setup_subtitle) }
        // The host's TapAndPay has no active wallet, so the screen says it cannot go on.
        val dialog = sheet(gpay, "OkDialog")
        assertEquals(gpay.getString(R.string.internal_error_msg), dialog.findViewById<TextView>(R.id.dialog_ok_message).text.toString())
        assertEquals("Error", dialog.findViewById<TextView>(R.id.dialog_ok_title).text.toString())
    }

    @Test
    fun shippingDeepLinkWhileSignedIn() {
        // trckshipping leads to ViewCardShippingDetailsActivity.
        val screen = deepLink("trckshipping", ViewCardShippingDetailsActivity::class.java)
        Journey.until("shipment shown") { text(screen, R.id.tvUserName) == "Alex Rivera" }
        assertEquals("12 Harbor Way", text(screen, R.id.tvAddres1))
        assertEquals("Oakland, CA 94607", text(screen, R.id.tvAddres2))
        // The expected date is taken from the card record's shipped_date and formatted with the
        // same pattern the screen is expected to use. The test follows whatever date the backend
        // holds.
        val shipped = org.threeten.bp.LocalDate.parse(card("c5002").getAsJsonObject("shipping").get("shipped_date").asString)
        assertEquals(org.threeten.bp.format.DateTimeFormatter.ofPattern("MMM d, yyyy").format(shipped), text(screen, R.id.tvShippingDetails))
    }
}
