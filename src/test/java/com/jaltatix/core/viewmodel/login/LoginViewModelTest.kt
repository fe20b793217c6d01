/*
 * Tests the password log-in: what it sends to loginFlow, what it stores in state and preferences,
 * the temporary-passcode branch, and how three failure exceptions reach the screen. A @Before step
 * gives Firebase a default app that holds only the installations component. It also plants a
 * cached installation id, so the id the view model fetches is the known FID. The view model's
 * collaborators are real objects wherever the log-in uses them. Crashlytics and the Contentful
 * client are allocated by unconstructed, which runs no constructor.
 */
package com.jaltatix.core.viewmodel.login

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.User
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.model.AccountLockedException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.PasswordLimitExceededException
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    /**
     * A getter, so each access returns the application of the test that is currently running.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private val preferences: PreferenceService = testPreferences()

    /**
     * The view model asks FirebaseInstallations.getInstance() for the id. Firebase starts here with the
     * installations component only, and the id is one known from an earlier start, so no server is asked.
     */
    @Before
    fun installationIdIsKnown() {
        // Initializes only when no default app exists yet, because FirebaseApp.initializeApp
        // throws if the default name is already taken in this process.
        if (FirebaseApp.getApps(context).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
            // Registers a ComponentDiscoveryService whose metadata names only the installations
            // registrar, so that is the only component Firebase discovers.
            shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = context.packageName
                name = ComponentDiscoveryService::class.java.name
                metaData = Bundle().apply {
                    putString("com.google.firebase.components:${FirebaseInstallationsRegistrar::class.java.name}", ComponentRegistrar::class.java.name)
                }
            })
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("A" + "x".repeat(38)).build()
            )
        }
        // Reflection writes the private cachedFid field on the same singleton that the view model
        // will get from getInstance.
        FirebaseInstallations::class.java.getDeclaredField("cachedFid").apply { isAccessible = true }
            .set(FirebaseInstallations.getInstance(), FID)
    }

    private fun viewModel(fake: FakeApi) = LoginViewModel(
        fake.api,
        SessionManager(context, Channel.values().first(), preferences, unconstructed(FirebaseCrashlytics::class.java), InlineDispatchers),
        preferences,
        DataHelper(),
        NotificationTokenUpdater(fake.api, InlineDispatchers),
        InlineDispatchers,
        EmailValidator(),
        // Constructing the client starts its Contentful preloads; the log-in paths never use it.
        unconstructed(ContentfulClient::class.java),
    )

    /**
     * Creates an instance of type with no constructor or field initializer run, so every field
     * holds its default value; this only works for objects the tested paths never call.
     */
    private fun <T> unconstructed(type: Class<T>): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Test
    fun aPasswordLogInStoresTheLoginDataAndATemporaryPasscodeOpensTheChangeScreen() {
        val sent = mutableListOf<List<Any?>>()
        // There are two answers, served in order: the first is a full log-in that needs
        // verification, and the second is a temporary passcode.
        val answers = ArrayDeque(listOf(
            LoginResponseData(user = User(email = "ann@example.com", createdAt = "2024-01-02", reward_tier = "gold"), userId = 42L, isTemporary = 0, verificationRequired = true),
            LoginResponseData(user = User(email = "ann@example.com"), userId = 42L, isTemporary = 1, verificationRequired = false),
        ))
        // Each loginFlow call records its arguments and takes the next answer; a third call would
        // make removeFirst throw NoSuchElementException.
        val fake = FakeApi(mapOf("loginFlow" to { args -> sent += args.toList(); flowOf(answers.removeFirst()) }))
        // Touch ID was on for the account stored before (none here), so another account's log-in turns it off
        preferences.touchIdEnabled = true
        val viewModel = viewModel(fake)
        viewModel.setRememberMe(true)

        // The password is sent with spaces around it; the check on the sent arguments shows it
        // arrives trimmed.
        viewModel.login("ann@example.com", " secret-pass ")

        val success = viewModel.events.next(1).single() as LoginEvent.LoginSuccess
        // The first four arguments are the username, the trimmed password, the installation id and
        // the remember-me flag. The arguments at index 5 and 6 are null, and the one at index 4 is
        // not checked.
        assertEquals(listOf("ann@example.com", "secret-pass", FID, true), sent.single().take(4))
        assertEquals(listOf(null, null), sent.single().drop(5))
        // The tags are copied from the event itself, so they are not checked here; the rest of
        // LoginData is spelled out.
        assertEquals(LoginData(0, true, "ann@example.com", "", "", 42L, success.loginData.userTags, FID), success.loginData)
        assertEquals(success.loginData, viewModel.state.value.loginData)
        assertFalse(viewModel.state.value.isLoading)
        assertTrue(preferences.hasLoggedInBefore)
        assertTrue(preferences.isRememberMeDoordash)
        assertFalse(preferences.touchIdEnabled)
        // The user's createdAt and reward_tier from the first response end up in preferences.
        assertEquals("2024-01-02", preferences.creationDate)
        assertEquals("gold", preferences.rewardTier)
        assertEquals(FID, preferences.firebaseInstanceId)

        // The second answer has isTemporary 1. The view model therefore sends
        // ShowChangePasscodeScreen instead of LoginSuccess and keeps the entered password in
        // state.
        viewModel.login("ann@example.com", "temporary1")

        assertEquals(LoginEvent.ShowChangePasscodeScreen, viewModel.events.next(1).single())
        assertEquals("temporary1", viewModel.state.value.password)
    }

    @Test
    fun wrongPasswordLockoutAndPasswordLimitFailuresReachTheScreenAsLoginErrors() {
        val failures = listOf(
            LoginRequiredException("Invalid credentials", attemptsLeft = "2"),
            AccountLockedException("Account locked"),
            PasswordLimitExceededException("Too many attempts"),
        )
        val usernames = mutableListOf<Any?>()
        // Each call records its username and returns a flow that throws the failure matching the
        // call count, so the first call throws failures[0], the second failures[1] and the third
        // failures[2].
        val fake = FakeApi(mapOf("loginFlow" to { args ->
            usernames += args[0]
            flow<LoginResponseData> { throw failures[usernames.size - 1] }
        }))
        val viewModel = viewModel(fake)

        // Each failure comes back as exactly one LoginError wrapping that same exception instance.
        for (failure in failures) {
            viewModel.login("(555) 123-4567", "wrong-pass")
            assertEquals(LoginEvent.LoginError(failure), viewModel.events.next(1).single())
        }

        // a phone number is sent in international form
        assertEquals(List(3) { "+15551234567" }, usernames)
        // After three failed attempts there is still no login data, no loading flag and no
        // logged-in-before mark.
        assertNull(viewModel.state.value.loginData)
        assertFalse(viewModel.state.value.isLoading)
        assertFalse(preferences.hasLoggedInBefore)
    }

    private companion object {
        const val FID = "fid-from-an-earlier-start"
    }
}
