/*
 * Drives the app's authentication screens under Robolectric, one user journey per test, and then
 * reads the BackendStandIn's state back through bank() to check what each journey changed. Each
 * test builds screens from WelcomeScreenActivity or through the shared Journey helpers, and acts
 * on views by id. Control passes from screen to screen through Journey.follow or
 * Journey.nextScreen, and Journey.until waits wherever a screen answers asynchronously. JUnit
 * fixes the order: start() takes the backend from Journey.start() before each test, and stop()
 * calls Journey.stop() after it. Sign-in state is read from the x-bishop entry of
 * ApiClient.defaultHeaders, which several tests compare against the backend's sessions.
 */
package com.jaltatix.lyft

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.goodiebag.pinview.Pinview
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.backend.BackendStandIn
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.di.dataStore
import com.jaltatix.core.securestoragelibrary.clearAllValues
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity
import com.jaltatix.lyft.ui.forgot.ConfirmAccountDetailsActivity
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity
import com.jaltatix.lyft.ui.settings.SettingsActivity
import com.jaltatix.lyft.ui.twofactor.TwoFactorAuthenticationValidationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** The journeys a user runs from the launcher against the backend stand-in: sign-in, second factor, password reset, onboarding, step-up, log-out. */
@RunWith(RobolectricTestRunner::class)
class AuthJourneysTest {
    /**
     * Set fresh before each test by start(). twoFactor, invitedCode and the session checks read
     * user records and sent codes from it, so nothing may touch it before start() runs.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        // Each test begins with the backend that Journey.start() hands back, so no state carries
        // over from the previous test.
        backend = Journey.start()
    }

    /**
     * JUnit runs this after each test, whether it passed or failed, so every Journey.start() is
     * paired with a Journey.stop().
     */
    @After
    fun stop() = Journey.stop()

    @Test
    fun wrongPasswordShowsErrorAndRememberMeKeepsTheEmail() {
        // The error view only shows once the backend's refusal arrives, so the test waits for it
        // rather than reading it at once.
        val login = Journey.login(password = "Wrong#2024")
        val error = login.findViewById<TextView>(R.id.viewPasswordErrorMesssage)
        Journey.until("the credentials error") { error.isShown }
        assertEquals(login.getString(R.string.invalid_email_or_password), error.text.toString())
        // Remember me is ticked before the second, correct attempt. The later launcher check
        // relies on that attempt having stored the e-mail.
        login.findViewById<CheckBox>(R.id.cb_remember_me).run { isPressed = true; performClick() }
        // Only the password is retyped; the e-mail field still holds what Journey.login entered.
        login.type(R.id.viewLoginPwdField, Journey.PASSWORD)
        login.click(R.id.viewLoginButton)
        // nextScreen gives the intent this screen started, and comparing its component class name
        // checks where the app went without launching that screen.
        assertEquals(MenuActivity::class.java.name, Journey.nextScreen(login).component?.className)
        // Back at the launcher, the returning user's e-mail is offered (masked) and the password alone signs in.
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        // No button is clicked here. With an e-mail remembered, the welcome screen itself leads to
        // LoginActivity.
        val again = Journey.follow(welcome, LoginActivity::class.java)
        // The expected value comes from the same DataHelper().emailDisplayFormation call, not from
        // a fixed string, so the test follows the app's own masking.
        assertEquals(DataHelper().emailDisplayFormation(Journey.EMAIL), again.textOf(R.id.viewLoginIdField))
        assertTrue(again.findViewById<CheckBox>(R.id.cb_remember_me).isChecked)
        again.type(R.id.viewLoginPwdField, Journey.PASSWORD)
        again.click(R.id.viewLoginButton)
        assertEquals(MenuActivity::class.java.name, Journey.nextScreen(again).component?.className)
    }

    /**
     * Both tests share twoFactor. The flag only picks where the code goes and whose last code is
     * read back.
     */
    @Test
    fun newDeviceSignsInWithCodeByText() = twoFactor(byEmail = false)

    @Test
    fun newDeviceSignsInWithCodeByEmail() = twoFactor(byEmail = true)

