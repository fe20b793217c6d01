/*
 * Runs Robolectric journeys through the profile, settings, statements, tax forms, feedback, push,
 * deep-link, widget, environment and feature-flag screens, and checks what the screens show and
 * what Journey.backend ends up storing. Robolectric records activity starts instead of performing
 * them, so next() picks the wanted start off a screen and builds that activity. finish() hands a
 * finished child's result back to its parent, and password() and code() answer the step-up sheet
 * and the verification-code screens. The user property reads the signed-in user from the backend
 * whenever it is used, so assertions see the state after each step. Journey.start runs before
 * every test and Journey.stop after it.
 */
package com.jaltatix.lyft

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.goodiebag.pinview.Pinview
import com.jaltatix.api.client.infrastructure.ApiClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity
import com.jaltatix.lyft.ui.feedback.FeedbackThankYouActivity
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity
import com.jaltatix.lyft.ui.settings.ProfileActivity
import com.jaltatix.lyft.ui.settings.ProfileAddressActivity
import com.jaltatix.lyft.ui.settings.ProfileEmailActivity
import com.jaltatix.lyft.ui.settings.ProfilePhoneActivity
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import com.jaltatix.lyft.ui.settings.PushNotificationActivity
import com.jaltatix.lyft.ui.settings.SettingsActivity
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity
import com.jaltatix.lyft.ui.statements.StatementsActivity
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormDocumentViewActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormsAccountsActivity
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity
import java.io.File
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import com.jaltatix.lyft.ui.WebViewActivity
import java.net.URL
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.Spinner
import com.google.firebase.messaging.RemoteMessage
import com.jaltatix.core.custom.Environment
import com.jaltatix.lyft.notifications.NotificationMessagingService
import com.jaltatix.lyft.ui.DeeplinkManagementActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.environments.EnvironmentSettingActivity
import com.jaltatix.lyft.ui.featureflags.FeatureFlagsSettingsActivity
import com.jaltatix.lyft.widgets.WalletWidget
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile and settings journeys from the launcher or the system's entry points, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the More list is laid out
class ProfileJourneysTest {

