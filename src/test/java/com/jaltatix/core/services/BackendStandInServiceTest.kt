/*
 * Runs ApiServiceImpl and its API clients against BackendStandIn, started before each test and
 * stopped after it. The tests cover sign-in, transfers, cards, profile changes, sign-up and error
 * mapping. The backend keeps state between calls, so a test signs in first and later calls see
 * earlier effects, such as the 1250.75 card balance after sign-in. bank() lets tests change
 * backend state directly or read values the app never receives, such as the last code issued for a
 * phone. Every call goes through result() or failureOf(), which keep Robolectric's main looper
 * running while the flow runs on IO.
 */
package com.jaltatix.core.services

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.api.AuthApi
import com.jaltatix.api.client.api.CardApi
import com.jaltatix.api.client.api.DiDiApi
import com.jaltatix.api.client.api.ForgotPasswordApi
import com.jaltatix.api.client.api.ForgotUsernameApi
import com.jaltatix.api.client.api.LyftApi
import com.jaltatix.api.client.api.OnboardingApi
import com.jaltatix.api.client.api.ProfileApi
import com.jaltatix.api.client.api.UberProApi
import com.jaltatix.api.client.api.VGSApi
import com.jaltatix.api.client.model.ACHBankAccount
import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPaymentStatus
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.backend.BackendStandIn
import com.jaltatix.core.coroutines.DefaultDispatcherProvider
import com.jaltatix.core.model.AppVersionCheckException
import com.jaltatix.core.model.ACHTransferLimitExceededException
import com.jaltatix.core.model.AccountLockedException
import com.jaltatix.core.model.Invalid2FACodeException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.model.SINVerifyAttemptsRemainingException
import com.jaltatix.core.securestoragelibrary.FakeAndroidKeyStore
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.threeten.bp.LocalDate

