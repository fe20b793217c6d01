/*
 * Drives the app's content screens end to end under Robolectric: the help centre from the More
 * list through categories, topic search, a topic, its related topics and the contact sheet, then
 * the login screen's help sheet, the legal list and its PDF, and the maintenance dialog. Each test
 * starts from a fresh Journey set up in start and ended in stop. Tests move between screens with
 * Journey.follow and wait on visible text with until, because the content arrives asynchronously.
 * The private helpers read the texts on an activity's whole window, so the assertions check what a
 * user would see.
 */
package com.jaltatix.lyft

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.lyft.Journey.click
import com.jaltatix.lyft.Journey.texts
import com.jaltatix.lyft.Journey.until
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.help.HelpCategoryActivity
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.help.HelpTopicListActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs whose content comes from the Contentful stand-in: help centre, "?" sheets, legal PDFs, maintenance. */
@RunWith(RobolectricTestRunner::class)
class ContentJourneysTest {

    @Before
    fun start() {
        // Runs before every test, so each test begins from Journey's initial state; stop ends it
        // after the test, whether the test passes or fails.
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    /**
     * True only when text matches one of the collected texts exactly, so a partial match does not
     * count.
     */
    private fun shown(activity: AppCompatActivity, text: String) = text in texts(activity.window.decorView)

    /**
     * Waits until every wanted text is on screen at the same time. The joined texts name the wait,
     * for example "Cardholder Agreement, Privacy Notice", so a timeout says which texts were
     * missing.
     */
    private fun wait(activity: AppCompatActivity, vararg wanted: String) =
        until(wanted.joinToString()) { wanted.all { shown(activity, it) } }

    /** Scrolls [list] down as a user does until a row shows [text]. */
    private fun scrollTo(list: RecyclerView, text: String) {
        // The loop is bounded by the adapter's item count, so a missing row cannot loop forever.
        // Each pass checks before it scrolls, so a row that is already visible returns without any
        // scrolling.
        for (position in 0 until list.adapter!!.itemCount) {
            if (text in texts(list)) return
            // Moves one position further on each pass and idles for 100 ms, so the newly bound
            // rows are present before the next check.
            list.scrollToPosition(position)
            Journey.idle(100)
        }
        // Reached only after every position has been tried; the failure message shows the texts
        // seen last.
        assertTrue("no $text in ${texts(list)}", text in texts(list))
    }

    @Test
    fun helpCentreListsCategoriesAndOpensATopic() {
        val menu = Journey.signIn()
        // The Android config the welcome and login screens read (from the config hosts) is kept.
        until("the Android config") { App.instance().preferenceService.androidConfigs.maintenance?.featuresEnabled?.size == 5 }
        menu.findViewById<View>(R.id.menu_deposit).performClick()
        // The adapter fills asynchronously; more than ten rows is taken to mean the list has
        // loaded.
        until("the More list") { (menu.findViewById<RecyclerView>(R.id.rv_more)?.adapter?.itemCount ?: 0) > 10 }
        val more = menu.findViewById<RecyclerView>(R.id.rv_more)
        // That config enables the Discovery row (featuresEnabled[3]).
        scrollTo(more, "Discovery center")
        // Help center must be scrolled into view before click can find it by its text.
        scrollTo(more, "Help center")
        // Screens the home screen started before (it restarts itself once) are not the Help center's.
        while (shadowOf(menu).nextStartedActivity != null) continue
        click(more, "Help center")
        // Draining the queue above makes the started screen that follow reads the Help center's
        // own screen.
        val help = Journey.follow(menu, HelpCategoryActivity::class.java)
        wait(help, "Your card")
        val rows = texts(help.findViewById(R.id.view_help_logo_list))
        // Filtering to the known category names drops the other texts on the screen but keeps
        // their order for the comparison.
        assertEquals(listOf("Account and login", "Your card", "Moving money", "Rewards"), rows.filter { it in CATEGORIES })
        // A search of several words finds the topics whose titles hold each word, in any order.
        val search = help.findViewById<AutoCompleteTextView>(R.id.view_help_logo_search)
        search.setText("card lock")
        // Exactly one suggestion must match both words. The field is cleared afterwards, before
        // the category is tapped.
        until("the topics found") { search.adapter.count == 1 }
        assertEquals("How do I lock my card?", (search.adapter.getItem(0) as HelpTopic).title)
        search.setText("")
        click(help.window.decorView, "Your card")
        // The category's topics: those that link to it, and no other.
        val topics = Journey.follow(help, HelpTopicListActivity::class.java)
        wait(topics, "How do I lock my card?", "Activating your card")
        // A topic from another category must not appear in this list.
        assertFalse(shown(topics, "Pending transactions"))
        click(topics.window.decorView, "How do I lock my card?")
        val topic = Journey.follow(topics, HelpTopicActivity::class.java)
        assertEquals("How do I lock my card?", topic.findViewById<TextView>(R.id.view_help_topic_name).text.toString())
        assertTrue(topic.findViewById<TextView>(R.id.view_help_topic_content).text.startsWith("Go to More, Manage card"))
        // The two card topics list each other as related: the way back stops at the topic shown.
        val related = topic.intent.getParcelableExtra<HelpTopic>(HelpTopicActivity.TOPIC)!!.relatedTopics.single()
        // Following the related link back from the other topic reaches the shown topic, whose own
        // related list is empty, so the nesting stops after two levels.
        val back = related.relatedTopics.single()
        assertEquals(listOf("My card is lost or stolen", "How do I lock my card?"), listOf(related.title, back.title))
        assertTrue(back.relatedTopics.isEmpty())
        // Its more-help button leads to the contact options. A driver's sheet shows the driver's
        // texts, and shows them again once the screen is rebuilt (a rotation).
        topic.findViewById<View>(R.id.view_help_topic_more_help_button).performClick()
        // The button only queues an intent. nextScreen hands that intent to buildActivity, which
        // returns the controller that recreate needs further down.
        val contact = Robolectric.buildActivity(HelpContactSupportActivity::class.java, Journey.nextScreen(topic)).setup()
        wait(contact.get(), "Driving with Lyft")
        click(contact.get().findViewById(R.id.rv_options), "Driving with Lyft")
        contact.get().findViewById<View>(R.id.btn_continue).performClick()
        // Looked up again on every call, because recreate replaces both the fragment and its view.
        val sheet = { contact.get().supportFragmentManager.findFragmentByTag("ContactLyftDirectSupportBottomSheet")?.view }
        until("the contact sheet") { sheet() != null }
        // Simulates a configuration change; the fragment manager must restore the sheet with the
        // driver's texts.
        contact.recreate()
        until("the rebuilt contact sheet") { sheet() != null }
        val shown = texts(sheet()!!)
        assertTrue(shown.toString(), "Contact us" in shown && shown.any { it.startsWith("For help with your driver account") })
    }

    @Test
    fun helpSheetShowsItsScreen() {
        // Built directly rather than through signIn, because the help sheet belongs to the
        // signed-out login screen.
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        val login = Journey.follow(welcome, LoginActivity::class.java)
        login.findViewById<View>(R.id.viewLoginNeedHelpButton).performClick()
        var sheet: DialogFragment? = null
        until("the help sheet's topics") {
            // Takes the first dialog fragment on each pass and succeeds only once its view shows a
            // topic, because the sheet can exist before its topics are shown.
            sheet = login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            sheet?.view?.let { "My account is locked" in texts(it) } == true
        }
        // The login screen's help screen (login-need-help) and its two topics.
        assertTrue("I forgot my password" in texts(sheet!!.requireView()))
    }

    @Test
    fun legalListOpensAPdf() {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.strideMessage).performClick()
        val legal = Journey.follow(welcome, SplashLegalActivity::class.java)
        wait(legal, "Cardholder Agreement", "Privacy Notice")
        // Only the topics meant for the menu are listed.
        assertFalse(shown(legal, "Balance Protection Terms"))
        click(legal.window.decorView, "Cardholder Agreement")
        val document = Journey.follow(legal, LegalActivity::class.java)
        // The file is fetched asynchronously; the view model's state holds it once it is ready.
        until("the PDF") { document.viewModel.state.value.file != null }
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors and its header and text can be searched.
        val pdf = document.viewModel.state.value.file!!.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "Lyft Direct Cardholder Agreement" in pdf)
        assertTrue(shown(document, "Cardholder Agreement"))
    }

    @Test
    fun maintenanceOnShowsTheMaintenanceDialog() {
        // Maintenance is switched on before any screen is built, so both screens below see it when
        // they are created.
        Journey.backend.bank().setMaintenance(true, "2030-01-01T06:00:00Z")
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        assertMaintenanceDialog(welcome)
        welcome.findViewById<View>(R.id.viewWelcomeLoginButton).performClick()
        // The login screen must show the same dialog as the welcome screen.
        assertMaintenanceDialog(Journey.follow(welcome, LoginActivity::class.java))
    }

    private fun assertMaintenanceDialog(activity: AppCompatActivity) {
        var dialog: View? = null
        until("the maintenance dialog on ${activity.javaClass.simpleName}") {
            dialog = activity.supportFragmentManager.findFragmentByTag("MaintainenceModeDialog")?.view
            dialog != null
        }
        assertEquals("We're making improvements", dialog!!.findViewById<TextView>(R.id.dialog_maintenance_title).text.toString())
        val message = dialog!!.findViewById<TextView>(R.id.dialog_maintenance_message).text.toString()
        // Checks the fixed opening words, and that the time passed to setMaintenance shows in the
        // message.
        assertTrue(message, message.startsWith("Lyft Direct is down for scheduled maintenance. We'll be back on") && "2030" in message)
    }

    private companion object {
        /**
         * Used only as a filter for membership; the order of the categories is asserted on the
         * filtered list.
         */
        val CATEGORIES = setOf("Account and login", "Your card", "Moving money", "Rewards")
    }
}
