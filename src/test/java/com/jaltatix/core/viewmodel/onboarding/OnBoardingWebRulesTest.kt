/*
 * Checks how the web onboarding view model handles the redirect URL and the onBoardUser answer.
 * The code and the URL without its query are sent. A successful answer stores the token, the user
 * id and the phone. Failures come back as error events, and UserAlreadyOnboardedException also
 * sets a state flag. Each case builds its own view model around a fake API whose onBoardUser
 * answer is supplied by that case.
 */
package com.jaltatix.core.viewmodel.onboarding

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.User
import com.jaltatix.api.client.model.new_onboarding.ValidateOnboardingTokenData
import com.jaltatix.api.client.model.new_onboarding.ValidateOnboardingTokenResponse
import com.jaltatix.core.model.UserAlreadyOnboardedException
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.SocketTimeoutException
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnBoardingWebRulesTest {

    private val preferences = testPreferences()

    // Crashlytics needs a configured Firebase app; the session's call to it fails and is only logged.
    private val crashlytics = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").run {
        isAccessible = true
        val unsafe = get(null)
        unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
    }

    /**
     * answer receives the arguments of the onBoardUser call and returns the flow the fake hands
     * back.
     */
    private fun viewModel(answer: (Array<out Any?>) -> Any) = OnBoardingWebViewModel(FakeApi(mapOf("onBoardUser" to answer)).api, preferences,
        SessionManager(ApplicationProvider.getApplicationContext(), Channel.LYFT, preferences, crashlytics, InlineDispatchers), InlineDispatchers)

    @Test
    fun theRedirectsCodeSignsTheUserInAndAnOnboardedUserIsFlagged() {
        val sent = mutableListOf<Any?>()
        val signedIn = viewModel { args ->
            sent.addAll(args)
            // A successful answer carrying the token, the user id 1001 and a user holding only a
            // phone number.
            flowOf(ValidateOnboardingTokenResponse(RequestStatus.SUCCESS, "", ValidateOnboardingTokenData("tok-1", 1001L, User(phone = "5551234567"))))
        }

        // "embedded" comes without a value.
        signedIn.extractUrlDataAndSubmit(URI("https://app.example/onboarding/done?state=x&embedded&code=a%2Fb%20c"))

        // The code arrives percent-decoded (%2F becomes / and %20 becomes a space). The second
        // argument is the URL with its scheme, host and path but no query, so state and embedded
        // are not sent.
        assertEquals(listOf("a/b c", "https://app.example/onboarding/done"), sent)
        // The looper is idled in 100 steps of 10 ms, one second of fake time in all, so delayed
        // main-thread work has run before preferences are read.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        assertEquals("tok-1", preferences.token)
        assertEquals(1001L, preferences.userId)
        assertEquals("5551234567", preferences.username)
        assertEquals(OnBoardingWebEvent.OnBoardingSuccess, signedIn.events.next(1).single())

        val failure = UserAlreadyOnboardedException("onboarded")
        val onboarded = viewModel { flow<ValidateOnboardingTokenResponse> { throw failure } }
        // onBoardUser is called directly here, which skips the URL parsing.
        onboarded.onBoardUser("code", "https://app.example/onboarding/done")
        // This exception type both sets userAlreadyOnboarded and is reported as the error event.
        assertTrue(onboarded.state.value.userAlreadyOnboarded)
        assertEquals(OnBoardingWebEvent.OnBoardingWebError(failure), onboarded.events.next(1).single())

        // An ordinary failure, such as a timeout, is reported too.
        val timeout = SocketTimeoutException("timeout")
        val timedOut = viewModel { flow<ValidateOnboardingTokenResponse> { throw timeout } }
        timedOut.onBoardUser("code", "https://app.example/onboarding/done")
        assertEquals(OnBoardingWebEvent.OnBoardingWebError(timeout), timedOut.events.next(1).single())
    }
}