/** The app's service and API clients against the backend stand-in (stubs/backend), started in-process. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs DataStore's work and the flows started by result(); cancelled in stop().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var backend: BackendStandIn

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private val preferences: PreferenceService by lazy {
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
    }

    /**
     * Built on first use with app version 1.0. newService builds further services on the same
     * preferences.
     */
    private val service: ApiServiceImpl by lazy { newService("1.0") }

    /**
     * Uses DefaultDispatcherProvider, so work the session sends to the main thread waits for the
     * Robolectric main looper, which result() drives. Each call makes its own SessionManager.
     */
    private fun newService(appVersion: String): ApiServiceImpl {
        val base = backend.baseUrl()
        val dispatchers = DefaultDispatcherProvider()
        return ApiServiceImpl(
            preferences,
            SessionManager(context, Channel.LYFT, preferences, unconstructedCrashlytics(), dispatchers),
            ResourceService(context),
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            AuthApi(base), OnboardingApi(base), CardApi(base), LyftApi(base), DiDiApi(base), ProfileApi(base),
            ForgotPasswordApi(base), ForgotUsernameApi(base),
            Channel.LYFT, Country.US, Currency.USD, "OS Version 15", "maker", "model", "carrier", appVersion,
            DefaultPasswordValidator(), VGSApi(base), Company.DEFAULT, dispatchers, UberProApi(base), LanguageProvider(Country.US)
        )
    }

    // Crashlytics needs a configured Firebase app; the session's calls to it fail and are only logged.
    private fun unconstructedCrashlytics(): FirebaseCrashlytics {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
    }

    @Before
    fun start() {
        com.jaltatix.core.viewmodel.onlineNetwork()
        FakeAndroidKeyStore.install()
        // Given port 0; baseUrl() supplies the address the clients then call.
        backend = BackendStandIn.start(0)
    }

    @After
    fun stop() {
        backend.stop()
        scope.cancel()
    }

    /** The flow's one value. The session hands work to the main thread, so that thread keeps running its queue meanwhile. */
    private fun <T> result(flow: Flow<T>): T {
        // single() throws unless the flow emits exactly one value, and await rethrows any failure.
        // Meanwhile the loop idles the main looper in 5 ms steps until the flow completes.
        val value = scope.async { flow.single() }
        while (!value.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        return runBlocking { value.await() }
    }

    /**
     * When the call succeeds, the AssertionError is an Error, so it escapes the Exception handler
     * and fails the test.
     */
    private fun failureOf(flow: Flow<*>): Throwable = try {
        result(flow)
        throw AssertionError("the call did not fail")
    } catch (e: Exception) {
        e
    }

    private fun signIn() = result(service.loginFlow("alex.driver", "Secret#2024", "firebase", false, "UTC"))

    /**
     * The !! fails the test when the answer has no data or no card balance.
     */
    private fun cardBalance() = result(service.getBalancesFlow()).data!!.balances.card!!

    @Test
    fun signingInOpensTheAccountAndItsTransactions() {
        // User 1001 starts with 1250.75 on the card. The month's posted transactions are 90001 and
        // 90002, in that order.
        assertEquals(1001L, signIn().userId)
        assertEquals(1250.75, cardBalance(), 0.0)
        val transactions = result(service.getTransactionswithStatusFlow(LocalDate.parse("2026-12-01"), LocalDate.parse("2026-12-31"), "posted"))
        assertEquals(listOf("90001", "90002"), transactions.transactions.map { it.transactionId })
    }

    @Test
    fun wrongPasswordsAreRefusedThenLockTheAccount() {
        // A lambda, so each attempt builds a fresh flow.
        val wrong = { service.loginFlow("alex.driver", "not-it", "firebase", false, "UTC") }
        // Wrong credentials answer 401: the app's LoginRequiredException, with the tries the backend still allows.
        assertEquals("2", (failureOf(wrong()) as LoginRequiredException).attemptsLeft)
        failureOf(wrong())
        failureOf(wrong())
        // After three wrong tries, even the right password gets AccountLockedException.
        assertTrue(failureOf(service.loginFlow("alex.driver", "Secret#2024", "firebase", false, "UTC")) is AccountLockedException)
    }

    @Test
    fun anAppOlderThanTheBackendAllowsIsToldToUpdate() {
        result(service.checkAppVersionFlow())
        // The same backend accepts version 1.0 and turns away a service built with 0.9.
        assertTrue(failureOf(newService("0.9").checkAppVersionFlow()) is AppVersionCheckException)
    }

    @Test
    fun lapsedSessionAsksForANewLogin() {
        signIn()
        // The stored token no longer works after expireSessions, and the next call's answer maps
        // to LoginRequiredException.
        backend.bank().expireSessions()
        assertTrue(failureOf(service.getBalancesFlow()) is LoginRequiredException)
    }

    @Test
    fun maintenanceLogsOutWithItsEndDateWhileTheConfigurationTellsOfIt() {
        signIn()
        backend.bank().setMaintenance(true, "2030-01-01T06:00:00Z")
        val error = failureOf(service.getBalancesFlow())
        // The instant given to setMaintenance comes back in RFC 1123 form as the exception's date.
        assertEquals("Tue, 1 Jan 2030 06:00:00 GMT", (error as MaintenanceLogoutException).date)
        // The configuration call still answers during maintenance and reports the system as down.
        val configs = result(service.getAndroidConfigsFlow(backend.baseUrl(), "android", "test"))
        assertEquals(true, configs.fields?.configs?.maintenance?.isSystemDown)
    }

    @Test
    fun secondFactorCodeIsChecked() {
        signIn()
        val phone = PhoneNumber("5551234567")
        result(service.sendAuthenticated2FaCodePhoneFlow(phone, false))
        assertTrue(failureOf(service.validate2FaCodeFlow(phone, "bad")) is Invalid2FACodeException)
        // lastCode reads the code the backend issued for that number after
        // sendAuthenticated2FaCodePhoneFlow.
        result(service.validate2FaCodeFlow(phone, backend.bank().lastCode("5551234567")))
    }

    @Test
    fun sendingMoneyToANewRecipientLowersTheBalanceUpToTheDailyLimit() {
        signIn()
        val account = ACHBankAccount(accountNumber = "000555666777", accountType = "checking", bankName = "Example", routingNumber = "021000021")
        val recipient = result(service.addSendMoneyRecipientFlow(ACHRecipient(firstName = "Ana", lastName = "Ruiz", bankAccount = account))).data.recipient
        result(service.sendMoneyFlow(recipient.ting!!, 200.0, "rent", false))
        // 1250.75 − 200 = 1050.75.
        assertEquals(1050.75, cardBalance(), 0.0)
        // 2400 more is refused with the limit error, not a balance one, although it is also above
        // the 1050.75 left.
        assertTrue(failureOf(service.sendMoneyFlow(recipient.ting!!, 2400.0, null, false)) is ACHTransferLimitExceededException)
    }

    @Test
    fun billPaymentToANewPayeeShowsInTheHistory() {
        signIn()
        val payee = result(service.addBillPayeeFlow(BillPayee(name = "Gym", accountNumber = "GYM-1234"))).recipient
        // The payment is dated today and the history is asked for today only, so it holds this
        // payment alone.
        val today = LocalDate.now()
        result(service.sendBillPaymentFlow(payee.ting!!, 45.5, "December", today))
        val history = result(service.getBillPaymentHistoryFlow(BillPaymentStatus.SENT, today, today)).history
        assertEquals(listOf(45.5), history.map { it.amount })
        // 1250.75 − 45.5 = 1205.25.
        assertEquals(1205.25, cardBalance(), 0.0)
    }

    @Test
    fun movingMoneyToASavingsPurseButNotMoreThanTheBalance() {
        signIn()
        // Moves 100 from card c5001 to purse g9001: the purse reaches 220 and the card drops to
        // 1150.75.
        result(service.transferPurseMoneyFlow("c5001", "g9001", "to_purse", 100.0))
        assertEquals(220.0, result(service.getPursesFlow()).purses.single().balance!!, 0.0)
        assertEquals(1150.75, cardBalance(), 0.0)
        // 5000 is above the card balance. The refusal carries the backend's message, and the
        // balance is unchanged.
        val error = failureOf(service.transferPurseMoneyFlow("c5001", "g9001", "to_purse", 5000.0))
        assertEquals("The balance is too low for this amount", (error as LocalizedMessageException).msg)
        assertEquals(1150.75, cardBalance(), 0.0)
    }

    @Test
    fun freezingThePrimaryCard() {
        val user = signIn()
        // The signed-in user's primary card is c5001. setCardStatusFlow takes no card id, and its
        // effect shows on the primary card's details.
        assertEquals("c5001", result(service.loadPrimaryCard(user.userId!!, false)).ting)
        result(service.setCardStatusFlow(CardStatusChange.FROZEN, "", LocalDate.now()))
        assertEquals("frozen", result(service.getCardPrimaryDetailsFlow(false)).cardStatus?.value)
    }

    @Test
    fun changingTheHomeAddress() {
        signIn()
        result(service.changeAddressFlow("9 Pier St", null, null, null, "CA", "Alameda", "US", "94501", true))
        assertEquals("Alameda", result(service.loadAddressFlow()).address?.city)
        // A four-digit postal code is refused, while the five-digit one above was accepted.
        assertTrue(failureOf(service.changeAddressFlow("9 Pier St", null, null, null, "CA", "Alameda", "US", "9450", true)) is LocalizedMessageException)
    }

    @Test
    fun redeemingCashBackCreditsTheCard() {
        signIn()
        val december = LocalDate.parse("2026-12-01") to LocalDate.parse("2026-12-31")
        // The month's cash back is 1.26. Redeeming it credits the card, 1250.75 + 1.26 = 1252.01,
        // and leaves 0.
        assertEquals(1.26, result(service.getRewardBalanceFlow(december.first, december.second, 1001L)).balance, 0.0)
        result(service.redeemRewardFlow())
        assertEquals(1252.01, cardBalance(), 0.0)
        assertEquals(0.0, result(service.getRewardBalanceFlow(december.first, december.second, 1001L)).balance, 0.0)
    }

    @Test
    fun forgottenPasswordIsReplacedAfterTheCodeSentToThePhone() {
        // No sign-in here. The code goes to the phone, a wrong one is refused and the right one
        // accepted, and only then does addPasscode set the new password. Logging in with it shows
        // the change.
        result(service.sendTwoFactorCodeOnPhone("5551234567", "forgot_password"))
        assertTrue(failureOf(service.validateTwoFacForgotPasswordWithPhoneFlow("5551234567", "bad")) is Invalid2FACodeException)
        result(service.validateTwoFacForgotPasswordWithPhoneFlow("5551234567", backend.bank().lastCode("5551234567")))
        result(service.addPasscode("Fresh#Pass9"))
        assertEquals(1001L, result(service.loginFlow("alex.driver", "Fresh#Pass9", "firebase", false, "UTC")).userId)
    }

    @Test
    fun cashingOutEarningsUpToWhatIsAvailable() {
        signIn()
        result(service.sendCashOutFlow(100.0, "card"))
        // The card ends at 1350.25 after cashing out 100, which is 99.50 above where it started.
        assertEquals(1350.25, cardBalance(), 0.0)
        // Asking for 300 is refused, and the message names the amount still available.
        val error = failureOf(service.validateCashOutFlow(300.0))
        assertEquals("Only 216.32 can be cashed out", (error as LocalizedMessageException).msg)
    }

    @Test
    fun interacTransferUsesTheDailyLimitAndCanBeCancelledWhilePending() {
        signIn()
        val recipient = result(service.addETransferRecipientFlow(RecipientsItem(first_name = "Ana", email = "ana@example.com"))).data!!.recipient!!
        val transfer = result(service.sendETransferFlow(recipient.ting!!, 100.0, "rent")).data!!
        // Sending 100 drops the card to 1150.75 and leaves 2400 of the daily limit. Cancelling
        // while pending returns the 100, back to 1250.75.
        assertEquals(1150.75, cardBalance(), 0.0)
        assertEquals(2400.0, result(service.getETransferInfoFlow(recipient.ting!!)).data!!.info.limits.single().available, 0.0)
        result(service.cancelETransferFlow(transfer.transferTing!!))
        assertEquals(1250.75, cardBalance(), 0.0)
    }

    @Test
    fun receivingMoneySetsUpOneManagedEmailBesideTheUsersOwnMethods() {
        signIn()
        result(service.addReceiveMoneyContactMethod(null, "4165550199"))
        // Calling setup twice still yields only one managed entry.
        repeat(2) { result(service.setupReceiveMoneyMethod(true)) }
        val methods = result(service.getContactMethods()).data!!
        // The user's own phone comes first, not auto-managed, followed by the managed email, which
        // is not blank.
        assertEquals(listOf(false, true), methods.map { it.autoManaged })
        assertEquals("4165550199", methods[0].mobileNumber)
        assertTrue(methods[1].email!!.isNotBlank())
    }

    @Test
    fun anInvitationCodeFromThePartnerSignUpOpensASession() {
        val code = backend.bank().invite("new.driver@example.com")
        val data = result(service.onBoardUser(code, "https://app.example/onboarding/done")).data
        // An accepted code yields a non-blank bibson and a positive user id; an unknown code gives
        // LocalizedMessageException.
        assertTrue(data.bibson.isNotBlank() && data.userId > 0)
        assertTrue(failureOf(service.onBoardUser("not-a-code", "https://app.example/onboarding/done")) is LocalizedMessageException)
    }

    @Test
    fun sinDigitsAtSignUpAreCheckedAsTheAppSendsThemWithTheTriesLeft() {
        val token = backend.bank().invite("new.driver@example.com")
        val digits = backend.bank().invitation(token).get("sin_code").asString.toInt()
        // (digits + 1) % 1000 always differs from digits and stays below 1000; for example, 999
        // becomes 0. The wrong value leaves 2 tries, and the right one then passes.
        val wrong = failureOf(service.verifySin(token, (digits + 1) % 1000))
        assertEquals("2", (wrong as SINVerifyAttemptsRemainingException).remainingAttempts)
        result(service.verifySin(token, digits))
    }

    @Test
    fun backupBalanceEligibilityNamesEachRequirementAndAnOpenAdvanceFailsOne() {
        signIn()
        // Maps each requirement code to whether it is met.
        fun requirements() = result(service.getBackupBalanceEligibilityDetails()).data.backupBalanceEligibility!!
            .eligibilityRequirements!!.associate { it.code to it.valid }
        assertEquals(mapOf("1000" to true, "1003" to true, "1005" to true), requirements())
        result(service.takeBackupBalance())
        // After takeBackupBalance opens an advance, requirement 1005 is no longer met.
        assertEquals(false, requirements()["1005"])
    }
}