    /** A device the stand-in does not know asks for a code; a short code is refused, the sent one lets the user in and remembers the device. */
    private fun twoFactor(byEmail: Boolean) {
        // Logs in directly at the backend to get the user's record, then flags it so that the
        // app's next sign-in asks for a code. The same object is read again at the end, so the
        // test relies on it being the backend's live record.
        val user = backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user
        user.addProperty("verification_required", true)
        val select = Journey.follow(Journey.login(), LoginVerificationMethodSelectionActivity::class.java)
        // Nothing is clicked for text, so text is the selection the screen starts with; only the
        // e-mail row needs a click.
        if (byEmail) select.click(R.id.layout_email)
        // Lets the selection settle before Next reads it.
        Journey.idle()
        select.click(R.id.btnNextLoginVerificationSelectionMethod)
        val check = Journey.follow(select, Login2faVerificationActivity::class.java)
        val pin = check.findViewById<Pinview>(R.id.pinViewLogin2fa)
        // Two digits are too few for the code, so Next must show otpError instead of moving on.
        pin.value = "12"
        Journey.idle()
        check.click(R.id.nextButton)
        Journey.until("the code error") { check.findViewById<View>(R.id.otpError).isShown }
        // The box is ticked without any click, so the accepted code below goes in with the device
        // remembered. The last assertion then finds verification_required cleared.
        assertTrue(check.findViewById<CheckBox>(R.id.checkbox_remember_device).isChecked)
        // The code is read back from what the backend sent: to the e-mail address, or to the phone
        // stored on the user record.
        pin.value = backend.bank().lastCode(if (byEmail) Journey.EMAIL else user.get("phone").asString)
        Journey.idle()
        check.click(R.id.nextButton)
        assertEquals(MenuActivity::class.java.name, Journey.nextScreen(check).component?.className)
        // The flag is cleared on the live record, which shows that the backend now accepts this
        // device without a code.
        assertFalse(user.get("verification_required").asBoolean)
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatSignsIn() {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        // Unlike the remember-me test, a fresh start with nothing stored needs the login button to
        // reach LoginActivity.
        welcome.click(R.id.viewWelcomeLoginButton)
        val login = Journey.follow(welcome, LoginActivity::class.java)
        login.click(R.id.viewLoginNeedHelpButton)
        // Lets the help sheet commit before it is looked up by its tag.
        Journey.idle()
        (login.supportFragmentManager.findFragmentByTag("HelpScreenBottomSheetDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.secondaryAction).performClick()
        // The sheet's secondaryAction leads to ForgotPasswordActivity.
        val forgot = Journey.follow(login, ForgotPasswordActivity::class.java)
        assertEquals("Enter your email and we'll send you a code to reset your password.", forgot.textOf(R.id.viewForgotPwdSubtitle))
        // A partial address is refused in the app, with invalid_email_error, before any code is
        // sent.
        forgot.type(R.id.viewForgotPwdField, "alex@")
        forgot.click(R.id.viewForgotPwdButtonRecover)
        Journey.until("the e-mail error") { forgot.findViewById<View>(R.id.emailError).isShown }
        assertEquals(forgot.getString(R.string.invalid_email_error), forgot.textOf(R.id.emailError))
        forgot.type(R.id.viewForgotPwdField, Journey.EMAIL)
        forgot.click(R.id.viewForgotPwdButtonRecover)
        // The intent is kept because it is used twice: it is launched by hand, and later
        // receiveResult matches it to hand the code screen's result back.
        val codeIntent = Journey.nextScreen(forgot)
        // Opened as a plain Activity, because the test only reads and clicks views by id on it.
        val code = Journey.open<Activity>(codeIntent)
        assertTrue(code.textOf(R.id.view_2fac_validation_subtitle).contains(Journey.EMAIL))
        // Once the countdown ends, the button offers to send the code again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("Resend code", code.textOf(R.id.view_2fac_validation_resent_code_button))
        code.findViewById<Pinview>(R.id.pinView).value = backend.bank().lastCode(Journey.EMAIL)
        Journey.idle()
        code.click(R.id.btnNext)
        // The code screen finishes itself once the backend accepts the code. isFinishing is the
        // signal that its result is ready.
        Journey.until("the code to be accepted") { code.isFinishing }
        // The test built the forgot and code screens separately, so the code screen's result code
        // is handed to the forgot screen by hand through its shadow.
        shadowOf(forgot).receiveResult(codeIntent, shadowOf(code).resultCode, null)
        val details = Journey.follow(forgot, ConfirmAccountDetailsActivity::class.java)
        Journey.idle()
        // The card digits, expiry, ZIP and birth date must match the backend's account for Next to
        // move on.
        details.type(R.id.etConfirmAccountDetailsLastDigits, "4242")
        details.type(R.id.etConfirmAccountDetailsExpiration, "08/29")
        details.type(R.id.etConfirmAccountDetailsZip, "94607")
        details.type(R.id.etConfirmAccountDetailsDob, "04/12/1988")
        Journey.idle()
        details.click(R.id.btnConfirmAccountDetailsNext)
        val change = Journey.follow(details, ChangePasswordActivity::class.java)
        change.type(R.id.view_create_password_field, NEW_PASSWORD)
        change.type(R.id.view_create_password_confirmation_field, NEW_PASSWORD)
        // Lets the field watchers see both entries before Next is clicked.
        Journey.idle()
        change.click(R.id.view_create_password_btn_next)
        // After the change the app returns to LoginActivity. A fresh login with the new password
        // then reaches MenuActivity, which shows that the backend stored it.
        assertEquals(LoginActivity::class.java.name, Journey.nextScreen(change).component?.className)
        assertEquals(MenuActivity::class.java.name, Journey.nextScreen(Journey.login(password = NEW_PASSWORD)).component?.className)
    }

    @Test
    fun onboardingSetsUpTheInvitedAccount() {
        // The progress dialog shows while the screen's experiment call and Next's check run (the stand-in held), and goes once they answer.
        val intent = Journey.nextScreen(invitedCode(typo = "jordan@"))
        // Holding bank()'s monitor keeps the backend from answering while the screen opens, so the
        // progress dialog is sure to be up when checked. Leaving the block releases the call, and
        // the next line waits for the dialog to go.
        val ssn = synchronized(backend.bank()) { Journey.open<OnboardingSsnVerificationActivity>(intent).also { progress(it, true) } }
        // The experiment call has answered and the dialog is gone, so the pin view can be filled.
        progress(ssn, false)
        // A wrong SSN. The error text carries the tries left as a string, "2" after this first
        // miss.
        ssn.findViewById<Pinview>(R.id.pinView).value = "1111"
        Journey.idle()
        // The same hold again, so the progress dialog is caught during Next's check; the error
        // only appears after the lock is released.
        synchronized(backend.bank()) { ssn.click(R.id.view_2fac_validation_btn_next); progress(ssn, true) }
        Journey.until("the wrong-SSN error") { ssn.findViewById<View>(R.id.otpError).isShown }
        assertEquals(ssn.getString(R.string.incorrect_sin_you_have_tries_remaining, "2"), ssn.textOf(R.id.otpError))
        // This number is accepted for the invited account, so the flow moves on to the password
        // screen.
        ssn.findViewById<Pinview>(R.id.pinView).value = "4321"
        Journey.idle()
        ssn.click(R.id.view_2fac_validation_btn_next)
        val password = Journey.follow(ssn, OnboardingPasswordActivity::class.java)
        password.type(R.id.view_create_password_field, NEW_PASSWORD)
        password.type(R.id.view_create_password_confirmation_field, NEW_PASSWORD)
        Journey.idle()
        password.click(R.id.view_create_password_btn_next)
        // The set-up ends with the security questions: three questions picked from the lists offered, each answered.
        val questions = Journey.follow(password, SecurityQuestionsActivity::class.java)
        // The questions arrive asynchronously into the view model's state, and the slots can only
        // be filled once questionList is non-empty.
        Journey.until("the questions loaded") { questions.viewModel.state.value.questionList.isNotEmpty() }
        for ((slot, answer) in listOf(R.id.layout_sec_1 to "Biscuit", R.id.layout_sec_2 to "Oakland", R.id.layout_sec_3 to "Civic")) {
            // Each slot opens the picker sheet. In the sheet, findViewById returns the first
            // R.id.question, so clicking its parent picks the first question offered.
            questions.findViewById<View>(slot).findViewById<View>(R.id.security_question).performClick()
            Journey.idle()
            (questions.supportFragmentManager.findFragmentByTag("SecurityQuestionPicker") as DialogFragment)
                .requireView().findViewById<View>(R.id.question).let { it.parent as View }.performClick()
            Journey.idle()
            questions.findViewById<View>(slot).findViewById<EditText>(R.id.security_answer).setText(answer)
        }
        Journey.idle()
        questions.click(R.id.btnNext)
        // Next the Google Pay offer, or home where the Android config turns it off.
        val next = Journey.nextScreen(questions).component?.className
        // The actual class name is passed as the failure message, so a failure shows where the app
        // went.
        assertTrue(next, next in listOf(GooglePaySetupActivity::class.java.name, MenuActivity::class.java.name))
        // The new account signed in with its own password; the stand-in holds its three answers.
        val user = backend.bank().session(ApiClient.defaultHeaders["x-bishop"]).user
        assertEquals(INVITED, user.get("email").asString)
        assertEquals(NEW_PASSWORD, user.get("password").asString)
        assertEquals(listOf("Biscuit", "Oakland", "Civic"), user.getAsJsonArray("security_questions").map { it.asJsonObject.get("answer").asString })
        // Set up once: on a second phone (nothing stored), the invited e-mail now leads to sign-in, not to a new password.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.clearAllValues() }
        assertEquals(OnboardingExistingUserLoginActivity::class.java.name, Journey.nextScreen(invitedCode()).component?.className)
    }

    @Test
    fun threeWrongSsnsLockTheSetUpEvenOnANewStart() {
        // invitedCode returns the code screen after Next; follow then gives the SSN screen it
        // started.
        val first = Journey.follow(invitedCode(), OnboardingSsnVerificationActivity::class.java)
        // Each pair is a wrong number and the count the error must show after it: 3 tries, so 2
        // and then 1.
        for ((wrong, left) in listOf("1111" to "2", "2222" to "1")) {
            first.findViewById<Pinview>(R.id.pinView).value = wrong
            Journey.idle()
            first.click(R.id.view_2fac_validation_btn_next)
            // Waits on the exact text, not just on visibility, because the error view is already
            // shown after the first miss.
            Journey.until("the wrong-SSN error") { first.textOf(R.id.otpError) == first.getString(R.string.incorrect_sin_you_have_tries_remaining, left) }
        }
        // A new start counts its own tries from 3 again; the third wrong number still locks, at that try.
        val ssn = Journey.follow(invitedCode(), OnboardingSsnVerificationActivity::class.java)
        // A third wrong number in total, but the first try on this new screen.
        ssn.findViewById<Pinview>(R.id.pinView).value = "3333"
        Journey.idle()
        ssn.click(R.id.view_2fac_validation_btn_next)
        Journey.until("the locked dialog") { ssn.supportFragmentManager.findFragmentByTag("OkDialog") != null }
        Journey.idle()
        // Exactly one OkDialog: reaching the lock must not stack a second dialog.
        assertEquals(1, ssn.supportFragmentManager.fragments.count { it.tag == "OkDialog" })
        // Contact support, the sheet closed, and a fourth try on the same screen: the lock shows once.
        Journey.click((ssn.supportFragmentManager.findFragmentByTag("OkDialog") as DialogFragment).requireView(), ssn.getString(R.string.contact_support))
        Journey.until("the support sheet") { ssn.supportFragmentManager.findFragmentByTag("ContactMeBottomSheet") != null }
        (ssn.supportFragmentManager.findFragmentByTag("ContactMeBottomSheet") as DialogFragment).dismiss()
        // Waits until no DialogFragment is left, so the fourth try starts on a bare screen.
        Journey.until("no dialog") { ssn.supportFragmentManager.fragments.none { it is DialogFragment } }
        // The fourth try reuses the same wrong number, and it must again end with a single
        // OkDialog.
        ssn.click(R.id.view_2fac_validation_btn_next)
        Journey.until("the locked dialog") { ssn.supportFragmentManager.findFragmentByTag("OkDialog") != null }
        Journey.idle()
        assertEquals(1, ssn.supportFragmentManager.fragments.count { it.tag == "OkDialog" })
        // A new start gets no fresh tries: the right number is refused with the same dialog.
        val again = Journey.follow(invitedCode(), OnboardingSsnVerificationActivity::class.java)
        again.findViewById<Pinview>(R.id.pinView).value = "4321"
        Journey.idle()
        again.click(R.id.view_2fac_validation_btn_next)
        Journey.until("the locked dialog") { again.supportFragmentManager.findFragmentByTag("OkDialog") != null }
        // Journey.texts collects the dialog's texts, and account_locked must be among them even
        // though the number entered is correct.
        assertTrue(again.getString(R.string.account_locked) in Journey.texts((again.supportFragmentManager.findFragmentByTag("OkDialog") as DialogFragment).requireView()))
        // No activity with a component was started, so the locked screen stays put. Started
        // intents with no component are passed over.
        assertNull(shadowOf(again).nextStartedActivity?.takeIf { it.component != null })
    }

    /**
     * Compares whether PROGRESS is present with shown, so one helper can wait for the dialog both
     * appearing and going.
     */
    private fun progress(screen: OnboardingSsnVerificationActivity, shown: Boolean) =
        Journey.until("the progress dialog ${if (shown) "shown" else "gone"}") { (screen.supportFragmentManager.findFragmentByTag("PROGRESS") != null) == shown }

    /** From the launcher, "Set up your card" with the invited e-mail (after a [typo], refused) and the code sent to it; returns the code screen. */
    private fun invitedCode(typo: String? = null): TwoFactorAuthenticationValidationActivity {
        // Every call starts from a fresh WelcomeScreenActivity, so repeated calls run the whole
        // enrolment again.
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        welcome.click(R.id.viewWelcomeButton)
        val enrol = Journey.follow(welcome, OnBoardingTwoFactorAuthenticationActivity::class.java)
        if (typo != null) {
            enrol.type(R.id.view2facField, typo)
            enrol.click(R.id.view2facBtnNext)
            Journey.until("the e-mail error") { enrol.findViewById<View>(R.id.emailError).isShown }
        }
        enrol.type(R.id.view2facField, INVITED)
        enrol.click(R.id.view2facBtnNext)
        val code = Journey.follow(enrol, TwoFactorAuthenticationValidationActivity::class.java)
        // Enters the code the backend last sent to the invited address.
        code.findViewById<Pinview>(R.id.pinView).value = backend.bank().lastCode(INVITED)
        Journey.idle()
        code.click(R.id.view2facValidationBtnNext)
        // Returned after Next has been clicked, so callers read nextScreen from it or follow it.
        return code
    }

    @Test
    fun stepUpSheetRefusesAWrongPasswordAndPassesTheRightOne() {
        // Settings is reached through home's More tab, on the row titled with the settings string.
        val settings = Journey.follow(moreRow(home(), R.string.settings), SettingsActivity::class.java)
        settings.click(R.id.view_settings_button_change_password)
        Journey.idle()
        // The !! asserts that the password sheet exists right after the click; requireView also
        // fails if its view is not yet created.
        val sheet = settings.supportFragmentManager.findFragmentByTag("PasswordCheckDialog")!!.requireView()
        sheet.findViewById<EditText>(R.id.dialog_password_check_field).setText("Wrong#2024")
        Journey.idle()
        sheet.findViewById<View>(R.id.dialog_password_check_btn_submit).performClick()
        val error = sheet.findViewById<TextView>(R.id.dialog_password_check_prompt_error)
        // Like the login error, the warning appears only after the backend's answer.
        Journey.until("the attempts warning") { error.isShown }
        // The warning is formatted with 2, the tries left after one miss.
        assertEquals(settings.getString(R.string.dialog_password_check_error, 2), error.text.toString())
        sheet.findViewById<EditText>(R.id.dialog_password_check_field).setText(Journey.PASSWORD)
        Journey.idle()
        sheet.findViewById<View>(R.id.dialog_password_check_btn_submit).performClick()
        // A right password moves settings on to ChangePasswordActivity.
        Journey.follow(settings, ChangePasswordActivity::class.java)
        // A check changes nothing: the password still signs in.
        assertNotNull(backend.bank().login(Journey.EMAIL, Journey.PASSWORD))
    }

    @Test
    fun logOutFromMoreAndFromHome() {
        val more = home()
        // The header value is kept before log-out, so the backend can later be asked whether that
        // session still exists.
        val token = ApiClient.defaultHeaders["x-bishop"]
        val login = Journey.follow(moreRow(more, R.string.logout), LoginActivity::class.java)
        // loggedIn is false once the backend no longer knows the token.
        assertFalse(loggedIn(token))
        // Signed in again from that login screen, then out by going back on home and saying yes.
        login.type(R.id.viewLoginIdField, Journey.EMAIL)
        login.type(R.id.viewLoginPwdField, Journey.PASSWORD)
        login.click(R.id.viewLoginButton)
        val home = Journey.follow(login, MenuActivity::class.java)
        val homeToken = ApiClient.defaultHeaders["x-bishop"]
        Journey.idle()
        // Back on home asks for confirmation in a YesNoDialog instead of leaving.
        home.onBackPressedDispatcher.onBackPressed()
        Journey.idle()
        (home.supportFragmentManager.findFragmentByTag("YesNoDialog") as DialogFragment)
            .requireView().findViewById<View>(R.id.dialogYesNoButtonPrimary).performClick()
        assertEquals(LoginActivity::class.java.name, Journey.nextScreen(home).component?.className)
        // The second session, read after sign-in, has also ended at the backend.
        assertFalse(loggedIn(homeToken))
    }

    @Test
    fun expiredSessionLeadsBackToLogin() {
        val home = home()
        // Every session is expired at the backend, so the next call the app makes with its token
        // is refused.
        backend.bank().expireSessions()
        // This tap makes the app reach the backend with the expired session, and it lands on
        // LoginActivity.
        home.click(R.id.menu_deposit)
        assertEquals(LoginActivity::class.java.name, Journey.nextScreen(home).component?.className)
        // The app empties the x-bishop header rather than removing the entry.
        assertEquals("", ApiClient.defaultHeaders["x-bishop"])
    }

    /** Home after sign-in. Its first start replays the stored deep-link key, still unset, by starting home again: that start is passed by. */
    private fun home() = Journey.signIn()

    /**
     * runCatching turns the backend's refusal of an unknown or ended token into false.
     */
    private fun loggedIn(token: String?) = runCatching { backend.bank().session(token) }.isSuccess

    /** Home's More tab, then a click on the row titled [title]; returns home. */
    private fun moreRow(home: MenuActivity, title: Int): MenuActivity {
        home.click(R.id.menu_deposit)
        val name = home.getString(title)
        var row: View? = null
        // Each round of the wait searches the view tree for the title. While the row is not found,
        // the list scrolls 400 pixels so that later rows get laid out.
        Journey.until("the More row $name") {
            row = find(home.window.decorView, name)
            // The elvis operator scrolls only when no row was found; the ?. skips the scroll when
            // rv_more is not in the layout.
            row ?: home.findViewById<RecyclerView>(R.id.rv_more)?.scrollBy(0, 400)
            row != null
        }
        row!!.performClick()
        return home
    }

    /**
     * A depth-first search that returns the first shown TextView whose text equals the given text
     * exactly. isShown is false under any hidden ancestor, so hidden rows never match.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Input values the journeys share: NEW_PASSWORD is set by the reset and onboarding journeys,
     * and INVITED is the address that onboarding enrols.
     */
    private companion object {
        const val NEW_PASSWORD = "Harbor#2031"
        const val INVITED = "jordan@example.com"
    }
}