    /**
     * Runs before each test, so every journey begins from a fresh Journey.start rather than from
     * state an earlier test left behind.
     */
    @Before
    fun start() {
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    /**
     * A getter, not a stored value: each read looks up the session keyed by the client's current
     * x-bishop default header, so a check made after a save sees the backend's updated user.
     */
    private val user get() = Journey.backend.bank().session(ApiClient.defaultHeaders["x-bishop"]).user

    /** Signs in and opens the More tab. */
    private fun more(): MenuActivity = Journey.signIn().also {
        // Selecting R.id.menu_deposit is what shows the More list here, and idling afterwards lets
        // the tab's content lay out before the caller looks for its rows.
        it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_deposit
        Journey.idle()
    }

    /** Clicks the shown view whose text is [text], under [root]. */
    private fun click(root: View, text: String) {
        // Depth-first in child order, so the first shown match wins; isShown also needs every
        // ancestor to be visible, which skips rows on tabs or sheets that are hidden.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            // firstNotNullOfOrNull stops at the first child subtree that yields a match, and an
            // empty group gives null.
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // find runs once more below after the wait, so the view that is clicked is the one present
        // now, not a stale match.
        Journey.until("a view showing '$text'") { find(root) != null }
        // The view itself or the row around it takes the click.
        generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Journey.idle()
    }

    /** Waits until [from] starts [cls] (passing over other starts) and opens it; returns the intent and the screen. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): Pair<Intent, T> {
        var intent: Intent? = null
        Journey.until("${from.javaClass.simpleName} to start ${cls.simpleName}") {
            // nextStartedActivity takes one start off the shadow's queue on each call, so starts
            // of other classes are dropped; the "?: intent" keeps an earlier match from being
            // overwritten by null or by a later start of another class.
            intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name } ?: intent
            intent != null
        }
        // The intent is returned with the screen so that finish() can later match the child's
        // result to the request that started it.
        return intent!! to Journey.open(intent!!)
    }

    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /**
     * Reads from any view subtree, so the widget and recycler-row checks can use it as well as
     * whole screens.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Hands the result [child] finished with back to [parent], which started it with [intent]. */
    private fun finish(parent: Activity, intent: Intent, child: Activity) {
        // The child signals it is done by finishing; waiting for that first ensures its result
        // code and data are set before they are read.
        Journey.until("${child.javaClass.simpleName} to finish") { child.isFinishing }
        // Robolectric does not route results by itself; receiveResult delivers the child's result
        // to the parent's onActivityResult under the request that started it with this intent.
        shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Journey.idle()
    }

    /** Answers the step-up password sheet that [activity] shows. */
    private fun password(activity: FragmentActivity) {
        var sheet: DialogFragment? = null
        Journey.until("the password sheet") {
            // The cast is to a nullable type, so the wait keeps going while the sheet is not yet
            // added instead of throwing.
            sheet = activity.supportFragmentManager.findFragmentByTag("PasswordCheckDialog") as DialogFragment?
            sheet?.dialog != null
        }
        val view = sheet!!.dialog!!.window!!.decorView
        view.findViewById<EditText>(R.id.dialog_password_check_field).setText(Journey.PASSWORD)
        // There is no idle here; the caller's next() waits for the screen the accepted password
        // opens.
        view.findViewById<View>(R.id.dialog_password_check_btn_submit).performClick()
    }

    /** Types the code the stand-in sent to [destination] on a code screen and goes on. */
    private fun code(activity: Activity, destination: String) {
        // lastCode is keyed by the destination the code went to, the phone digits or an e-mail
        // address, so a code sent to one destination is never typed for another.
        Journey.until("a code for $destination") { Journey.backend.bank().lastCode(destination) != null }
        activity.findViewById<Pinview>(R.id.pin_view).value = Journey.backend.bank().lastCode(destination)
        // Idling after the value is set lets the pin view's listeners run before Next is pressed.
        Journey.idle()
        activity.findViewById<View>(R.id.btnNext).performClick()
    }

    @Test
    fun profileShowsTheUserAndChangesPhoneAddressAndEmail() {
        // One long journey: the phone, the address and the e-mail are changed in turn on the same
        // profile screen, and each change is checked in the backend.
        val menu = more()
        menu.findViewById<View>(R.id.tv_edit_profile).performClick()
        val (profileIntent, profile) = next(menu, ProfileActivity::class.java)
        Journey.until("the profile") { text(profile, R.id.viewProfileName).isNotEmpty() }
        assertEquals("Alex Rivera", text(profile, R.id.viewProfileName))

        // The phone: a step-up password, the new number (a short one first), its code, then the code sent to the e-mail.
        profile.findViewById<View>(R.id.llPhone).performClick()
        password(profile)
        val (phoneIntent, phone) = next(profile, ProfilePhoneActivity::class.java)
        // "555 98" is too short, so saving must show phoneError and start nothing; the full ten
        // digits follow.
        phone.findViewById<EditText>(R.id.viewProfilePhone).setText("555 98")
        phone.findViewById<View>(R.id.viewProfilePhoneSaveButton).performClick()
        Journey.idle()
        assertEquals(View.VISIBLE, phone.findViewById<View>(R.id.phoneError).visibility)
        phone.findViewById<EditText>(R.id.viewProfilePhone).setText("5559876543")
        phone.findViewById<View>(R.id.viewProfilePhoneSaveButton).performClick()
        val (newPhoneIntent, newPhone) = next(phone, TwoFactorAuthenticationForPhoneActivity::class.java)
        // The subtitle shows the new number formatted, so for 5559876543 it is checked to contain
        // "987-6543".
        assert(text(newPhone, R.id.view_2fac_validation_subtitle).contains("987-6543")) { text(newPhone, R.id.view_2fac_validation_subtitle) }
        code(newPhone, "5559876543")
        val (emailIntent, email) = next(newPhone, TwoFactorAuthenticationForEmailActivity::class.java)
        // After the new phone's code, a second code goes to the current e-mail, Journey.EMAIL.
        code(email, Journey.EMAIL)
        // Results go back innermost first, e-mail screen then phone code screen then phone screen,
        // so each parent has its child's result before the test waits for that parent to finish in
        // turn.
        finish(newPhone, emailIntent, email)
        finish(phone, newPhoneIntent, newPhone)
        finish(profile, phoneIntent, phone)
        // The saved phone is stored as the bare digits that were typed.
        assertEquals("5559876543", user.get("phone").asString)
        Journey.until("the phone's confirmation") { "Your phone number was changed" in Journey.texts(profile.window.decorView) }

        // The address: the form shows the current one; an unknown street fails the USPS check, a known one is confirmed.
        profile.findViewById<View>(R.id.llAddress).performClick()
        password(profile)
        val (addressIntent, address) = next(profile, ProfileAddressActivity::class.java)
        // The form fills from the backend asynchronously, so the wait holds until the stored
        // street appears before it is overwritten.
        Journey.until("the current address") { text(address, R.id.textInputEtLayoutStreetAddress) == "12 Harbor Way" }
        assertEquals("94607", text(address, R.id.viewProfileAddrZip))
        address.findViewById<EditText>(R.id.textInputEtLayoutStreetAddress).setText("77 Nowhere Blvd")
        address.findViewById<View>(R.id.viewProfileAddrSaveButton).performClick()
        // An address that fails the check shows an OkDialog and no confirmation screen; dismissing
        // it lets the form be saved again.
        Journey.until("the failed check") { address.supportFragmentManager.findFragmentByTag("OkDialog") != null }
        (address.supportFragmentManager.findFragmentByTag("OkDialog") as DialogFragment).dismiss()
        address.findViewById<EditText>(R.id.textInputEtLayoutStreetAddress).setText("50 Lake Ave")
        address.findViewById<EditText>(R.id.viewProfileAddrZip).setText("94612")
        address.findViewById<View>(R.id.viewProfileAddrSaveButton).performClick()
        val (confirmIntent, confirm) = next(address, ConfirmAddressActivity::class.java)
        // The confirmation shows the checked, upper-cased form: "50 Lake Ave" is suggested as "50
        // LAKE AVE".
        assert(text(confirm, R.id.tvSuggestedAddress).contains("50 LAKE AVE")) { text(confirm, R.id.tvSuggestedAddress) }
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        finish(address, confirmIntent, confirm)
        finish(profile, addressIntent, address)
        // The stored street is the suggested upper-case one, not the typed text, so confirming
        // saves the suggestion.
        assertEquals("50 LAKE AVE", user.getAsJsonObject("address").get("street1").asString)
        Journey.until("the address's confirmation") { "Your home address was updated" in Journey.texts(profile.window.decorView) }
        // The address row's value view, found under llAddress, shows the new street once the
        // profile reloads.
        Journey.until("the new address on the profile") { text(profile.findViewById<View>(R.id.llAddress), R.id.value).contains("50 LAKE AVE") }

        // The e-mail: the step-up password, the new address, the code sent to it.
        profile.findViewById<View>(R.id.llEmail).performClick()
        password(profile)
        val (changeIntent, change) = next(profile, ProfileEmailActivity::class.java)
        change.findViewById<EditText>(R.id.viewProfileEmail).setText("alex.new@example.com")
        change.findViewById<View>(R.id.viewProfileEmailSaveButton).performClick()
        val (newEmailIntent, newEmail) = next(change, TwoFactorAuthenticationForEmailActivity::class.java)
        // For an e-mail change the code goes to the new address, not the old one.
        code(newEmail, "alex.new@example.com")
        finish(change, newEmailIntent, newEmail)
        finish(profile, changeIntent, change)
        assertEquals("alex.new@example.com", user.get("email").asString)
    }

    /**
     * Editing the shipping address through the same form changes only shipping_address and carries
     * the user's name into it.
     */
    @Test
    fun shippingOnlyChangeKeepsTheNameAndShowsTheStreetFirst() {
        val menu = more()
        menu.findViewById<View>(R.id.tv_edit_profile).performClick()
        val (_, profile) = next(menu, ProfileActivity::class.java)
        profile.findViewById<View>(R.id.llShippingAddress).performClick()
        password(profile)
        val (addressIntent, address) = next(profile, ProfileAddressActivity::class.java)
        Journey.until("the current address") { text(address, R.id.textInputEtLayoutStreetAddress) == "12 Harbor Way" }
        // A missing city says so.
        address.findViewById<EditText>(R.id.viewProfileAddrCity).setText("")
        // Idling after clearing lets the form's text handling see the empty city before Save is
        // pressed.
        Journey.idle()
        address.findViewById<View>(R.id.viewProfileAddrSaveButton).performClick()
        Journey.until("the city error") { address.findViewById<View>(R.id.cityError).isShown }
        // The error shows the app's own string resource, so the check holds whatever that string
        // says.
        assertEquals(address.getString(R.string.address_city_error), text(address, R.id.cityError))
        address.findViewById<EditText>(R.id.textInputEtLayoutStreetAddress).setText("900 Market Street")
        address.findViewById<EditText>(R.id.textInputEtLayoutApartment).setText("Floor 3")
        address.findViewById<EditText>(R.id.viewProfileAddrCity).setText("San Francisco")
        address.findViewById<EditText>(R.id.viewProfileAddrZip).setText("94102")
        address.findViewById<View>(R.id.viewProfileAddrSaveButton).performClick()
        val (confirmIntent, confirm) = next(address, ConfirmAddressActivity::class.java)
        // Street and apartment are merged and normalized in the suggestion: "900 Market Street"
        // and "Floor 3" become "900 MARKET ST FLOOR 3", followed by city, state and zip.
        assertEquals("900 MARKET ST FLOOR 3, SAN FRANCISCO, CA 94102", text(confirm, R.id.tvSuggestedAddress))
        // Left unchecked, only the shipping address changes.
        assertEquals("Update both my home and shipping addresses", text(confirm, R.id.cbUpdateAddress))
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        finish(address, confirmIntent, confirm)
        finish(profile, addressIntent, address)
        val shipping = user.getAsJsonObject("shipping_address")
        // The suggestion is stored split, street in street1 and apartment in street2, with the
        // first and last names copied from the user.
        assertEquals(listOf("900 MARKET ST", "FLOOR 3", "Alex", "Rivera"),
            listOf("street1", "street2", "first_name", "last_name").map { shipping.get(it).asString })
        assertEquals("12 Harbor Way", user.getAsJsonObject("address").get("street1").asString)
    }

    @Test
    fun settingsChangeThePassword() {
        val menu = more()
        // Settings is found by its shown text, which the tall-screen qualifier keeps laid out in
        // the More list.
        click(menu.window.decorView, menu.getString(R.string.settings))
        val (_, settings) = next(menu, SettingsActivity::class.java)
        click(settings.window.decorView, "Change password")
        password(settings)
        val (changeIntent, change) = next(settings, ChangePasswordActivity::class.java)
        change.findViewById<EditText>(R.id.view_create_password_field).setText("Better#2025")
        // The confirmation differs from the new password (2026 against 2025), so Next must show
        // passwords_do_not_match and not finish the screen.
        change.findViewById<EditText>(R.id.view_create_password_confirmation_field).setText("Better#2026")
        Journey.idle()
        change.findViewById<View>(R.id.view_create_password_btn_next).performClick()
        Journey.idle()
        assertEquals(change.getString(R.string.passwords_do_not_match), text(change, R.id.confirmPasswordError))
        change.findViewById<EditText>(R.id.view_create_password_confirmation_field).setText("Better#2025")
        Journey.idle()
        change.findViewById<View>(R.id.view_create_password_btn_next).performClick()
        finish(settings, changeIntent, change)
        // The backend keeps the password as plain text, so the new value can be compared directly.
        assertEquals("Better#2025", user.get("password").asString)
    }

    @Test
    fun notificationPreferencesAreSaved() {
        val menu = more()
        click(menu.window.decorView, menu.getString(R.string.settings))
        val (_, settings) = next(menu, SettingsActivity::class.java)
        click(settings.window.decorView, "Notifications")
        val (_, notifications) = next(settings, PushNotificationActivity::class.java)
        val list = notifications.findViewById<RecyclerView>(R.id.viewProfileNotificationPreferencesList)
        // The recycler fills asynchronously; two laid-out children means both preferences are
        // bound.
        Journey.until("the preferences") { list.childCount == 2 }
        assertEquals("Transactions", text(list.getChildAt(0), R.id.notificationName))
        val offers = list.getChildAt(1)
        assertEquals("Offers and news", text(offers, R.id.notificationName))
        // The row's check box is marked pressed before the click, as a finger's touch would leave
        // it.
        offers.findViewById<CompoundButton>(R.id.itemPushNotificationCheckbox).apply { isPressed = true; performClick() }
        // Turning Offers on sets its enabled to 1 in the backend; the next line checks that
        // Transactions, the first entry, is still 1.
        Journey.until("the saved preference") { Journey.backend.bank().list(user, "notifications")[1].asJsonObject.get("enabled").asInt == 1 }
        assertEquals(1, Journey.backend.bank().list(user, "notifications")[0].asJsonObject.get("enabled").asInt)
    }

    @Test
    fun statementsListAndShowAMonth() {
        val menu = more()
        click(menu.window.decorView, menu.getString(R.string.statements))
        val (_, accounts) = next(menu, StatementsNavigationActivity::class.java)
        accounts.findViewById<View>(R.id.layout_main_account).performClick()
        val (_, statements) = next(accounts, StatementsActivity::class.java)
        // Last month is relative to today, so in January it is December of the year before, and
        // that earlier year's row is the one clicked.
        val last = YearMonth.now().minusMonths(1)
        click(statements.window.decorView, last.year.toString())
        // Month names are read in Locale.US, as the list shows them, so the click text and the
        // title match whatever the default locale is.
        click(statements.window.decorView, last.month.getDisplayName(TextStyle.FULL, Locale.US))
        val (_, statement) = next(statements, AccountStatementViewActivity::class.java)
        assertEquals("${last.month.getDisplayName(TextStyle.FULL, Locale.US)}, ${last.year}", text(statement, R.id.tv_screen_title))
        // The view model downloads the statement; its state holds a File once it is written.
        Journey.until("the statement's file") { statement.viewModel.state.value.file != null }
        // "%PDF" is how every PDF file begins, so this checks a real PDF was saved and not an
        // error page.
        assert(statement.viewModel.state.value.file!!.readText().startsWith("%PDF"))
    }

    @Test
    fun taxFormsListAndOpenAForm() {
        val menu = more()
        click(menu.window.decorView, menu.getString(R.string.tax_forms))
        val (_, accounts) = next(menu, TaxFormsAccountsActivity::class.java)
        accounts.findViewById<View>(R.id.layout_savings_account).performClick()
        val (_, forms) = next(accounts, TaxFormsListActivity::class.java)
        // Forms are labeled through tax_form_of_year, so the row and the later title are built
        // from the same resource.
        click(forms.window.decorView, forms.getString(R.string.tax_form_of_year, "2025"))
        val (formIntent, form) = next(forms, TaxFormDocumentViewActivity::class.java)
        assertEquals(forms.getString(R.string.tax_form_of_year, "2025"), text(form, R.id.tv_screen_title))
        // The document screen reads the downloaded form from the path in this extra, which is
        // checked here to be a PDF.
        assert(File(formIntent.getStringExtra("PDF_FILE_ABSOLUTE_PATH")!!).readText().startsWith("%PDF"))
    }

    @Test
    fun ratingCardNoLeadsToFeedbackThatIsSent() {
        // The rating card is on the home screen, so no tab change is needed after signing in.
        val menu = Journey.signIn()
        val card = menu.findViewById<View>(R.id.ll_rating_card)
        Journey.until("the rating card") { card.isShown }
        assertEquals(menu.getString(R.string.rating_card_question), text(card, R.id.tvRatingsTopic))
        // Answering No reveals the feedback link that the next click looks for inside the card.
        card.findViewById<View>(R.id.btnRatingNoLevel1).performClick()
        click(card, menu.getString(R.string.rating_card_feedback))
        val (_, form) = next(menu, FeedbackFormActivity::class.java)
        // The topics come from Contentful: the topic sheet's choice is put in its field here.
        form.findViewById<TextView>(R.id.tvSelectTopic).text = "App experience"
        form.findViewById<View>(R.id.view_feedback_form_send).performClick()
        Journey.idle()
        // Sending with a topic but no message shows messageError and does not send.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.messageError).visibility)
        form.findViewById<EditText>(R.id.etFeedback).setText("The statements could load faster.")
        form.findViewById<View>(R.id.view_feedback_form_send).performClick()
        next(form, FeedbackThankYouActivity::class.java)
        // The backend's feedback list holds what was sent; its first entry is this message.
        val sent = Journey.backend.bank().list(user, "feedback")[0].asJsonObject
        assertEquals("App experience", sent.get("topic_name").asString)
        assertEquals("The statements could load faster.", sent.get("message").asString)
        // After feedback is sent the card is gone from home.
        assertEquals(View.GONE, card.visibility)
    }

    /** A push delivered to the app's messaging service, as Firebase hands it over. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(NotificationMessagingService::class.java).create().get().apply {
            // RemoteMessage is built straight from a Bundle of string pairs, as a delivered
            // message carries them; idling lets the service post its notification.
            onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
            Journey.idle()
        }

    @Test
    fun pushTokenAndATappedNotification() {
        Journey.signIn()
        val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
        // A new token goes to the service's updater, which must give the same value back.
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", service.updater.getToken())
        push("gcm.n.e" to "1", "gcm.n.title" to "Statement ready", "gcm.n.body" to "Your statement is here.", "click_action" to "statment")
        val app = RuntimeEnvironment.getApplication()
        // single() also asserts exactly one notification was posted for this push.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Statement ready", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your statement is here.", posted.extras.getString(Notification.EXTRA_TEXT))
        // Tapping is played by opening the notification's pending intent, as saved by Robolectric,
        // in DeeplinkManagementActivity, which must then start the statements screen.
        val tapped = Journey.open<DeeplinkManagementActivity>(shadowOf(posted.contentIntent).savedIntent)
        next(tapped, StatementsNavigationActivity::class.java)
    }

    @Test
    fun deepLinksWhileSignedIn() {
        Journey.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Builds a view intent for the app's custom scheme and opens whichever activity the
        // manifest's intent filters resolve it to.
        fun link(type: String): DeeplinkManagementActivity {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("com.jaltatix.lyft://open?push_type=$type"))
            // The system picks the screen by the manifest's filter.
            view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
            return Journey.open(view)
        }
        // Each push_type value chooses a different screen: settngci opens the profile and settng
        // opens settings.
        next(link("settngci"), ProfileActivity::class.java)
        next(link("settng"), SettingsActivity::class.java)
    }

    @Test
    fun inAppPagesFromTheHomeBannerAPushAndALink() {
        val menu = Journey.signIn()
        // The home banner: its link opens the stand-in's page in the app, the banner itself an outside link.
        Journey.until("the home banner") { "Pay with your phone" in Journey.texts(menu.window.decorView) }
        // The page is served under the backend's base URL, so the app's link, the push's
        // reward_category and this check all point at the same page.
        val page = Journey.backend.baseUrl() + "/web/pages/google-pay"
        val link = menu.findViewById<TextView>(R.id.tv_in_app_notification)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val (bannerPage, _) = next(menu, WebViewActivity::class.java)
        assertEquals(page, bannerPage.getStringExtra(WebViewActivity.WEB_VIEW_URL))
        // The page is fetched over HTTP from that base URL to check it really serves the banner's
        // text.
        assert("Pay with your phone" in URL(page).readText())
        // Empties the home screen's queue of started activities so the next check sees only the
        // start the banner click causes.
        while (shadowOf(menu).nextStartedActivity != null) Unit
        menu.findViewById<View>(R.id.in_app_notification_banner).performClick()
        Journey.idle()
        // A click on the banner outside its link starts an outside view intent; its host is
        // checked.
        assertEquals("pay.app.goo.gl", shadowOf(menu).nextStartedActivity.data?.host)
        // A web-view push carries its page in reward_category.
        push("gcm.n.e" to "1", "gcm.n.title" to "New", "gcm.n.body" to "See how to pay with your phone.", "click_action" to "webview", "reward_category" to page)
        // last() takes the notification this push posted, the newest one.
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()
        val (pushPage, _) = next(Journey.open<DeeplinkManagementActivity>(shadowOf(posted.contentIntent).savedIntent), WebViewActivity::class.java)
        assertEquals(page, pushPage.getStringExtra(WebViewActivity.WEB_VIEW_URL))
        // A full-screen web-view link opens the page screen without its header.
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("com.jaltatix.lyft://open?push_type=FullScreenWebView"))
        view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val (fullScreen, _) = next(Journey.open<DeeplinkManagementActivity>(view), WebViewActivity::class.java)
        // The extra defaults to true here, so reading false shows the link explicitly asked for no
        // header.
        assertEquals(false, fullScreen.getBooleanExtra(WebViewActivity.SHOW_HEADER, true))
    }

    @Test
    @Config(shadows = [WidgetHost::class])
    fun widgetShowsTheBalanceFromHomeAndAPushAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // Widgets are placed through Robolectric's app widget manager, which the WidgetHost shadow
        // extends for this test.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WalletWidget::class.java, R.layout.wallet_balance_widget)
        // Home loads the balances; the widget takes the card's.
        Journey.signIn()
        // Signing in loads home, and home pushes the card's balance into the widget; the wait
        // reads the widget's current view each time.
        Journey.until("the balance from home") { text(widgets.getViewFor(id), R.id.wallet_balance) == "$1,250.75" }
        // The push gives the balance as a plain number; the widget formats it as dollars with two
        // decimals, so 1234.5 becomes "$1,234.50".
        push("widget_card_balance" to "1234.5")
        val widget = widgets.getViewFor(id)
        assertEquals("$1,234.50", text(widget, R.id.wallet_balance))
        assert(text(widget, R.id.lastUpdatesAt).isNotEmpty())
        // Clears earlier starts so the check below sees only the start the widget tap causes.
        shadowOf(app).clearNextStartedActivities()
        widget.findViewById<View>(R.id.widget).performClick()
        Journey.idle()
        // A tap on the widget opens the app at its welcome screen.
        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun switchTheEnvironmentThenSignIn() {
        // Built directly, without Journey.signIn, so the journey starts signed out.
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        val (_, login) = next(welcome, LoginActivity::class.java)
        // The environments button shows only in non-production builds; this build is production.
        val switcher = Journey.open<EnvironmentSettingActivity>(EnvironmentSettingActivity.getIntent(login))
        // The spinner's positions follow the order of Environment.entries, so the index of SANDBOX
        // in that list selects it.
        switcher.findViewById<Spinner>(R.id.environmentList).setSelection(Environment.entries.indexOf(Environment.SANDBOX))
        Journey.idle()
        // The base URL is given with a trailing slash.
        switcher.findViewById<EditText>(R.id.viewUrlField).setText(Journey.backend.baseUrl() + "/")
        Journey.idle()
        switcher.findViewById<View>(R.id.btnChangeEnvironment).performClick()
        val (_, again) = next(switcher, LoginActivity::class.java)
        // The app must now report SANDBOX, and the sign-in below goes to the URL that was set.
        assertEquals(Environment.SANDBOX, App.getEnvironment())
        again.findViewById<EditText>(R.id.viewLoginIdField).setText(Journey.EMAIL)
        again.findViewById<EditText>(R.id.viewLoginPwdField).setText(Journey.PASSWORD)
        again.findViewById<View>(R.id.viewLoginButton).performClick()
        next(again, MenuActivity::class.java)
        // A successful sign-in ends on the menu, and the backend's user for the session is the one
        // the credentials belong to.
        assertEquals("alex.driver", user.get("username").asString)
    }

    @Test
    fun featureFlagOverrideHidesSpendInsights() {
        val menu = more()
        // Before the override, a laid-out row of the More list shows the spend_insights title.
        assert(menu.findViewById<RecyclerView>(R.id.rv_more).let { rv -> (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView?>(R.id.tvItemTitle)?.text == menu.getString(R.string.spend_insights) } })
        // More never lists its feature-flag row, so the screen is opened as its row would open it.
        val flags = Journey.open<FeatureFlagsSettingsActivity>(FeatureFlagsSettingsActivity.getIntent(menu))
        Journey.idle()
        val list = flags.findViewById<RecyclerView>(R.id.featuresRv)
        // single() asserts exactly one row is named Spend Insights before its switch is flipped.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { text(it, R.id.tvFeatureName) == "Spend Insights" }
        row.findViewById<CompoundButton>(R.id.switchFeatureStatus).performClick()
        Journey.idle()
        // Going back from the flags screen starts the menu, which next() then opens fresh so it
        // reads the changed flags.
        @Suppress("DEPRECATION") flags.onBackPressed()
        val (_, home) = next(flags, MenuActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_deposit
        Journey.idle()
        click(home.window.decorView, home.getString(R.string.statements))
        val rows = home.findViewById<RecyclerView>(R.id.rv_more).let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView?>(R.id.tvItemTitle)?.text?.toString() } }
        // The menu opened after the override has no Spend Insights row; the listed titles are
        // shown if the check fails.
        assert(home.getString(R.string.spend_insights) !in rows) { rows.toString() }
    }
}

/** The home screen's widget host: an update for the provider reaches each of its placed widgets. */
@Implements(AppWidgetManager::class)
class WidgetHost : ShadowAppWidgetManager() {
    /**
     * Robolectric's shadow tracks views per widget id; this overload forwards an update for a
     * provider to every id placed for it, so a provider-wide update from the app shows on the
     * test's widget.
     */
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}
