package com.jaltatix.lyft

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.lyft.ui.MenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user opens the app, goes from the welcome screen to login, signs in as the seed user and reaches the next screen. */
@RunWith(RobolectricTestRunner::class)
class SignInJourneyTest {

    @Before
    fun start() {
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    @Test
    fun welcomeToLoginToSignedIn() {
        val login = Journey.login()
        assertEquals(MenuActivity::class.java.name, Journey.nextScreen(login).component?.className)
        assertTrue(login.isFinishing)
        // The token the app now sends is a live session of the seed user at the stand-in.
        val token = ApiClient.defaultHeaders["x-bishop"]
        assertEquals("alex.driver", Journey.backend.bank().session(token).user.get("username").asString)
    }
}
