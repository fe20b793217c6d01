/*
 * Checks three flows of the two-factor view model against a FakeApi. The flows are resending a
 * phone code, validating an onboarding phone code, and saving a new email after its code is
 * validated. viewModel builds the view model with real platform services and a preference store
 * backed by a temporary file. That store runs on a scope cancelled after each test. Crashlytics is
 * replaced by an instance allocated without running its constructor.
 */
package com.jaltatix.core.viewmodel.twofa

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpRegex
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthenticationRulesTest {

    /**
     * Provides a fresh directory for each test's preference file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs the preference store's work on IO threads. SupervisorJob keeps one failed child from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun viewModel(fake: FakeApi): TwoFactorAuthenticationViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The file is created and then deleted, so the store starts with no file at that path.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        val preferences = PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
        return TwoFactorAuthenticationViewModel(
            fake.api,
            NotificationTokenUpdater(fake.api, InlineDispatchers),
            preferences,
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
            OtpSmsBroadcastReceiver(),
            EmailValidator(),
            SessionManager(context, Channel.values().first(), preferences, crashlyticsNotStarted(), InlineDispatchers),
            SmsRetriever.getClient(context),
            ConsentActivityResultLauncher(OtpRegex("Lyft", "\\d{6}")),
            context,
            InlineDispatchers
        )
    }

    /** Crashlytics does not start under Robolectric; the session only holds it for reports. */
    private fun crashlyticsNotStarted(): FirebaseCrashlytics {
        // Unsafe's allocateInstance creates an object without running any constructor, so none of
        // its fields are set.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aCodeIsResentOnlyToAValidPhoneAndAServerMessageIsShown() {
        // The resend request fails with a message meant to be shown to the user.
        val fake = FakeApi(mapOf("sendAuthenticated2FaCodePhoneFlow" to { _ ->
            flow<GenericResponse> { throw LocalizedMessageException("Too many codes") }
        }))
        val viewModel = viewModel(fake)

        // "12" is not a valid phone number, so no request is made and one error event is sent.
        viewModel.reSend2FaCodeOnPhone("12", isPaidApp = false)
        assertTrue(fake.calls.isEmpty())
        assertTrue(viewModel.events.next(1).single() is TwoFactorAuthenticationEvent.ShowError)

        viewModel.reSend2FaCodeOnPhone("+15551234567", isPaidApp = false)
        // A failed request sends two events: the server message, then a failure carrying the
        // error.
        val (shown, failure) = viewModel.events.next(2)
        assertEquals(TwoFactorAuthenticationEvent.ShowError("Too many codes"), shown)
        assertTrue(failure is TwoFactorAuthenticationEvent.TwoFacCodeFailure)
        // Loading is switched off again after the failure.
        assertEquals(false, viewModel.state.value.isLoading)
    }

    @Test
    fun onboardingPhoneCodeIsCheckedAtSixDigitsAndAFailureClearsTheCode() {
        val failure = IllegalStateException("bad code")
        var fail = true
        val fake = FakeApi(mapOf(
            "validate2FacOnBoardingPhoneCodeEWA" to { _ -> flow { if (fail) throw failure else emit(GenericResponse(RequestStatus.SUCCESS, "")) } },
            "logout" to { _ -> Unit }
        ))
        val viewModel = viewModel(fake)
        viewModel.setOtp("12345")

        // Five digits are too few, so the button stays disabled and no request is made.
        viewModel.verifyPhoneCodeEWA("12345")
        assertEquals(false, viewModel.state.value.buttonEnable)
        assertTrue(fake.calls.isEmpty())

        viewModel.verifyPhoneCodeEWA("123456")
        assertEquals(listOf(TwoFactorAuthenticationEvent.Error(failure)), viewModel.events.next(1))
        // A failed validation clears the code the user entered.
        assertEquals("", viewModel.state.value.otp)

        fail = false
        viewModel.verifyPhoneCodeEWA("123456")
        viewModel.logoutUser()
        assertEquals(
            listOf(TwoFactorAuthenticationEvent.OnPhoneCodeValidated, TwoFactorAuthenticationEvent.GoToLogin),
            viewModel.events.next(2)
        )
        // Only the two six-digit attempts and the logout reached the API.
        assertEquals(listOf("validate2FacOnBoardingPhoneCodeEWA", "validate2FacOnBoardingPhoneCodeEWA", "logout"), fake.calls)
    }

    @Test
    fun aNewEmailIsSavedOnlyAfterItsCodeIsValidatedAndTheSaveIsReported() {
        // The same success lambda answers both the code validation and the email change.
        val ok: (Array<out Any?>) -> Any = { _ -> flow { emit(GenericResponse(RequestStatus.SUCCESS, "")) } }
        val fake = FakeApi(mapOf("validateTwoFaCodeNewEmailSecurityVerificationFlow" to ok, "changeProfileSettingsEmailFlow" to ok))
        val viewModel = viewModel(fake)
        viewModel.updateEmailInState("new@example.com")
        viewModel.setOtp("123456")

        // Validating the code sends OnEmailCodeValidated but does not yet save the email.
        viewModel.validateTwoFactorCodeSentOnNewEmail(true)
        assertEquals(listOf(TwoFactorAuthenticationEvent.OnEmailCodeValidated), viewModel.events.next(1))
        viewModel.changeProfileSettingsEmailSafelyDispose()
        // The email is saved only by this second call, which reports NewEmailSaved.
        assertEquals(listOf(TwoFactorAuthenticationEvent.NewEmailSaved), viewModel.events.next(1))
        assertEquals(listOf("validateTwoFaCodeNewEmailSecurityVerificationFlow", "changeProfileSettingsEmailFlow"), fake.calls)
    }
}
