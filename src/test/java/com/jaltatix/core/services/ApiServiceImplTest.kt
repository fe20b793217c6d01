/*
 * Runs ApiServiceImpl against a local JDK HttpServer. The server gives every request the same
 * status, body and headers, and records each request's method, path and x-bishop header. Each test
 * sets status, reply and replyHeaders before calling. It then checks the parsed result, the state
 * kept in PreferenceService and SessionManager, or the exception the error answer maps to. The
 * server starts in @Before, and service is built lazily on first use so it can read the server's
 * port. With every DispatcherProvider slot on IO, runBlocking in the tests is enough to get
 * results.
 */
package com.jaltatix.core.services

import android.content.Context
import android.net.ConnectivityManager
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
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.Invalid2FACodeException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.model.PhoneNumber
import com.jaltatix.core.securestoragelibrary.FakeAndroidKeyStore
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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

@RunWith(RobolectricTestRunner::class)
class ApiServiceImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: HttpServer
    /**
     * Lines read "METHOD path token=header", in arrival order. The server's handler threads append
     * them under a lock.
     */
    private val requests = mutableListOf<String>()
    /**
     * Applies to every request until a test changes it, so a test making two calls resets the
     * reply in between.
     */
    private var status = 200
    private var reply = ""
    private var replyHeaders = mapOf<String, String>()

    // The session's main-thread work runs on IO here, as the test holds the main thread.
    private val dispatchers = object : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.IO
        override val io: CoroutineDispatcher = Dispatchers.IO
        override val default: CoroutineDispatcher = Dispatchers.IO
        override val unconfined: CoroutineDispatcher = Dispatchers.IO
        override val immediate: CoroutineDispatcher = Dispatchers.IO
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private val preferences: PreferenceService by lazy {
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
    }

    /**
     * Built on first use, after startServer has bound the port. The same preferences object goes
     * to ApiServiceImpl and to SessionManager, so what the session stores can be read back through
     * preferences.
     */
    private val service: ApiServiceImpl by lazy {
        val base = "http://127.0.0.1:${server.address.port}"
        ApiServiceImpl(
            preferences,
            SessionManager(context, Channel.LYFT, preferences, unconstructedCrashlytics(), dispatchers),
            ResourceService(context),
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            AuthApi(base), OnboardingApi(base), CardApi(base), LyftApi(base), DiDiApi(base), ProfileApi(base),
            ForgotPasswordApi(base), ForgotUsernameApi(base),
            Channel.LYFT, Country.US, Currency.USD, "OS Version 15", "maker", "model", "carrier", "1.0",
            DefaultPasswordValidator(), VGSApi(base), Company.DEFAULT, dispatchers, UberProApi(base), LanguageProvider(Country.US)
        )
    }

    // Crashlytics needs a configured Firebase app; the session's calls to it fail and are only
    // logged, after the token and user are stored.
    private fun unconstructedCrashlytics(): FirebaseCrashlytics {
        // allocateInstance makes a FirebaseCrashlytics without running any constructor, so all its
        // fields keep default values.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
    }

    @Before
    fun startServer() {
        com.jaltatix.core.viewmodel.onlineNetwork()
        // KeystoreTool inside PreferenceService needs this provider, so it is installed before the
        // service is first built.
        FakeAndroidKeyStore.install()
        // Port 0 takes any free port, read back through server.address. Backlog 0 leaves the queue
        // length to the system.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context matches every path, so this one handler answers all calls.
        server.createContext("/") { exchange ->
            synchronized(requests) {
                requests += "${exchange.requestMethod} ${exchange.requestURI.path} token=${exchange.requestHeaders.getFirst("x-bishop")}"
            }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            replyHeaders.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            // With an empty reply the length is 0, which HttpServer treats as chunked, and the
            // body is closed with no data.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        scope.cancel()
    }

    /**
     * A call that succeeds leads to the AssertionError. That is an Error, not an Exception, so it
     * escapes the handler and fails the test. Any exception from the call is returned for
     * inspection.
     */
    private fun failureOf(flow: Flow<*>): Throwable = runBlocking {
        try {
            flow.single()
            throw AssertionError("the call did not fail")
        } catch (e: Exception) {
            e
        }
    }

    @Test
    fun signingInKeepsTheTokenAndSendsItOnTheNextCall() = runBlocking {
        // The token arrives only as the x-bishop response header; the user id and ting arrive only
        // in the body.
        reply = """{"status":"success","message":"ok","data":{"user_id":42,"is_temporary":0,"user":{"ting":"user-42"}}}"""
        replyHeaders = mapOf("x-bishop" to "token-42")

        val data = service.loginFlow("rider@example.com", "secret", "firebase", false, "UTC").single()

        assertEquals(42L, data.userId)
        assertEquals("token-42", preferences.token)
        assertEquals(42L, preferences.userId)
        assertEquals("rider@example.com", preferences.username)
        assertEquals("user-42", preferences.userTing)

        // Dropping the header means the token sent on the next call must come from storage.
        replyHeaders = mapOf()
        reply = """{"status":"success","message":"up to date"}"""
        assertEquals("up to date", service.checkAppVersionFlow().single().message)
        // Only the prefix is checked, trailing space included, so the login request's own token is
        // not asserted. The recorded line doubles as the failure message.
        assertTrue(requests.first(), requests.first().startsWith("POST /v6/auth/login "))
        // The version check carries the stored token in x-bishop.
        assertEquals("GET /v6/app-version/check token=token-42", requests.last())
    }

    @Test
    fun primaryCardIsTheAutoMethodCardElseTheNewestActiveOneAndDormancyClosesIt() = runBlocking {
        // a and b are active, with b newer by created_at and frozen with a reason_code. c is
        // inactive and has no date.
        val cards = """[
            {"ting":"a","active":1,"card_status":"active","internal_status":null,"expiry_month":"01","expiry_year":"30","card_number_masked":"1111","created_at":"2024-01-01T00:00:00Z"},
            {"ting":"b","active":1,"card_status":"frozen","internal_status":null,"expiry_month":"02","expiry_year":"30","card_number_masked":"2222","created_at":"2025-01-01T00:00:00Z","reason_code":{"code":3009}},
            {"ting":"c","active":0,"card_status":"inactive","internal_status":null,"expiry_month":"03","expiry_year":"30","card_number_masked":"3333"}]"""
        reply = """{"status":"success","message":"ok","data":{"cards":$cards,"auto_method":{"ting":"c"}}}"""
        // With auto_method present, its ting picks the card, even the inactive c.
        assertEquals("c", service.loadPrimaryCard(7L).single().ting)

        // Without auto_method, the newest active card is chosen: b, over the older a.
        reply = """{"status":"success","message":"ok","data":{"cards":$cards}}"""
        val card = service.loadPrimaryCard(7L).single()

        assertEquals("b", card.ting)
        assertEquals("2222", card.last4)
        // b's status comes back as CLOSED_FOR_CARD_DORMANCY and the flag is stored in preferences.
        // last4 is taken from card_number_masked, and SessionManager keeps the same card as
        // primary.
        assertEquals(Card.CardStatus.CLOSED_FOR_CARD_DORMANCY, card.status)
        assertTrue(preferences.isCardClosedForDormancy)
        assertEquals(card, service.sessionManager.primaryCard)
    }

    @Test
    fun unauthorizedAsksForANewLogin() {
        // A 401 becomes LoginRequiredException, whose cause is the client's ApiException with the
        // status kept.
        status = 401
        reply = """{"status":"error","message":"session expired"}"""

        val error = failureOf(service.getCardBalanceFlow())

        assertTrue(error is LoginRequiredException)
        assertEquals(401, (error.cause as ApiException).status)
    }

    @Test
    fun maintenanceAnswerCarriesItsEndDate() {
        status = 503
        reply = """{"status":"error","message":"maintenance"}"""
        // The Retry-After text is passed through unchanged as the exception's date.
        replyHeaders = mapOf("Retry-After" to "Tue, 15 Dec 2026 06:00:00 GMT")

        val error = failureOf(service.getBalancesFlow())

        assertEquals("Tue, 15 Dec 2026 06:00:00 GMT", (error as MaintenanceLogoutException).date)
    }

    @Test
    fun knownErrorCodeGivesItsExceptionWithTheBackendMessage() {
        status = 400
        // The entry's code selects Invalid2FACodeException. The entry's message, not the top-level
        // "failed", becomes msg.
        reply = """{"status":"error","message":"failed","errors":[{"code":"7001","message":"Wrong code"}]}"""

        val error = failureOf(service.validate2FaCodeFlow(PhoneNumber("5551234567"), "000000"))

        assertEquals("Wrong code", (error as Invalid2FACodeException).msg)
    }
}
