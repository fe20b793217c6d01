/*
 * Checks what happens when a login is made while a platform link token is pending. The token goes
 * to linkAccountToPlatformFlow, and the login details and preferences are recorded. A too-short
 * phone number then stops a two-factor code request before any API call. The services around the
 * view model are real objects built on the test preferences and the fake API. The only exception
 * is the Crashlytics instance, which is allocated without running its constructor.
 */
package com.jaltatix.core.viewmodel.login

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.LoginResponseData
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.User
import com.jaltatix.api.client.model.UserTags
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAndLinkAccountRulesTest {

    @Test
    fun aLoginLinksThePendingAccountAndAnInvalidPhoneRequestsNoCode() {
        val preferences = testPreferences()
        val linked = mutableListOf<Any?>()
        // The fake records the arguments of each link call and answers SUCCESS; api.calls keeps
        // the names of the calls made, in order.
        val api = FakeApi(mapOf("linkAccountToPlatformFlow" to { args -> linked.addAll(args); flowOf(GenericResponse(RequestStatus.SUCCESS, "")) }))
        // sun.misc.Unsafe.allocateInstance creates a FirebaseCrashlytics without running any
        // constructor, so SessionManager can be given one without a configured Firebase app.
        val crashlytics = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").run {
            isAccessible = true
            val unsafe = get(null)
            unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
        }
        val viewModel = LoginAndLinkAccountViewModel(api.api, preferences,
            SessionManager(ApplicationProvider.getApplicationContext(), Channel.LYFT, preferences, crashlytics, InlineDispatchers),
            NotificationTokenUpdater(api.api, InlineDispatchers), InlineDispatchers)

        viewModel.setLinkAccountToken("platform-token")
        viewModel.setRememberMe(true)
        // Running the call inside runBlocking means it has finished before the assertions below
        // read state and preferences.
        runBlocking {
            viewModel.performLogin(LoginResponseData(user = User(email = "alex@example.com"), isTemporary = 1, userTags = UserTags(kycRequired = 1, hasCompletedSecurityQuestions = 1)))
        }

        assertEquals(listOf<Any?>("platform-token"), linked)
        // The expected details hold the email and two 1 values taken from the response, with the
        // other fields null.
        val details = LoginDetails(1, null, "alex@example.com", null, null, 1)
        assertEquals(details, viewModel.state.value.loginDetails)
        assertTrue(preferences.isRememberMeDoordash)
        assertEquals(1, preferences.hasCompletedSecurityQuestions)

        // The phone "12" is rejected at once: the event stream holds only the earlier PerformLogin
        // and then InvalidPhoneError, and the call list still shows just the link request.
        viewModel.send2FaCodeOnPhone("12", null, 0, 0)
        assertEquals(listOf(LoginAndLinkAccountViewEvent.PerformLogin(details), LoginAndLinkAccountViewEvent.InvalidPhoneError),
            viewModel.events.next(2))
        assertEquals(listOf("linkAccountToPlatformFlow"), api.calls)
    }
}
